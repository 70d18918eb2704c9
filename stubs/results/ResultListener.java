// Compile-level stand-in for the mobile-ads native-ad loaded listener (library internals reached only by merged library cases).
package results;

import com.google.android.gms.internal.ads.fm0;

public interface ResultListener {
    void onResult(fm0 ad);
}
