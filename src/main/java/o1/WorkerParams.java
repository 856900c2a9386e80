/*
 * Immutable pair of a work id and its input data, handed to each worker's constructor.
 */
package o1;

import java.util.UUID;

public class WorkerParams {
    // the id of the work the worker runs
    public final UUID id;
    public final InputData inputData;

    public WorkerParams(UUID id, InputData inputData) {
        this.id = id;
        this.inputData = inputData;
    }
}
