// Stand-in for the consent SDK's internal error (UMP, not served by any registry): a message and a
// numeric code, handed to form listeners as the form error.
package app.consent;

public class ConsentError extends Exception {
    public final int code;

    public ConsentError(String message, int code) {
        super(message);
        this.code = code;
    }

    public ConsentError toFormError() {
        return this;
    }
}
