// Compile-level stand-in for appcompat's ActionMenuPresenter under its shrunk name (reached only by
// the merged action-mode library code): l() shows the overflow menu.
package androidx.appcompat.widget;

import android.view.View;

public class m_2 {
    public View overflowButton;

    /** showOverflowMenu: opens the overflow button's menu, when there is one. */
    public boolean l() {
        // appcompat instead posts its overflow popup itself, without clicking the button.
        if (overflowButton != null && overflowButton.isShown()) {
            return overflowButton.performClick();
        }
        return false;
    }
}
