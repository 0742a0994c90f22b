package jp.co.lanvonor.fincapp.ui.dashboard;

import android.view.animation.Interpolator;

/**
 * Overshoots the end value and settles on it in damped swings: amplitude sets how fast the swings
 * die down (smaller is faster), frequency how many swings there are.
 */
public class BounceInterpolator implements Interpolator {

    private final double amplitude;
    private final double frequency;

    public BounceInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1);
    }
}
