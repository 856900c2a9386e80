/*
 * Declares one abstract method that returns a Throwable, for subclasses to supply.
 */
package ads.render;

public abstract class FailureAccessFuture {
    public abstract Throwable tryGetFailure();
}
