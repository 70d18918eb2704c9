// Stand-in for the mobile-ads SDK's app-open ad controller (not served by any registry): no ad is
// ever loaded, so there is nothing to reset.
package app.ads;

import app.state.ThreadState;

public class OpenAdsController {
    public AdState state = AdState.Initial;
    public ThreadState data = ThreadState.EMPTY;

    public boolean shouldReset() {
        return state != AdState.Initial;
    }

    public void updateState(AdState newState, ThreadState newData) {
        this.state = newState;
        this.data = newData;
    }
}
