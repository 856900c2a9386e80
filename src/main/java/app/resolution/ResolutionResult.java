/*
 * Outcome of a resolution; ResolutionLauncher sets successful true only for RESULT_OK.
 */
package app.resolution;

public final class ResolutionResult {
    public boolean successful;
}
