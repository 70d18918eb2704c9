package com.galnonia.beenlovememory.models;

/**
 * A trending app as MainActivity builds it; ContentListAdapter reads it as an AppModel.
 */
public class AppInfo extends AppModel {

    /**
     * Adds no fields or behaviour to AppModel.
     */
    public AppInfo() {
    }
}
