/*
 * Animation interpolator that produces a decaying oscillation settling toward 1. Its shape is set
 * by a damping time constant and an angular frequency.
 */
package com.pelrorex.cricfever.utility;

import android.view.animation.Interpolator;

public final class DampedOscillatorInterpolator
        implements Interpolator {
    private double damping;//阻尼系数
    private double frequency;//频率

    public DampedOscillatorInterpolator(double damping, double frequency) {
        this.damping = damping;
        this.frequency = frequency;
    }

    /**
     * 根据动画进度 t 计算输出值：1 - e^(-t / damping) * cos(frequency * t)。
     */
    @Override
    public final float getInterpolation(float input) {
        // Input 0 gives -1 * cos(0) + 1 = 0, so animations start at their origin; a larger damping
        // value slows the settling.
        double decay = Math.pow(Math.E, -input / damping) * -1.0D;
        input = (float) (decay * Math.cos(frequency * input) + 1.0D);
        return input;

    }
}
