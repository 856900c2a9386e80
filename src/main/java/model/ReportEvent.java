/*
 * Mutable event record: type, thread and exception text plus a timestamp.
 */
package model;

public class ReportEvent {
    public String type, thread, exception;
    public long timestamp;

    public ReportEvent() {
    }
}
