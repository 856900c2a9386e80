/*
 * Empty type with no fields or methods.
 */
package uploads;

public class SchedulerConfig {
}
