/*
 * Produces its result asynchronously, as a ListenableFuture rather than a plain value.
 */
package ads.render;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncCallable {
    ListenableFuture call();
}
