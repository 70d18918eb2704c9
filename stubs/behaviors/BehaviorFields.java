// Reads the package-private or private fields of Material's behaviors (SwipeDismissBehavior's swipeDirection,
// SideSheetBehavior's parentWidth, childWidth, innerMargin, the sheet behaviours' viewRef and viewDragHelper) that the merged
// library cases of ClientDispatcher and BottomSheetController use; Material exposes no getter for them.
package behaviors;

import java.lang.ref.Reference;
import java.lang.reflect.Field;

public final class BehaviorFields {
    private BehaviorFields() {
    }

    /** The named field's value, looked up through the superclasses, or null when the behavior has none. */
    public static Object field(Object behavior, String name) {
        for (Class<?> c = behavior.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(behavior);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }

    /** The int field's value, or 0 when the behavior has no such field. */
    public static int intField(Object behavior, String name) {
        Object value = field(behavior, name);
        return value instanceof Integer ? (Integer) value : 0;
    }

    /** The behaviour's reference to its sheet view (BottomSheetBehavior's and SideSheetBehavior's viewRef), or null before the sheet is laid out. */
    public static Reference viewRef(Object behavior) {
        return (Reference) field(behavior, "viewRef");
    }
}
