package app.adapter;

/**
 * The screen hosting the dashboard's quote pager; its story cards open their quote through it.
 */
public interface ActivityHost {
}
