/*
 * Carries a name and a count across a Parcel. writeToParcel writes them as fields 1 and 2, and
 * CREATOR is the ParcelCreator built with 21.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

import parcelable.BaseParcelable;

import serialization.ParcelWriter;

public final class NameCount extends BaseParcelable {
    public final String name;
    public final int count;

    public static final Parcelable.Creator<NameCount> CREATOR = new ParcelCreator(21);

    public NameCount(String name, int count) {
        this.name = name;
        this.count = count;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The position returned by beginObject must be passed to finishObject after both fields
        // are written.
        int dataPosition = ParcelWriter.beginObject(out, 20293);
        ParcelWriter.writeString(out, 1, name);
        ParcelWriter.writeInt(out, 2, count);
        ParcelWriter.finishObject(out, dataPosition);
    }
}
