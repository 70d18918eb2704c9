package adapters;

import app.adapter.OnObjectClickListener;

/** A row click together with the row's item; the same callback as OnObjectClickListener. */
public interface ItemClickListener extends OnObjectClickListener {
}
