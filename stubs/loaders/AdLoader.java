// Stand-in for Firestore's DocumentSnapshot under the name MainActivity keeps its paging cursor as (not
// served by any registry): every com.google.firebase.firestore.DocumentSnapshot is one.
package loaders;

public abstract class AdLoader {
    protected AdLoader() {
    }
}
