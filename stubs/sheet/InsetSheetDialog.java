// Compile-level stand-in for Material's BottomSheetDialog under a shrunk name (library internals
// reached only by merged library cases): the dialog with its sheet view, behavior and edge-to-edge
// callback.
package sheet;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class InsetSheetDialog extends BottomSheetDialog {
    /**
     * Left null here, unlike Material's dialog.
     */
    public FrameLayout sheetView;
    public BottomSheetBehavior<FrameLayout> behavior;
    public EdgeToEdgeCallback edgeCallback;

    public InsetSheetDialog(Context context) {
        super(context);
        behavior = getBehavior();
    }
}
