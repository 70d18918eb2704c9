// Stand-in for the bottom sheet's view drag helper (Material/customview internals reached only by the
// sheet-settling case of TaskRunnable): no drag is ever settling.
package app.drag;

public class DragHelper {
    public boolean continueSettling() {
        return false;
    }
}
