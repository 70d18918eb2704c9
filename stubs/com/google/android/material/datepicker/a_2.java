// Stand-in for Material's CalendarConstraints.Builder under its shrunk name: b is the end, c the
// month the calendar opens at (openAt) (epoch ms); a() builds the real constraints.
package com.google.android.material.datepicker;

public class a_2 {
    public long c = Long.MIN_VALUE;
    public long b = Long.MIN_VALUE;

    public CalendarConstraints a() {
        CalendarConstraints.Builder builder = new CalendarConstraints.Builder();
        if (c != Long.MIN_VALUE) {
            builder.setOpenAt(c);
        }
        if (b != Long.MIN_VALUE) {
            builder.setEnd(b);
        }
        return builder.build();
    }
}
