// Stand-in for the consent SDK's form presenter (UMP, not served by any registry): keeps the
// activity, the listener, the form and its registry.
package app.consent;

public class FormPresenter {
    public final Object activity;
    public final Object listener;
    public ConsentForm form;
    public Object registry;

    public FormPresenter(Object activity, Object listener) {
        this.activity = activity;
        this.listener = listener;
    }
}
