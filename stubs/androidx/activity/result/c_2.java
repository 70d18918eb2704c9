// Stand-in for androidx's ActivityResultLauncher under its shrunk name: b0() launches with the input.
package androidx.activity.result;

public class c_2 {
    public final ActivityResultLauncher<Object> launcher;

    @SuppressWarnings("unchecked")
    public c_2(ActivityResultLauncher<?> launcher) {
        this.launcher = (ActivityResultLauncher<Object>) launcher;
    }

    /** launch */
    public void b0(Object input) {
        launcher.launch(input);
    }
}
