// Compile-level stand-in for Firebase Storage's network-request hook under the name the code uses
// (Storage is not served; reached only by merged library cases): called before each send; the local
// stand-in needs no preparation.
package za;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void prepare() {
    }
}
