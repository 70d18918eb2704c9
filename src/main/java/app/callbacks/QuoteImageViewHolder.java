/*
 * Callback that keeps one value; the constructor's kind argument is not stored.
 */
package app.callbacks;

import hooks.Callback;

public final class QuoteImageViewHolder implements Callback {
	public final Object value;

	public QuoteImageViewHolder(int kind, Object value) {
		this.value = value;
	}
}
