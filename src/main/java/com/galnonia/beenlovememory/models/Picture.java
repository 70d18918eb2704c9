package com.galnonia.beenlovememory.models;

/**
 * A picture quote: a child of the Realtime Database node &lt;pictureSet&gt; ({id, p, a, au}), also kept
 * as JSON in the favourites. p is the image path relative to the image server, a the author and au
 * the author's page; favourite is "0" or "1" and is set locally. Two pictures are equal when their
 * ids are.
 */
public class Picture {

    public int id;
    /**
     * The one- and two-letter names match the node's keys p, a and au. Renaming a field breaks the
     * mapping.
     */
    public String p;
    public String a;
    public String au;
    /**
     * Stored as text, so compare it with "1". Pictures read from the database start as "0".
     */
    public String favourite = "0";

    public Picture() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getP() {
        return p;
    }

    public void setP(String p) {
        this.p = p;
    }

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getAu() {
        return au;
    }

    public void setAu(String au) {
        this.au = au;
    }

    public String getFavourite() {
        return favourite;
    }

    public void setFavourite(String favourite) {
        this.favourite = favourite;
    }

    // Long names of the same fields (the notification code uses them)
    public String getPath() {
        return p;
    }

    public void setPath(String path) {
        this.p = path;
    }

    public String getAuthor() {
        return a;
    }

    public void setAuthor(String author) {
        this.a = author;
    }

    public String getAuthorUrl() {
        return au;
    }

    public void setAuthorUrl(String authorUrl) {
        this.au = authorUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only the id counts, and favourite is ignored. A favourited copy still matches the same
        // picture in a list.
        if (!(o instanceof Picture)) return false;
        return id == ((Picture) o).id;
    }

    @Override
    public int hashCode() {
        // Matches equals.
        return id;
    }

    @Override
    public String toString() {
        // Leaves out the author and author page.
        return "Picture{id=" + id + ", p=" + p + ", favourite=" + favourite + "}";
    }
}
