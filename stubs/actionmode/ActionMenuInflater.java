// Stand-in for AppCompat's SupportMenuInflater under the name the code uses: hands on to the real class.
package actionmode;

import android.content.Context;

import androidx.appcompat.view.SupportMenuInflater;

public class ActionMenuInflater extends SupportMenuInflater {
    public ActionMenuInflater(Context context) {
        super(context);
    }
}
