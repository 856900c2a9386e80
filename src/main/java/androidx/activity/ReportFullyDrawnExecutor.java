/*
 * An Executor type with no extra methods, implemented by NextDrawExecutor.
 */
package androidx.activity;

import java.util.concurrent.Executor;

public interface ReportFullyDrawnExecutor extends Executor {
}
