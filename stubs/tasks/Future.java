// Stand-in for play-services' Task under a shrunk name: a Task that hands every call on to a real
// com.google.android.gms.tasks.Task.
package tasks;

import android.app.Activity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Passes every Task call on to the wrapped play-services Task in the task field. Each listener
 * registration returns this wrapper, so chained calls stay on it. The continueWith,
 * continueWithTask and onSuccessTask calls return the new Task that the inner task creates,
 * without wrapping it. Every result, exception and state query reads the inner task.
 */
public class Future<T> extends Task<T> {
    public final Task<T> task;

    public Future(Task<T> task) {
        this.task = task;
    }

    @Override
    public Task<T> addOnCanceledListener(OnCanceledListener l) {
        task.addOnCanceledListener(l);
        return this;
    }

    @Override
    public Task<T> addOnCanceledListener(Activity a, OnCanceledListener l) {
        task.addOnCanceledListener(a, l);
        return this;
    }

    @Override
    public Task<T> addOnCanceledListener(Executor e, OnCanceledListener l) {
        task.addOnCanceledListener(e, l);
        return this;
    }

    @Override
    public Task<T> addOnCompleteListener(OnCompleteListener<T> l) {
        task.addOnCompleteListener(l);
        return this;
    }

    @Override
    public Task<T> addOnCompleteListener(Activity a, OnCompleteListener<T> l) {
        task.addOnCompleteListener(a, l);
        return this;
    }

    @Override
    public Task<T> addOnCompleteListener(Executor e, OnCompleteListener<T> l) {
        task.addOnCompleteListener(e, l);
        return this;
    }

    @Override
    public Task<T> addOnFailureListener(OnFailureListener l) {
        task.addOnFailureListener(l);
        return this;
    }

    @Override
    public Task<T> addOnFailureListener(Activity a, OnFailureListener l) {
        task.addOnFailureListener(a, l);
        return this;
    }

    @Override
    public Task<T> addOnFailureListener(Executor e, OnFailureListener l) {
        task.addOnFailureListener(e, l);
        return this;
    }

    @Override
    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> l) {
        task.addOnSuccessListener(l);
        return this;
    }

    @Override
    public Task<T> addOnSuccessListener(Activity a, OnSuccessListener<? super T> l) {
        task.addOnSuccessListener(a, l);
        return this;
    }

    @Override
    public Task<T> addOnSuccessListener(Executor e, OnSuccessListener<? super T> l) {
        task.addOnSuccessListener(e, l);
        return this;
    }

    @Override
    public <R> Task<R> continueWith(Continuation<T, R> c) {
        return task.continueWith(c);
    }

    @Override
    public <R> Task<R> continueWith(Executor e, Continuation<T, R> c) {
        return task.continueWith(e, c);
    }

    @Override
    public <R> Task<R> continueWithTask(Continuation<T, Task<R>> c) {
        return task.continueWithTask(c);
    }

    @Override
    public <R> Task<R> continueWithTask(Executor e, Continuation<T, Task<R>> c) {
        return task.continueWithTask(e, c);
    }

    @Override
    public <R> Task<R> onSuccessTask(SuccessContinuation<T, R> c) {
        return task.onSuccessTask(c);
    }

    @Override
    public <R> Task<R> onSuccessTask(Executor e, SuccessContinuation<T, R> c) {
        return task.onSuccessTask(e, c);
    }

    @Override
    public Exception getException() {
        return task.getException();
    }

    @Override
    public T getResult() {
        return task.getResult();
    }

    @Override
    public <X extends Throwable> T getResult(Class<X> type) throws X {
        return task.getResult(type);
    }

    @Override
    public boolean isCanceled() {
        return task.isCanceled();
    }

    @Override
    public boolean isComplete() {
        return task.isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return task.isSuccessful();
    }
}
