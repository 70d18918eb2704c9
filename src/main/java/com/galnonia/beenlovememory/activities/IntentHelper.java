package com.galnonia.beenlovememory.activities;

/**
 * Intent extra names shared by the online-photo screens.
 */
public final class IntentHelper {

    /** An OnlinePhoto (Parcelable) handed to ImageEditorActivity. */
    public static final String ONLINE_IMAGE_DATA = "ONLINE_IMAGE_DATA";
    /** The chosen photo's URL, returned to the photo list and the wallpaper screen. */
    public static final String ONLINE_IMAGE_URL = "ONLINE_IMAGE_URL";

    private IntentHelper() {
    }
}
