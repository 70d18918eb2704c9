/*
 * Runnable for a MeasurementServiceConnection that, depending on taskType, either reports the
 * measurement service as disconnected or reconnects to it.
 */
package app.measurement;

import android.content.ComponentName;
import android.content.Context;

public final class ServiceRunnable implements Runnable
{
    public final MeasurementServiceConnection owner;
    public final int taskType;

    public ServiceRunnable(MeasurementServiceConnection connection, int taskType)
    {
        this.taskType = taskType;
        owner = connection;
    }

    public final void run()
    {
        int taskType = this.taskType;
        MeasurementServiceConnection connection = owner;

        switch (taskType)
        {
        // Type 0 builds a ComponentName for the measurement service from the core's context and
        // hands it to the client's static disconnect handler.
        case 0:
        {
            MeasurementServiceClient client = connection.client;
            Context context = ((AnalyticsCore) client.owner).context;
            MeasurementServiceClient.onServiceDisconnected(client, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
            return;
        }

        // Any other type drops the held service reference before connectToService starts a fresh
        // connection.
        default:
        {
            MeasurementServiceClient client = connection.client;
            client.service = null;
            client.connectToService();
            return;
        }
        }
    }
}
