// Compile-level stand-in for Material's BottomSheetDialog.EdgeToEdgeCallback (library internals
// reached only by merged library cases): follows the sheet for its window's insets.
package sheet;

import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class EdgeToEdgeCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final View sheetView;
    public final Object insets;
    public Window window;

    public EdgeToEdgeCallback(View sheetView, Object insets) {
        this.sheetView = sheetView;
        this.insets = insets;
    }

    public void attachWindow(Window window) {
        this.window = window;
    }

    /**
     * Empty here; Material's callback re-pads the sheet for insets.
     */
    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
