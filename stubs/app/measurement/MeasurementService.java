// Stand-in for Google Analytics for Firebase's measurement internals (library code reached only by
// the merged library cases of ServiceTask, TaskRunnable and ListenerTask).
// The remote measurement service; the stand-in has no remote side, so it knows no instance id.
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public class MeasurementService {
    public String getAppInstanceId(AppMetadata metadata) throws RemoteException {
        return null;
    }

    public void setDefaultEventParameters(Bundle parameters, AppMetadata metadata) throws RemoteException {
    }
}
