/*
 * Receives a work spec and whether its constraints are met now.
 */
package t1;

import model.WorkSpec;

public interface OnConstraintsChanged {
    void onConstraintsChanged(WorkSpec spec, boolean met);
}
