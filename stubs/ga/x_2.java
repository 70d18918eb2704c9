// Stand-in for Firestore's QueryDocumentSnapshot under its shrunk name (Firestore is not served):
// one document of the Firestore stand-in. b() is the id, b.y.f() the document path, e() the
// document as the Article it holds (R8 specialised toObject to the one class the app reads).
package ga;

import com.galnonia.beenlovememory.models.Article;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;

public class x_2 extends QueryDocumentSnapshot {
    /** The document key; b.y is its path. */
    public static final class Key {
        public final KeyPath y;

        public Key(KeyPath path) {
            this.y = path;
        }
    }

    /** A resource path; f() gives it as "collection/id". */
    public static final class KeyPath {
        public final String path;

        public KeyPath(String path) {
            this.path = path;
        }

        public String f() {
            return path;
        }
    }

    public final Key b;

    public x_2(DocumentSnapshot document) {
        super(document.getReference().getFirestore(), document.getReference().getParent().getPath(),
                document.getId(), document.getData());
        DocumentReference reference = document.getReference();
        this.b = new Key(new KeyPath(reference.getPath()));
    }

    /** getId */
    public String b() {
        return getId();
    }

    /** toObject(Article.class) */
    public Object e() {
        return toObject(Article.class);
    }
}
