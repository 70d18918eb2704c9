// Stand-in for the mobile ads SDK's full-screen content callback wrapper under the shrunk name the code
// uses (not served by any registry).
package adclient;

public class ContentCallbackWrapper {
    public final Object callback;

    public ContentCallbackWrapper(Object callback) {
        this.callback = callback;
    }
}
