// Compile-level stand-in for the mobile-ads query-info request parameters (library internals reached only by merged library cases).
package request;

public class RequestParams {
    public final Object holder;

    public RequestParams(Object holder) {
        this.holder = holder;
    }
}
