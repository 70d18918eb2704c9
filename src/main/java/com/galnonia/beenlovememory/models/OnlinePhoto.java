/*
 * Holds one online photo and makes it Parcelable. writeToParcel writes the seven strings in a
 * fixed order, and the Parcel constructor reads them back in that same order. The framework uses
 * CREATOR to rebuild instances on the receiving side. id and downloadLink have no getters and are
 * read through the public fields.
 */
package com.galnonia.beenlovememory.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A photo found on Unsplash or Pixabay: its id, the author's user name and display name, the
 * full-size and thumbnail URLs, the download link and (Unsplash) the download-location URL.
 * Parcelable, so it can go to ImageEditorActivity in an Intent.
 */
public class OnlinePhoto implements Parcelable {

    public String id;
    public String username;
    public String name;
    public String url;
    public String thumbnailUrl;
    public String downloadLink;
    public String downloadLocation;

    public OnlinePhoto(String id, String username, String name, String url, String thumbnailUrl,
                       String downloadLink, String downloadLocation) {
        this.id = id;
        this.username = username;
        this.name = name;
        this.url = url;
        this.thumbnailUrl = thumbnailUrl;
        this.downloadLink = downloadLink;
        this.downloadLocation = downloadLocation;
    }

    /**
     * The read order must match writeToParcel exactly. If url and thumbnailUrl were swapped here,
     * each would silently get the other's value.
     */
    protected OnlinePhoto(Parcel in) {
        id = in.readString();
        username = in.readString();
        name = in.readString();
        url = in.readString();
        thumbnailUrl = in.readString();
        downloadLink = in.readString();
        downloadLocation = in.readString();
    }

    /**
     * The framework looks up a static field named exactly CREATOR to unparcel this type, for
     * example when reading it from Intent extras.
     */
    public static final Creator<OnlinePhoto> CREATOR = new Creator<OnlinePhoto>() {
        @Override
        public OnlinePhoto createFromParcel(Parcel in) {
            return new OnlinePhoto(in);
        }

        @Override
        public OnlinePhoto[] newArray(int size) {
            // Used when an array of photos is unparcelled; the slots start as null and are filled
            // afterwards.
            return new OnlinePhoto[size];
        }
    };

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getDownloadLocation() {
        return downloadLocation;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order defines the parcel layout that the Parcel constructor reads back.
        dest.writeString(id);
        dest.writeString(username);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(thumbnailUrl);
        dest.writeString(downloadLink);
        dest.writeString(downloadLocation);
    }
}
