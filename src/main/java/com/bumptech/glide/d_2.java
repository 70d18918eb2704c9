package com.bumptech.glide;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Shared colours: the gradient colours of the dashboard's author cards (shuffled in place by the
 * dashboard) and a colour-resource-to-CSS helper for the article page's HTML.
 */
public final class d_2 {
    /** Nine card colours, ARGB. */
    public static final int[] h = {
            0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5, 0xFF2196F3,
            0xFF009688, 0xFF4CAF50, 0xFFFF9800, 0xFFFF5722
    };

    private d_2() {
    }

    /** Returns the colour resource as "#RRGGBB", dropping the alpha channel, e.g. "#FAFAFA". */
    public static String p(Context context, int colorRes) {
        int color = ContextCompat.getColor(context, colorRes);
        return String.format("#%06X", 0xFFFFFF & color);
    }
}
