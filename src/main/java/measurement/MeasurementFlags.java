/*
 * Holds the flag whose default lists response codes as one comma-separated string.
 */
package measurement;

public final class MeasurementFlags {
    public static final MFlag SGTM_BACKOFF_RESPONSE_CODES = new MFlag("429,500,502,503,504");
}
