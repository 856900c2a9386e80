/*
 * Declares getters for six report files and one ExitInfo; it holds no behavior of its own.
 */
package app.crashlytics;

import session.ExitInfo;

import java.io.File;

public interface CrashReportFiles {
    File getAppFile();

    ExitInfo getApplicationExitInto();

    File getDeviceFile();

    File getMetadataFile();

    File getMinidumpFile();

    File getOsFile();

    File getSessionFile();
}
