// Compile-level stand-in for Firestore's auth User (library internals reached only by merged library cases).
package auth;

public class UserInfo {
    public final String uid;

    public UserInfo(String uid) {
        this.uid = uid;
    }
}
