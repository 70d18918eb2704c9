// Stand-in for Material's BottomSheetDialogFragment under its shrunk form: the shrunk lifecycle
// callbacks the app's sheet overrides (K onCreateView, M onDestroyView, S onStart) are called from
// the real ones, and E0 is the sheet's dialog.
package sheets;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BaseSheetFragment extends BottomSheetDialogFragment {
    /** The sheet's dialog, set when the sheet starts. */
    public Dialog E0;

    /** onCreateView */
    public View K(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** onDestroyView */
    public void M() {
    }

    /** onStart */
    public void S() {
    }

    public final FragmentActivity s() {
        return getActivity();
    }

    public final Context w() {
        return getContext();
    }

    public final Resources B() {
        return getResources();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = K(inflater, container);
        return view != null ? view : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        E0 = getDialog();
        S();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        M();
    }
}
