// Stand-in for AppCompat's MenuBuilder under a shrunk name.
package menu;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

@SuppressLint("RestrictedApi")
public class MenuModel extends MenuBuilder {

    public MenuModel(Context context) {
        super(context);
    }
}
