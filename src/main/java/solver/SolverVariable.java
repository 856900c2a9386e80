/*
 * Holds a nine-slot float array, all zeros until it is written.
 */
package solver;

public class SolverVariable {
    public float[] strengthVector = new float[9];

    public SolverVariable() {
    }
}
