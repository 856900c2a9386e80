/*
 * Pairs a CrashReport with its session id and its File, and compares and hashes by all three
 * fields. Two instances built from equal parts therefore act as the same key in hash-based
 * collections.
 */
package com.google.firebase.crashlytics.internal.common;

import errors.Failures;

import java.io.File;

import model.CrashReport;

/**
 * Value holder for a report, its session id and its file. Only sessionId is checked for null, yet
 * equals and hashCode dereference report and reportFile too.
 */
public final class CrashlyticsReportWithSessionId {
    public final File reportFile;
    public final CrashReport report;
    public final String sessionId;

    public CrashlyticsReportWithSessionId(CrashReport report, String sessionId, File reportFile) {
        this.report = report;
        if (sessionId == null) {
            Failures.reportNull("Null sessionId");
            // Throws NullPointerException if reportNull returns.
            throw null;
        }
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof CrashlyticsReportWithSessionId) {
            CrashlyticsReportWithSessionId other = (CrashlyticsReportWithSessionId) object;
            // Compares the fields in the order report, sessionId, reportFile, and stops at the
            // first mismatch.
            if (this.report.equals(other.report) && this.sessionId.equals(other.sessionId) && this.reportFile.equals(other.reportFile)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is folded in with XOR, then multiplied by 1000003.
        return ((this.report.hashCode() ^ 1000003) * 1000003 ^ this.sessionId.hashCode()) * 1000003 ^ this.reportFile.hashCode();
    }

    @Override
    public final String toString() {
        // Each field is appended through string concatenation, so a null report or file prints as
        // null.
        return "CrashlyticsReportWithSessionId{report=" + this.report + ", sessionId=" + this.sessionId + ", reportFile=" + this.reportFile + "}";
    }
}
