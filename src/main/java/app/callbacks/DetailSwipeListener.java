/*
 * Hands every touch on the attached view to a GestureDetector that uses a SwipeGestureListener
 * holding this listener. The detector's result is returned as whether the event was consumed.
 */
package app.callbacks;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.adapter.SwipeGestureListener;
import com.galnonia.beenlovememory.activities.DetailActivity;

/**
 * Touch listener that wraps a GestureDetector and delegates touch events to it.
 */
public final class DetailSwipeListener implements View.OnTouchListener {

	public final DetailActivity activity;

	public final GestureDetector gestureDetector;
	public final String direction;

	public DetailSwipeListener(DetailActivity activity, Context ctx) {
		this.activity = activity;
		this.gestureDetector = new GestureDetector(ctx, new SwipeGestureListener(this));
		this.direction = "UP_DOWN";
	}

	/**
	 * A false result leaves the touch to the view's other handling. The detector alone decides
	 * this.
	 */
	public final boolean handleTouch(View v, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return handleTouch(v, event);
	}
}
