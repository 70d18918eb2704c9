// Compile-level stand-in for a library internal under its shrunk name (reached only by merged library
// cases): a session timer holding its scheduled task (A) and rescheduled by d(delay, ...).
package com.google.android.gms.internal.ads;

public class m2_2 {
    /** The scheduled task (the callers cast it). */
    public Object A;
    public long delayMs;
    public boolean foreground;
    public boolean restart;

    public m2_2(Object scheduledTask) {
        this.A = scheduledTask;
    }

    public void d(long delayMs, boolean foreground, boolean restart) {
        this.delayMs = delayMs;
        this.foreground = foreground;
        this.restart = restart;
    }
}
