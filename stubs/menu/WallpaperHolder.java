// Stand-in for AppCompat's MenuPopupHelper under a shrunk name.
package menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

@SuppressLint("RestrictedApi")
public class WallpaperHolder extends MenuPopupHelper {

    public WallpaperHolder(Context context, MenuBuilder menu, View anchorView) {
        super(context, menu, anchorView);
    }
}
