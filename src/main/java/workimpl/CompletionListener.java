/*
 * Told when work finishes, with its id and whether it needs to be rescheduled.
 */
package workimpl;

import workmodel.WorkId;

public interface CompletionListener {
    void onExecuted(WorkId id, boolean needsReschedule);
}
