// Stand-in for AppCompatActivity under its shrunk name f.n_2 (appcompat): hands the shrunk members
// on to the real androidx.appcompat.app.AppCompatActivity.
package f;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

public class n_2 extends AppCompatActivity {

    /** Shrunk setSupportActionBar(Toolbar). */
    public void E(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** Shrunk getSupportFragmentManager(). */
    public FragmentManager z() {
        return getSupportFragmentManager();
    }
}
