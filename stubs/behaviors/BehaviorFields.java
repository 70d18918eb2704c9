// Reads the package-private int fields of Material's behaviors (SwipeDismissBehavior's swipeDirection,
// SideSheetBehavior's parentWidth, childWidth, innerMargin) that the merged library cases of
// ClientDispatcher use; Material exposes no getter for them.
package behaviors;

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
}
