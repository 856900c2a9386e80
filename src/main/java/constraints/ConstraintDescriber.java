/*
 * A shared Function1 that returns the simple class name of its argument, so an ArrayList gives
 * "ArrayList"; a null argument throws.
 */
package constraints;

import kotlin.jvm.functions.Function1;

public final class ConstraintDescriber implements Function1 {
    public static final ConstraintDescriber INSTANCE = new ConstraintDescriber();

    public ConstraintDescriber() {
    }

    @Override
    public Object invoke(Object controller) {
        return controller.getClass().getSimpleName();
    }
}
