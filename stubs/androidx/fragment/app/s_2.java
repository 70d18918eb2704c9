// Stand-in for androidx Fragment under its shrunk name: the shrunk lifecycle callbacks the app's
// fragments override are called from the real Fragment's, and the shrunk getters hand on to it.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class s_2 extends Fragment {
    /** The "super was called" flag the shrunk callbacks set. */
    public boolean c0;

    /** onActivityResult */
    public void H(int requestCode, int resultCode, Intent data) {
        c0 = true;
    }

    /** onCreate */
    public void J(Bundle savedInstanceState) {
        c0 = true;
    }

    /** onCreateView */
    public View K(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** onDestroy */
    public void L() {
        c0 = true;
    }

    /** onDestroyView */
    public void M() {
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

    public final Resources B() {
        return getResources();
    }

    public final FragmentActivity s() {
        return getActivity();
    }

    public final Context w() {
        return getContext();
    }

    public final FragmentManager z() {
        return getParentFragmentManager();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        H(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // An override of J that skips super does not throw here, unlike androidx, since nothing
        // reads c0.
        super.onCreate(savedInstanceState);
        J(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = K(inflater, container);
        return view != null ? view : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        L();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        M();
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
}
