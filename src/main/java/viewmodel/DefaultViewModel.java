/*
 * Subclass that adds no state or behaviour to r0_2.
 */
package viewmodel;

import androidx.lifecycle.r0_2;

public class DefaultViewModel extends r0_2 {
    public DefaultViewModel() {
    }
}
