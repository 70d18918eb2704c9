/*
 * Builds a bottom sheet with an exit button and a container that either receives the shared view
 * held in c_2.m or is hidden. K inflates the layout, wires the button to this fragment, and places
 * that view only when c_2.m is non-null and c_2.r is true. S, after the base class runs, gives the
 * dialog window a two-layer background on Android 8.0 and later. A click vibrates and, for the
 * exit button, calls finish() on the object returned by s().
 */
package app.settings;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.bumptech.glide.c_2;
import com.google.android.material.button.MaterialButton;
import com.galnonia.beenlovememory.R;

import app.memory.util.AppUtils;

import sheets.BaseSheetFragment;

public class ExitSheetFragment extends BaseSheetFragment implements View.OnClickListener {

    /**
     * Null until K runs, and stays null if the layout has no such id, which is why both branches
     * below check it.
     */
    public LinearLayout fbContainer = null;

    @Override
    public View K(LayoutInflater inflater, ViewGroup container) {

        final View v = inflater.inflate(R.layout.bottom_sheet_exit, container, false);

        try {
            fbContainer =  v.findViewById(R.id.bottom_sheet_fb_container);
            final MaterialButton exitButton = v.findViewById(R.id.bottom_sheet_exit_button);
            exitButton.setOnClickListener(this);

            View adView = c_2.m;

            if (adView != null && c_2.r) {

                // A view can have only one parent, so the shared view is detached from wherever it
                // was last shown before it is added here; otherwise addView would throw.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                if (fbContainer != null){
                    fbContainer.addView(adView);
                }

            } else {
                if (fbContainer != null){
                    fbContainer.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            // Any failure is logged and the inflated view is still returned, possibly with the
            // button unwired or the container neither filled nor hidden.
            AppUtils.logException(e);
        }

        return v;
    }

    @Override
    public void M() {
        super.M();
    }

    @Override
    public void S() {

        super.S();
        Dialog dialog = E0;

        if (dialog == null || dialog.getWindow() == null) return;


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            Window window = E0.getWindow();

            DisplayMetrics metrics = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            GradientDrawable dimDrawable = new GradientDrawable();
            GradientDrawable navigationBarDrawable = new GradientDrawable();

            navigationBarDrawable.setShape(GradientDrawable.RECTANGLE);
            int navColor = s().getWindow().getNavigationBarColor();
            navigationBarDrawable.setColor(navColor);

            Drawable[] layers = {dimDrawable, navigationBarDrawable};
            LayerDrawable windowBackground = new LayerDrawable(layers);

            // The second layer starts metrics.heightPixels pixels from the top, so it paints the
            // navigation bar color only below the reported display height; the first layer has no
            // color set and draws nothing.
            windowBackground.setLayerInsetTop(1, metrics.heightPixels);
            window.setBackgroundDrawable(windowBackground);
        }
    }

    @Override
    public void onClick(View view) {

        AppUtils.vibrateShort(s());

        if (view.getId() == R.id.bottom_sheet_exit_button) {

            s().finish();
        }

    }
}
