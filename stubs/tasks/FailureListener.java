// Stand-in for play-services' OnFailureListener under a shrunk name.
package tasks;

import com.google.android.gms.tasks.OnFailureListener;

public interface FailureListener extends OnFailureListener {
}
