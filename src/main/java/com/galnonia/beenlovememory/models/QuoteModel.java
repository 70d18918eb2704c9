package com.galnonia.beenlovememory.models;

/**
 * One row of the LOVE_DETAILS table: a quote or message with its category, read and favourite
 * flags ("0"/"1"). The background id is only kept in memory for the list and detail screens.
 */
public class QuoteModel {

    /**
     * Matches the table's ID column; WebSocketHandshake uses it to write READ and FAVOURITE back
     * to the same row.
     */
    public int id;
    public int typeId;
    public String description;
    public String status;
    public String read;
    public String favourite;
    public String notes;
    public int backgroundId;

    /**
     * The empty constructor lets a row be built field by field through the setters.
     */
    public QuoteModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRead() {
        return read;
    }

    public void setRead(String read) {
        this.read = read;
    }

    public String getFavourite() {
        return favourite;
    }

    public void setFavourite(String favourite) {
        this.favourite = favourite;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getBackgroundId() {
        return backgroundId;
    }

    public void setBackgroundId(int backgroundId) {
        this.backgroundId = backgroundId;
    }
}
