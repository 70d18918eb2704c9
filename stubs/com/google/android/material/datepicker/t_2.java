// Stand-in for Material's MaterialPickerOnPositiveButtonClickListener under its shrunk name: a()
// gets the selection when the user confirms.
package com.google.android.material.datepicker;

public interface t_2 {
    void a(Object selection);
}
