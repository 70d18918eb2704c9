/*
 * Builds its swatches into an inner GridLayout centred in the frame, one View per colour, with
 * each colour stored as that view's tag. The current choice lives in selectedColor.
 * refreshSelection redraws every swatch's circle from it, giving the match a thicker dark ring,
 * and runs after each rebuild, each tap and each setSelectedColor call. Changing density rebuilds
 * the grid with that many columns.
 */
package pickerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import java.util.ArrayList;

/**
 * A colour palette: a grid of round swatches. A tap selects the swatch and tells every listener
 * in colorSelectedListeners (OnColorSelectedListener); getSelectedColor() gives the choice.
 */
public class ColorPickerView extends FrameLayout {

    public static final int[] PALETTE = {
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5, 0xFF2196F3,
            0xFF03A9F4, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50, 0xFF8BC34A, 0xFFCDDC39,
            0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800, 0xFFFF5722, 0xFF795548, 0xFF9E9E9E,
            0xFF607D8B, 0xFF000000, 0xFFFFFFFF, 0xFFFF1744, 0xFFD81B60, 0xFFAD1457};

    public final ArrayList colorSelectedListeners = new ArrayList();
    public Object renderer;
    /**
     * Columns per row; the default of six puts the 24 palette colours into four rows.
     */
    public int density = 6;
    public int selectedColor = PALETTE[0];

    private final int[] colors;
    private final GridLayout grid;

    public ColorPickerView(Context context) {
        this(context, (AttributeSet) null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, PALETTE);
    }

    public ColorPickerView(Context context, int[] colors) {
        this(context, null, colors);
    }

    private ColorPickerView(Context context, AttributeSet attrs, int[] colors) {
        super(context, attrs);
        this.colors = colors;
        grid = new GridLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        addView(grid, params);
        int pad = dp(16);
        setPadding(pad, pad, pad, pad);
        buildSwatches();
    }

    public void setRenderer(Object renderer) {
        this.renderer = renderer;
    }

    /** Swatches per row, kept between 4 and 8 so the grid fits a dialog. */
    public void setDensity(int density) {
        // The argument is halved before clamping: 12 gives 6 columns, 20 gives 8 and 4 gives 4.
        this.density = Math.max(4, Math.min(8, density / 2));
        buildSwatches();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        // Listeners are not told of this change; only a tap notifies them.
        refreshSelection();
    }

    private void buildSwatches() {
        // Clearing first lets setDensity rebuild without doubling the swatches.
        grid.removeAllViews();
        grid.setColumnCount(density);
        int size = dp(40);
        int margin = dp(4);
        for (final int color : colors) {
            View swatch = new View(getContext());
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = size;
            lp.height = size;
            lp.setMargins(margin, margin, margin, margin);
            swatch.setLayoutParams(lp);
            // refreshSelection reads each swatch's colour only from this tag, so it must be set
            // here.
            swatch.setTag(color);
            swatch.setContentDescription("#" + Integer.toHexString(color));
            swatch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedColor = color;
                    refreshSelection();
                    // Iterates over a copy, so a listener may add or remove listeners during the
                    // callback without a ConcurrentModificationException; entries of other types
                    // are skipped.
                    for (Object listener : new ArrayList(colorSelectedListeners)) {
                        if (listener instanceof OnColorSelectedListener) {
                            ((OnColorSelectedListener) listener).onColorSelected(color);
                        }
                    }
                }
            });
            grid.addView(swatch);
        }
        // New swatches have no background until this runs.
        refreshSelection();
    }

    private void refreshSelection() {
        for (int i = 0; i < grid.getChildCount(); i++) {
            View swatch = grid.getChildAt(i);
            int color = (Integer) swatch.getTag();
            // Each swatch gets its own drawable, so one swatch's colour or ring does not change
            // another's.
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(color);
            boolean selected = color == selectedColor;
            circle.setStroke(selected ? dp(3) : dp(1), selected ? Color.DKGRAY : Color.LTGRAY);
            swatch.setBackground(circle);
        }
    }

    private int dp(int value) {
        // Converts dp to pixels with the screen density; for example, 40 dp at density 2.75 is 110
        // px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
