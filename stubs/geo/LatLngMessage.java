// Compile-level stand-in for the google.type.LatLng protobuf message Firestore writes geo points
// with (library internals reached only by merged library cases).
package geo;

import com.google.protobuf.b0_2;

public class LatLngMessage {
    public double latitude;
    public double longitude;

    public LatLngMessage() {
    }

    public static b0_2 newBuilder() {
        return new b0_2(new LatLngMessage());
    }

    public static void setLatitude(LatLngMessage message, double latitude) {
        message.latitude = latitude;
    }

    public static void setLongitude(LatLngMessage message, double longitude) {
        message.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
