package app.tasks;

/**
 * Color viewing conditions for the HCT color space and the CAM16 color appearance model.
 *
 * <p>Holds precomputed parameters used in conversions between CAM16 and other color spaces.
 */
public final class ViewingConditions {

    /**
     * Default viewing conditions.
     */
    public static final ViewingConditions DEFAULT;

    // Ratio of the background luminance to the luminance of the white point.
    public final float backgroundRatio;

    // The achromatic response to the white point, calculated from the other parameters.
    public final float achromaticResponse;

    // Brightness induction factor.
    public final float brightnessInduction;
    // Chromatic induction factor.
    public final float chromaticInduction;
    // Color induction factor.
    public final float colorInductionFactor;
    // Per-channel adaptation factors for the cone responses.
    public final float[] rgbFactors;
    // Surround factor.
    public final float surround;

    // These are intermediate parameters; flRoot is the fourth root of fl.
    public final float fl;
    public final float flRoot;

    public final float z;

    static {
        float[] whitePoint = ColorMath.whitePoint;
        // The constant equals 200/π, so a background luminance of 50 gives an adapting luminance
        // of about 31.83.
        float adaptingLuminance = (float) (ColorMath.backgroundLuminance() * 63.66197723675813 / 100.0);
        float[][] matrix = ColorMath.xyzToCone;
        // Transform white point XYZ to cone responses
        float[] normalRgb = new float[] {
                whitePoint[0] * matrix[0][0] + whitePoint[1] * matrix[0][1] + whitePoint[2] * matrix[0][2],
                whitePoint[0] * matrix[1][0] + whitePoint[1] * matrix[1][1] + whitePoint[2] * matrix[1][2],
                whitePoint[0] * matrix[2][0] + whitePoint[1] * matrix[2][1] + whitePoint[2] * matrix[2][2]};

        // The condition is always true, so the surround factor is always 0.69.
        float surroundFactor = 1.0f >= 0.9 ? 0.69f : 0.655f;
        // Degree of adaptation, clamped to [0, 1]
        float adjustmentFactor = (1.0f - (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f) * 0.2777778f) * 1.0f;
        // With an adapting luminance of 31.83, exp(-73.83/92) is about 0.448, which gives 1 -
        // 0.448/3.6 ≈ 0.876.
        if (adjustmentFactor > 1.0) {
            adjustmentFactor = 1.0f;
        } else if (adjustmentFactor < 0.0) {
            adjustmentFactor = 0.0f;
        }

        // Each factor blends 100 divided by the white response with 1, weighted by the adaptation
        // degree. At degree 1 the white point maps to 100, and at degree 0 every factor is 1.
        float[] rgbFactors = new float[] {
                100.0f / normalRgb[0] * adjustmentFactor + 1.0f - adjustmentFactor,
                100.0f / normalRgb[1] * adjustmentFactor + 1.0f - adjustmentFactor,
                100.0f / normalRgb[2] * adjustmentFactor + 1.0f - adjustmentFactor};

        // With an adapting luminance of 31.83, k ≈ 0.00624 and k⁴ is negligible, so fl ≈
        // 0.1·∛159.15 ≈ 0.542.
        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float kPow4 = k * k * k * k;
        float oneMinusKPow4 = 1.0f - kPow4;
        float fl = 0.1f * oneMinusKPow4 * oneMinusKPow4 * (float) Math.cbrt(adaptingLuminance * 5.0) + kPow4 * adaptingLuminance;

        float backgroundRatio = ColorMath.backgroundLuminance() / whitePoint[1];

        float z = (float) Math.sqrt(backgroundRatio) + 1.48f;

        float brightnessInduction = 0.725f / (float) Math.pow(backgroundRatio, 0.2);
        float chromaticInduction = brightnessInduction;

        float[] rgbAFactors = new float[] {(float) Math.pow(rgbFactors[0] * fl * normalRgb[0] / 100.0, 0.42),
                (float) Math.pow(rgbFactors[1] * fl * normalRgb[1] / 100.0, 0.42),
                (float) Math.pow(rgbFactors[2] * fl * normalRgb[2] / 100.0, 0.42)};
        // The third element has its factors in another order but is computed the same way as the
        // others.
        float[] rgbA = new float[] {rgbAFactors[0] * 400.0f / (rgbAFactors[0] + 27.13f),
                rgbAFactors[1] * 400.0f / (rgbAFactors[1] + 27.13f),
                400.0f * rgbAFactors[2] / (rgbAFactors[2] + 27.13f)};

        float achromaticResponse =
                (2.0f * rgbA[0] + rgbA[1] + 0.05f * rgbA[2]) * brightnessInduction;

        // The colour induction factor is fixed at 1.0, and flRoot is passed as fl raised to 0.25.
        DEFAULT = new ViewingConditions(
                backgroundRatio,
                achromaticResponse,
                brightnessInduction,
                chromaticInduction,
                surroundFactor,
                1.0f,
                rgbFactors,
                fl,
                (float) Math.pow(fl, 0.25),
                z);
    }

    /**
     * The array is stored as given, so later writes to it by the caller change this instance.
     */
    public ViewingConditions(float backgroundRatio, float achromaticResponse, float brightnessInduction, float chromaticInduction, float surround, float colorInductionFactor, float[] rgbFactors, float fl, float flRoot, float z) {
        this.backgroundRatio = backgroundRatio;

        this.achromaticResponse = achromaticResponse;

        this.brightnessInduction = brightnessInduction;

        this.chromaticInduction = chromaticInduction;

        this.surround = surround;

        this.colorInductionFactor = colorInductionFactor;

        this.rgbFactors = rgbFactors;

        this.fl = fl;

        this.flRoot = flRoot;

        this.z = z;
    }
}
