// Compile-level stand-in for Play services' ApiException under the name the code uses (library
// internals reached only by merged library cases): a failed API call and its status.
package api;

public class ApiFailure extends Exception {
    /** The call's status; statusCode is a Play services status code. */
    public static final class Status {
        public final int statusCode;
        public final String message;

        public Status(int statusCode, String message) {
            this.statusCode = statusCode;
            this.message = message;
        }
    }

    public final Status status;

    public ApiFailure(Status status) {
        super(status.statusCode + ": " + (status.message != null ? status.message : ""));
        this.status = status;
    }
}
