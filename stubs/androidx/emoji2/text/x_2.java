// Stand-in for Remote Config's FirebaseRemoteConfigSettings (and its Builder), which R8 moved under
// an emoji2 name (Remote Config is not served): a is the fetch timeout, b the minimum fetch
// interval, both in seconds.
package androidx.emoji2.text;

public class x_2 {
    public long a = 60L;
    public long b = 12L * 60 * 60;

    public x_2() {
    }

    /** The settings built from a builder. */
    public x_2(x_2 builder) {
        this.a = builder.a;
        this.b = builder.b;
    }
}
