// Stand-in for Material's TimeModel under its shrunk name (the real one is package-private): format
// (1 = 24-hour), B hour 0-23, C minute, E period (0 AM, 1 PM).
package com.google.android.material.timepicker;

import android.os.Parcel;
import android.os.Parcelable;

public class m_2 implements Parcelable {
    public final int format;
    public int B;
    public int C;
    public int E;

    public m_2(int format) {
        this.format = format;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(format);
        dest.writeInt(B);
        dest.writeInt(C);
        dest.writeInt(E);
    }

    public static final Creator<m_2> CREATOR = new Creator<m_2>() {
        @Override
        public m_2 createFromParcel(Parcel in) {
            m_2 model = new m_2(in.readInt());
            model.B = in.readInt();
            model.C = in.readInt();
            model.E = in.readInt();
            return model;
        }

        @Override
        public m_2[] newArray(int size) {
            return new m_2[size];
        }
    };
}
