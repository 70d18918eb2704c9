/*
 * Carries two strings across a Parcel. writeToParcel writes them as fields 1 and 2, and CREATOR is
 * the ParcelCreator built with 20.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

import parcelable.BaseParcelable;

import serialization.ParcelWriter;

public final class TokenPair extends BaseParcelable {
    public static final Parcelable.Creator<TokenPair> CREATOR = new ParcelCreator(20);
    public final String first;
    public final String second;

    public TokenPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Follows the same begin, write, finish sequence as NameCount, with the second field
        // written as a string instead of an int.
        int dataPosition = ParcelWriter.beginObject(out, 20293);
        ParcelWriter.writeString(out, 1, first);
        ParcelWriter.writeString(out, 2, second);
        ParcelWriter.finishObject(out, dataPosition);
    }
}
