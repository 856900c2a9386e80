/*
 * Stops running work for a token, given a reason code.
 */
package workscheduling;

import workimpl.WorkToken;

public interface WorkLauncher {
    void stopWork(WorkToken token, int reason);
}
