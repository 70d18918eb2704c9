// Stand-in for the bottom sheet's view drag helper (Material/customview internals reached only by the
// sheet-settling case of TaskRunnable): hands on to the sheet behavior's own ViewDragHelper.
package app.drag;

import androidx.customview.widget.ViewDragHelper;

import behaviors.BehaviorFields;

public class DragHelper {
    private final ViewDragHelper helper;

    public DragHelper() {
        this(null);
    }

    public DragHelper(ViewDragHelper helper) {
        this.helper = helper;
    }

    /** The drag helper a sheet behavior settles with, or null when it has none yet. */
    public static DragHelper of(Object behavior) {
        if (behavior == null) {
            return null;
        }
        ViewDragHelper helper = (ViewDragHelper) BehaviorFields.field(behavior, "viewDragHelper");
        return helper == null ? null : new DragHelper(helper);
    }

    /** Moves the settling view one step; true while it is still moving. */
    public boolean continueSettling() {
        return helper != null && helper.continueSettling(true);
    }
}
