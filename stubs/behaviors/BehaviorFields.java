// Reads the package-private or private fields of Material's behaviors (SwipeDismissBehavior's swipeDirection,
// SideSheetBehavior's parentWidth, childWidth, innerMargin, and the sheet behaviours' viewRef) that the merged
// library cases of ClientDispatcher and BottomSheetController use; Material exposes no getter for them.
package behaviors;

import java.lang.ref.Reference;
import java.lang.reflect.Field;

public final class BehaviorFields {
    private BehaviorFields() {
    }

    /** The int field's value, or 0 when the behavior has no such field. */
    public static int intField(Object behavior, String name) {
        for (Class<?> c = behavior.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.getInt(behavior);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return 0;
            }
        }
        return 0;
    }

    /** The behaviour's reference to its sheet view (BottomSheetBehavior's and SideSheetBehavior's viewRef), or null before the sheet is laid out. */
    public static Reference viewRef(Object behavior) {
        for (Class<?> c = behavior.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("viewRef");
                field.setAccessible(true);
                return (Reference) field.get(behavior);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
