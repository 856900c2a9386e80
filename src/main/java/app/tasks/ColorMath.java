/*
 * Fixed colour-appearance inputs exposed as static values: a white point, an XYZ-to-cone matrix
 * and a background L* level.
 */
package app.tasks;

public final class ColorMath {
    // D65 white point in XYZ, scaled so that Y = 100.
    public static final float[] whitePoint = {95.047f, 100.0f, 108.883f};
    // XYZ to cone (RGB) response matrix of CAM16.
    public static final float[][] xyzToCone = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};

    // L* of a mid-grey background.
    public static float backgroundLuminance() {
        return 50.0f;
    }
}
