// Stand-in for androidx.preference's PreferenceFragmentCompat under its shrunk name: the shrunk
// callbacks and getters the settings screen uses are wired to the real fragment.
package a2;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

public abstract class s_2 extends PreferenceFragmentCompat {
    /** The "super was called" flag the shrunk callbacks set. */
    public boolean c0;
    /** The fragment's preference manager, set before i0 runs. */
    public z_2 u0;

    /** onCreatePreferences(savedInstanceState, rootKey) */
    public abstract void i0(String rootKey);

    /** onDestroy */
    public void L() {
        c0 = true;
    }

    /** onPause */
    public void P() {
        c0 = true;
    }

    /** onResume */
    public void Q() {
        c0 = true;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        u0 = new z_2(getPreferenceManager());
        i0(rootKey);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        L();
    }

    @Override
    public void onPause() {
        super.onPause();
        P();
    }

    @Override
    public void onResume() {
        super.onResume();
        Q();
    }

    public final Resources B() {
        return getResources();
    }

    public final String E(int resId) {
        return getString(resId);
    }

    public final Context a0() {
        return requireContext();
    }

    public final void g0(Intent intent) {
        startActivity(intent);
    }

    public final <T extends Preference> T h0(CharSequence key) {
        return findPreference(key);
    }

    public final FragmentActivity s() {
        return getActivity();
    }

    public final Context w() {
        return getContext();
    }

    public final FragmentActivity x() {
        return requireActivity();
    }
}
