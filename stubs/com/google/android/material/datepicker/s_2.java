// Stand-in for Material's MaterialDatePicker under its shrunk name (the real class is final): J0
// adds positive-button listeners to the real picker, l0 shows it.
package com.google.android.material.datepicker;

import androidx.fragment.app.FragmentManager;

import java.util.LinkedHashSet;

public class s_2 {
    public final MaterialDatePicker<Object> picker;
    public final LinkedHashSet<Object> J0 = new LinkedHashSet<Object>() {
        @Override
        @SuppressWarnings("unchecked")
        public boolean add(Object listener) {
            if (listener instanceof MaterialPickerOnPositiveButtonClickListener) {
                picker.addOnPositiveButtonClickListener((MaterialPickerOnPositiveButtonClickListener<Object>) listener);
            } else if (listener instanceof t_2) {
                final t_2 l = (t_2) listener;
                picker.addOnPositiveButtonClickListener(l::a);
            }
            return super.add(listener);
        }
    };

    @SuppressWarnings("unchecked")
    public s_2(MaterialDatePicker<?> picker) {
        this.picker = (MaterialDatePicker<Object>) picker;
    }

    /** show(fragmentManager, tag) */
    public void l0(FragmentManager fragmentManager, String tag) {
        picker.show(fragmentManager, tag);
    }
}
