// Stand-in for play-services' OnSuccessListener under a shrunk name.
package tasks;

import com.google.android.gms.tasks.OnSuccessListener;

public interface SuccessListener extends OnSuccessListener<Object> {
}
