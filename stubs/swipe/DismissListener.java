// Stand-in for Material's SwipeDismissBehavior.OnDismissListener under a shrunk name.
package swipe;

import com.google.android.material.behavior.SwipeDismissBehavior;

public interface DismissListener extends SwipeDismissBehavior.OnDismissListener {
}
