package com.galnonia.beenlovememory.models;

/**
 * The Realtime Database node setInfo/&lt;pictureSet&gt;: the lowest and highest picture id of a set.
 */
public class IdRange {

    /**
     * Named after the keys under setInfo/<pictureSet>. A missing key leaves the value 0.
     */
    public int minId;
    public int maxId;

    public IdRange() {
    }

    public int getMinId() {
        return minId;
    }

    public void setMinId(int minId) {
        this.minId = minId;
    }

    public int getMaxId() {
        return maxId;
    }

    public void setMaxId(int maxId) {
        this.maxId = maxId;
    }
}
