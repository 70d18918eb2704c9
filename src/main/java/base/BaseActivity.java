package base;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the app's screens that have a toolbar and register result launchers: sets the toolbar
 * up as the action bar and registers the launchers while the activity is being constructed.
 * (f.n_2 is AppCompatActivity under its shrunk name; it adds E(toolbar) and z().)
 */
public abstract class BaseActivity extends f.n_2 {

    /** Makes the toolbar the action bar with an up arrow (the dashboard's toolbar). */
    public void setToolbar(Toolbar toolbar) {
        // Same setup as setupToolbar; both names run one implementation.
        setupToolbar(toolbar);
    }

    /** Makes the toolbar the action bar with an up arrow; the screens handle the arrow's click. */
    public void setupToolbar(Toolbar toolbar) {
        // A null toolbar leaves the current action bar untouched.
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is nullable, so the up arrow is set only when a bar is present.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Registers a result launcher; called from a subclass constructor, before the activity is
     * created. The callback receives the contract's parsed result.
     */
    public <I, O> ActivityResultLauncher<I> registerForResult(androidx.activity.result.b_2 callback,
                                                             ActivityResultContract<I, O> contract) {
        // registerForActivityResult must run before the activity is STARTED; a later call throws
        // IllegalStateException.
        return registerForActivityResult(contract, callback::a);
    }

    /** Same as registerForResult, for a launcher held under the type the caller names. */
    public <I, O> androidx.activity.result.c_2 registerLauncher(androidx.activity.result.b_2 callback,
                                                              ActivityResultContract<I, O> contract) {
        // Same registration timing as registerForResult; only the wrapper type of the result
        // differs.
        return new androidx.activity.result.c_2(registerForActivityResult(contract, callback::a));
    }

    /** The fragment manager that hosts this screen's dialogs. */
    public FragmentManager getHostFragmentManager() {
        return getSupportFragmentManager();
    }
}
