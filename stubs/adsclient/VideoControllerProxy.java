// Stand-in for the mobile ads SDK's video controller under the shrunk name the code uses (not served by
// any registry): no video ad plays, the callbacks are only kept.
package adsclient;

import android.os.RemoteException;

public class VideoControllerProxy {
    public VideoCallbacksWrapper callbacks;

    public VideoControllerProxy() {
    }

    public void setVideoLifecycleCallbacks(VideoCallbacksWrapper callbacks) throws RemoteException {
        this.callbacks = callbacks;
    }
}
