/*
 * Holds the shared IN_PROGRESS state, a single anonymous OperationState instance.
 */
package operation;

import status.OperationState;

public interface Operation {
    OperationState IN_PROGRESS = new OperationState() {
    };
}
