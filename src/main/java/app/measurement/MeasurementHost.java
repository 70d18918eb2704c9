/*
 * Lets measurement components reach the shared Android context, clock, task executor, logger and
 * KeyStoreCipherHelper through one host.
 */
package app.measurement;

import android.content.Context;

import time.Clock;

public interface MeasurementHost {
    Context getContext();

    Clock getClock();

    TaskExecutor getTaskExecutor();

    AnalyticsLogger getLogger();

    KeyStoreCipherHelper getCallbacks();
}
