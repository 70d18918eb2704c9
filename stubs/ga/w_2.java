// Stand-in for Firestore's CollectionReference under its shrunk name (Firestore is not served): the
// same collection of the Firestore stand-in. FirebaseFirestore.a(path) is to give this
// (new ga.w_2(collection(path))), as ArticlesListActivity assigns it to a w_2.
package ga;

import com.google.firebase.firestore.CollectionReference;

public class w_2 extends CollectionReference {
    public w_2(CollectionReference collection) {
        super(collection.getFirestore(), collection.getPath());
    }
}
