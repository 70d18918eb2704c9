/*
 * Reads flings for a DetailSwipeListener and turns vertical ones into quote changes on that
 * listener's DetailActivity. owner.direction picks the mode. "UP_DOWN" moves to the adjacent
 * quote; "LEFT_RIGHT" only reports horizontal flings as handled; any other value leaves every
 * fling unhandled. A quote change happens only while the activity's readerSettingsLayout is GONE
 * or INVISIBLE.
 */
package app.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.galnonia.beenlovememory.activities.DetailActivity;

import app.callbacks.DetailSwipeListener;
import app.memory.util.AppUtils;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener
{
    public final DetailSwipeListener owner;

    public SwipeGestureListener(DetailSwipeListener owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float velocityX, float velocityY) {
        DetailSwipeListener listener = owner;
        try {
            if(listener.direction.equals("LEFT_RIGHT")) {

                if (motionEvent == null || motionEvent1 == null)
                    return false;
                float diffX = motionEvent1.getX() - motionEvent.getX();
                float diffY = motionEvent1.getY() - motionEvent.getY();

                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > 100.0F && Math.abs(velocityX) > 100.0F) {
                        if (diffX > 0) {
                            // Right swipe
                            return true;
                        } else {
                            // Left swipe
                            return true;
                        }
                    }
                }
            } else if (listener.direction.equals("UP_DOWN")) {

                if (motionEvent == null || motionEvent1 == null)
                    return false;
                float diffY = motionEvent1.getY() - motionEvent.getY();
                float diffX = motionEvent1.getX() - motionEvent.getX();

                if (Math.abs(diffY) > Math.abs(diffX)) {
                    // A fling counts only when the vertical travel beats the horizontal travel and
                    // both the distance and the speed exceed 100. Example: a drag from y 500 to y
                    // 320 with 40 px sideways gives diffY -180. With velocityY above 100 in
                    // magnitude, that is an up swipe and shows the "LEFT" quote.
                    if (Math.abs(diffY) > 100.0F && Math.abs(velocityY) > 100.0F) {
                        if (diffY > 0) {
                            // Down swipe
                            DetailActivity activity = listener.activity;
                            if (activity.readerSettingsLayout.getVisibility() == View.GONE || activity.readerSettingsLayout.getVisibility() == View.INVISIBLE) {
                                activity.showAdjacentQuote("RIGHT");
                            }
                            // The fling is reported as handled even when the settings panel is
                            // showing and no quote change is made.
                            return true;
                        } else {
                            // Up swipe
                            DetailActivity activity = listener.activity;
                            if (activity.readerSettingsLayout.getVisibility() == View.GONE || activity.readerSettingsLayout.getVisibility() == View.INVISIBLE) {
                                activity.showAdjacentQuote("LEFT");
                            }
                            return true;
                        }
                    }
                }

            }
        } catch (Exception e) {
            // Any exception is logged, and the fling falls through to false.
            AppUtils.logException(e);
        }
        return false;
    }

}
