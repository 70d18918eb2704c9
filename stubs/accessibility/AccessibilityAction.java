// Compile-level stand-in for the accessibility action of Material's swipe-dismiss behaviour (library internals reached only by merged library cases).
package accessibility;

import android.view.View;

public interface AccessibilityAction {
    boolean dismissView(View view);
}
