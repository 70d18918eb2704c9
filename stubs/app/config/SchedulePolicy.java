// Stand-in for Remote Config's fetch scheduler internals (Firebase, not served by any registry;
// reached only by the scheduled-fetch case of TaskRunnable).
package app.config;

import java.util.Date;

public class SchedulePolicy {
    public final Date backoffUntil;

    public SchedulePolicy(Date backoffUntil) {
        this.backoffUntil = backoffUntil;
    }
}
