/*
 * Stores a scheduler and a work spec with an initially empty map; the tag is built once through
 * Logger.makeTag.
 */
package app.work;

import java.util.HashMap;

import androidx.work.impl.Scheduler;
import androidx.work.impl.model.WorkSpec;

import s2.Logger;

public final class DelayedWorkTracker {
    public static final String TAG = Logger.makeTag("DelayedWorkTracker");
    public final Scheduler scheduler;
    public final HashMap pendingWork;
    public final WorkSpec workSpec;

    public DelayedWorkTracker(Scheduler scheduler, WorkSpec workSpec) {
        this.scheduler = scheduler;
        this.workSpec = workSpec;
        this.pendingWork = new HashMap<>();
    }
}
