/*
 * Holds a thread priority and a StrictMode thread policy, both public.
 */
package threading;

import android.os.StrictMode;

public class ThreadSettings {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
