// Compile-level stand-in for the merged Parcelable.Creator of Play services' safe-parcelable pairs: kind 20 reads a TokenPair, kind 21 a NameCount.
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.NameCount;
import app.parcel.TokenPair;

public class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        int end = readSize(in) + in.dataPosition();
        String first = null;
        String second = null;
        int count = 0;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            int id = header & 0xFFFF;
            int size = (header & 0xFFFF0000) == 0xFFFF0000 ? in.readInt() : header >>> 16;
            int next = in.dataPosition() + size;
            if (id == 1) {
                first = in.readString();
            } else if (id == 2) {
                if (kind == 21) {
                    count = in.readInt();
                } else {
                    second = in.readString();
                }
            }
            in.setDataPosition(next);
        }
        in.setDataPosition(end);
        return kind == 21 ? new NameCount(first, count) : new TokenPair(first, second);
    }

    /**
     * Takes the object header's size without checking its id, which Play services'
     * SafeParcelReader checks, throwing a parse error on a wrong header.
     */
    private static int readSize(Parcel in) {
        int header = in.readInt();
        return (header & 0xFFFF0000) == 0xFFFF0000 ? in.readInt() : header >>> 16;
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 21 ? new NameCount[size] : new TokenPair[size];
    }
}
