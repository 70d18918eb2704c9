// Stand-in for the mobile ads SDK's LoadAdError under another shrunk name the code uses (not served by
// any registry).
package ads;

public class LoadError extends AdFailure {
    public LoadError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
