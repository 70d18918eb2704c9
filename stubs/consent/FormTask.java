// Stand-in for the consent SDK's (UMP) form-load step under the shrunk name the code uses (not served by
// any registry): consent forms are never required, so the step only marks the loader as started.
package consent;

public class FormTask implements Runnable {
    public final AdFormBuilder builder;
    public final int kind;
    public final AdLoader loader;
    public boolean ran;

    public FormTask(AdFormBuilder builder, int kind, AdLoader loader) {
        this.builder = builder;
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public void run() {
        ran = true;
    }
}
