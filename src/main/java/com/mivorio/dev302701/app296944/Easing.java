package com.mivorio.dev302701.app296944;

public final class Easing {
    /** Cubic ease-out starting at 0 and reaching {@code c} after duration {@code d}. */
    public static float easeOutCubic(float t, float c, float d) {
        // With t = d/2, p = -0.5 and the result is 0.875c; t = 0 gives 0 and t = d gives c.
        float p = t / d - 1.0f;
        return (p * (p * p) + 1.0f) * c + 0.0f;
    }
}
