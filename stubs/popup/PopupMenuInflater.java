// Stand-in for AppCompat's SupportMenuInflater under a shrunk name.
package popup;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.appcompat.view.SupportMenuInflater;

@SuppressLint("RestrictedApi")
public class PopupMenuInflater extends SupportMenuInflater {

    public PopupMenuInflater(Context context) {
        super(context);
    }
}
