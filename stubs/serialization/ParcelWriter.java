// Compile-level stand-in for Play services' SafeParcelWriter (library internals reached only by merged library cases).
package serialization;

import android.os.Parcel;

public class ParcelWriter {
    /**
     * Uses the caller's id as header; the real SafeParcelWriter.beginObjectHeader takes no id and
     * writes a fixed one.
     */
    public static int beginObject(Parcel parcel, int id) {
        return beginField(parcel, id);
    }

    public static void finishObject(Parcel parcel, int start) {
        finishField(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginField(parcel, id);
        parcel.writeString(value);
        finishField(parcel, start);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt((4 << 16) | id);
        parcel.writeInt(value);
    }

    private static int beginField(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void finishField(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
