// Stand-in for the consent SDK's form-load callback (UMP, not served by any registry).
package app.consent;

public interface FormLoadCallback {
    void onFailure(ConsentError error);
}
