// Stand-in for Material's MaterialDatePicker.Builder under its shrunk name: the fields the code sets
// (d title, c input mode, b constraints, e selection) build the real date picker in a().
package com.google.android.material.datepicker;

public class r_2 {
    public final DateSelector<?> selector;
    public CharSequence d;
    public int c;
    public CalendarConstraints b;
    public Object e;

    public r_2(DateSelector<?> selector) {
        this.selector = selector;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public s_2 a() {
        MaterialDatePicker.Builder builder = MaterialDatePicker.Builder.customDatePicker(selector);
        if (d != null) {
            builder.setTitleText(d);
        }
        builder.setInputMode(c);
        if (b != null) {
            builder.setCalendarConstraints(b);
        }
        if (e != null) {
            builder.setSelection(e);
        }
        return new s_2(builder.build());
    }
}
