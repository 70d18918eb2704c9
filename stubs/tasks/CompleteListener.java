// Stand-in for play-services' OnCompleteListener under a shrunk name.
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;

public interface CompleteListener extends OnCompleteListener<Object> {
}
