package tasks;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.galnonia.beenlovememory.models.QuoteModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.memory.util.AppUtils;
import db.query.DatabaseTask;
import tb.ResultCallback;

/**
 * Type 26: writes the quote texts a remote update sends into LOVE_DETAILS (by ID) and reports the
 * number of rows changed. The fields hold what the document-data parser collects (the field mask,
 * the data source and the field transforms), for the merged parser cases.
 */
public final class HandshakeResponse implements DatabaseTask {
    public final int type;
    public final Object owner;
    public final List<QuoteModel> models;
    public final ResultCallback<Long> reporter;
    public Object fieldMask = new HashSet<>();
    public Object source;
    public Object fieldTransforms = new ArrayList<>();

    /** The parser's accumulator for data from the given source. */
    public HandshakeResponse(Object source) {
        // An empty list and no reporter: execute changes nothing and reports nothing.
        this(null, new ArrayList<QuoteModel>(), null, 0);
        this.source = source;
    }

    public HandshakeResponse(Object owner, List<QuoteModel> models, ResultCallback<Long> reporter, int type) {
        this.owner = owner;
        this.models = models;
        this.reporter = reporter;
        this.type = type;
    }

    @Override
    public final void execute(SQLiteDatabase database) {
        long updated = 0;
        try {
            // All updates share one transaction, so they commit together or not at all.
            database.beginTransaction();
            try {
                for (QuoteModel model : models) {
                    ContentValues values = new ContentValues();
                    values.put("DESCRIPTION", model.getDescription());
                    // update returns the rows changed; an ID with no row adds 0.
                    updated += database.update("LOVE_DETAILS", values, "ID = ?",
                            new String[]{String.valueOf(model.getId())});
                }
                // Without this mark, endTransaction rolls every update back.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        // No call when nothing changed or no reporter is set; the call runs on the database
        // thread.
        if (reporter != null && updated > 0) {
            reporter.onResult(updated);
        }
    }
}
