// Stand-in for play-services' Task under a shrunk name: the shrunk calls (q isSuccessful, m
// getResult, l getException, s/f/h add listeners) hand on to the wrapped real Task.
package q7;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import tasks.Future;

public class i_2<T> extends Future<T> {

    public i_2(Task<T> task) {
        super(task);
    }

    /** isSuccessful */
    public final boolean q() {
        return isSuccessful();
    }

    /** getResult */
    public final T m() {
        return getResult();
    }

    /** getException */
    public final Exception l() {
        return getException();
    }

    /** addOnCompleteListener: the listener gets this task. */
    public final i_2<T> s(final d_2 listener) {
        task.addOnCompleteListener(t -> listener.a(this));
        return this;
    }

    /** addOnFailureListener */
    public final i_2<T> f(final e_2 listener) {
        task.addOnFailureListener(listener);
        return this;
    }

    /** addOnSuccessListener on the given executor */
    public final i_2<T> h(Executor executor, OnSuccessListener<? super T> listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }
}
