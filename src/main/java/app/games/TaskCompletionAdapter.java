/*
 * Translates a finished task into the result or exception of the TaskCompletionSource it was
 * given, with the kind choosing the translation. It can also serve as separate success and failure
 * listeners that forward directly.
 */
package app.games;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.n0_2;
import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Accepts a {@link TaskCompletionSource} and forwards result of a {@link Task} to it for further propagation.
 */
public final class TaskCompletionAdapter implements OnCompleteListener, OnFailureListener, OnSuccessListener {

  /**
   * Picks how the task result is translated; kinds without their own case use the default case.
   */
  public final int kind;

  public final TaskCompletionSource source;

  public TaskCompletionAdapter(TaskCompletionSource source, int kind) {

    this.kind = kind;

    this.source = source;
  }

  @Override
  public void onComplete(Task task) {

    switch (this.kind) {

      case 0: {
        // Kind 0 reports zza only for a successful task whose result is TRUE; a failure or FALSE
        // both give zzb.
        if (task.isSuccessful() && (Boolean) task.getResult()) {

          source.trySetResult(AuthenticationResult.zza);

        } else {

          source.trySetResult(AuthenticationResult.zzb);
        }

        return;
      }

      // Kind 1 forwards the result or exception unchanged and requires a failed task to carry an
      // exception.
      case 1: {

        if (task.isSuccessful()) {

          source.trySetResult(task.getResult());
        } else {

          Exception exception = task.getException();
          GamesUtils.checkNotNull(exception);

          source.trySetException(exception);
        }

        return;
      }

      // Kind 4 turns an ApiException into a RunTokenResult with the failed status and no token, so
      // the consumer sees an unsuccessful status with its resolution instead of an exception;
      // other exceptions are forwarded as they are.
      case 4: {
        if (task.isSuccessful()) {

          GameRunToken response = (GameRunToken) task.getResult();

          source.trySetResult(new RunTokenResult(Status.RESULT_SUCCESS, response.gameRunToken));
        } else {

          Exception exception = task.getException();

          if (!(exception instanceof ApiException)) {

            GamesUtils.checkNotNull(exception);
            source.trySetException(exception);
          } else {
            Status status = ((ApiException) exception).getStatus();

            n0_2.b(!status.isSuccess());
            source.trySetResult(new RunTokenResult(status, null));
          }
        }
        return;
      }

      default: {
        if (task.isSuccessful()) {
          source.trySetResult(task.getResult());

        } else {
          Exception exception = task.getException();
          // A failed task with no exception still fails the source, with an IllegalStateException.
          if (exception != null) {
            source.trySetException(exception);
          } else {
            source.trySetException(new IllegalStateException("Failed task has null exception"));
          }
        }
        return;
      }
    }
  }

  @Override
  public void onFailure(Exception exception) {
    // Unlike the trySet calls above, setException and setResult throw IllegalStateException if the
    // source is already complete.
    source.setException(exception);
  }

  @Override
  public void onSuccess(Object result) {
    source.setResult(result);
  }
}
