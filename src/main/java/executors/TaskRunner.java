/*
 * Holds the ScheduledExecutorService for scheduled work; it stays null until assigned.
 */
package executors;

import java.util.concurrent.ScheduledExecutorService;

public class TaskRunner {
    public ScheduledExecutorService executor;
}
