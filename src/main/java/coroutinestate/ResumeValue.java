/*
 * An empty class used as the value a ResumableTask delivers.
 */
package coroutinestate;

public class ResumeValue {
}
