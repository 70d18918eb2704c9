// Stand-in for a colour chooser's click listener under its shrunk name: j() gets the dialog and
// the chosen value.
package g5;

import android.content.DialogInterface;

public interface a_2 {
    void j(DialogInterface dialog, int which);
}
