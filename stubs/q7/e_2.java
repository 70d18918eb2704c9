// Stand-in for play-services' OnFailureListener under a shrunk name: e() gets the failure.
package q7;

import com.google.android.gms.tasks.OnFailureListener;

public interface e_2 extends OnFailureListener {
    void e(Exception exception);

    @Override
    default void onFailure(Exception exception) {
        e(exception);
    }
}
