package com.galnonia.beenlovememory.models;

/**
 * A video as VideoListActivity builds it; VideoAdapter reads it as a Video.
 */
public class VideoModel extends Video {

    /**
     * Adds nothing to Video, so both types carry the same fields.
     */
    public VideoModel() {
    }
}
