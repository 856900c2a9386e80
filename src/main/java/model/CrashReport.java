/*
 * Empty crash report type with only a no-argument constructor.
 */
package model;

public class CrashReport {
    public CrashReport() {
    }
}
