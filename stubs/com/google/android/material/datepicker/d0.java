// Stand-in for Material's SingleDateSelector under its shrunk name: one date is picked.
package com.google.android.material.datepicker;

public class d0 extends SingleDateSelector {
}
