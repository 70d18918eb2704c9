/*
 * Animation interpolator computing 1 − e^(−t/decay)·cos(frequency·t). It returns 0 at t=0 and
 * rises to near 1 almost at once: with decay 0.01, t=0.05 gives about 0.9935.
 */
package app.memory.util;

import android.view.animation.Interpolator;

public final class OscillatingInterpolator implements Interpolator {
    public double decay = 1.0;
    public double frequency = 10.0; //defaults

    public OscillatingInterpolator() {
        this.decay = 0.01; //set your values here;
        this.frequency = 5.0;
    }

    @Override
    public float getInterpolation(float input) {
        return (float) (-1 * Math.pow(Math.E, -input / decay) *
                Math.cos(frequency * input) + 1);
    }
}
