// Stand-in for Firestore's DocumentChange under its shrunk name (Firestore is not served): b is
// the changed document.
package ga;

public class c_2 {
    public final x_2 b;

    public c_2(x_2 document) {
        this.b = document;
    }
}
