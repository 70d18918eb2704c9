/*
 * Holds one article with bean-style accessors. The public no-argument constructor and setters suit
 * object mapping from Firestore documents. Identity is the numeric id alone, and getHeader is the
 * only accessor that changes what it returns.
 */
package com.galnonia.beenlovememory.models;

/**
 * A document of the Firestore collection "articles". content is HTML; imgPath is relative to the
 * image server, imgSrc names the image's source and src the article's. Two articles are equal
 * when their ids are.
 */
public class Article {

    public int id;
    public String title;
    public String content;
    public String author;
    public String imgSrc;
    public String src;
    public String imgPath;
    public String header;

    public Article() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    /**
     * Never returns null: an unset header reads as "", so callers can use it without a null check.
     */
    public String getHeader() {
        return header == null ? "" : header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Article)) return false;
        // Only id is compared: two articles with id 7 but different titles count as equal in
        // contains, remove or a set.
        return id == ((Article) o).id;
    }

    @Override
    public int hashCode() {
        // Returning the id keeps hashCode consistent with equals, so equal articles land in the
        // same HashSet or HashMap bucket.
        return id;
    }
}
