// Stand-in for the mobile ads SDK's remote ad interface under the shrunk name the code uses (not served
// by any registry).
package adclient;

import android.os.RemoteException;

public interface RemoteAd {
    void setContentCallback(ContentCallbackWrapper callback) throws RemoteException;
}
