// Compile-level stand-in for Firestore's GeoPoint (library internals reached only by merged library cases).
package values;

public class GeoLocation {
    public final double latitude;
    public final double longitude;

    public GeoLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
