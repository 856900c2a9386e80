/*
 * Runs a runnable in an execution context chosen by the implementation.
 */
package threading;

public interface ExecutionContextProvider {
    void execute(Runnable runnable);
}
