// Stand-in for the mobile ads SDK's InitializationStatus (not served by any registry): no adapters.
package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();

    /**
     * Empty, unlike the SDK, which lists each adapter.
     */
    InitializationStatus EMPTY = new InitializationStatus() {
        @Override
        public Map<String, Object> getAdapterStatusMap() {
            return Collections.emptyMap();
        }
    };
}
