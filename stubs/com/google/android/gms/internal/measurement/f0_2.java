// Compile-level stand-in for the analytics event-evaluation (EES) evaluator under its shrunk name (library internals reached only by merged library cases).
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

import eval.EditState;

public class f0_2 {
    public final EditState c = new EditState();

    /** Runs the evaluator's rules on the event; with no rules loaded nothing is applied. */
    public boolean b(b_2 event) throws v0_2 {
        c.current = event;
        c.original = event.clone();
        c.created = new ArrayList();
        return false;
    }
}
