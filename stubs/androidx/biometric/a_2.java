// Stand-in for a shrunk library executor (WorkManager's main-thread executor): runs each command on
// the main-thread handler its owner holds.
package androidx.biometric;

import android.os.Handler;

import java.util.concurrent.Executor;

import app.memory.util.AppPreferences;

public final class a_2 implements Executor {
    public final int kind;
    public final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void execute(Runnable command) {
        // kind 1: the task executor's main-thread handler sits in secondary.
        ((Handler) ((AppPreferences) target).secondary).post(command);
    }
}
