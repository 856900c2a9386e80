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
   * Picks how the task result is translated; modes without their own case use the default case.
   */
  public final int mode;

  public final TaskCompletionSource source;

  public TaskCompletionAdapter(TaskCompletionSource source, int mode) {

    this.mode = mode;

    this.source = source;
  }

  @Override
  public void onComplete(Task task) {

    switch (this.mode) {

      // Never fails the source: a failed task or a false result both map to zzb.
      case 0: {
        TaskCompletionSource taskCompletionSource1 = this.source;

        boolean isSuccess = task.isSuccessful();

        if (isSuccess && (Boolean) task.getResult()) {

          taskCompletionSource1.trySetResult(AuthenticationResult.zza);

        } else {

          taskCompletionSource1.trySetResult(AuthenticationResult.zzb);
        }

        return;
      }

      case 1: {

        TaskCompletionSource taskCompletionSource = this.source;

        if (task.isSuccessful()) {

          taskCompletionSource.trySetResult(task.getResult());
        } else {

          // A failed task must carry an exception here.
          Exception exception = task.getException();
          GamesUtils.checkNotNull(exception);

          taskCompletionSource.trySetException(exception);
        }

        return;
      }

      // An ApiException becomes a successful RunTokenResult carrying its non-success status. This
      // lets the sign-in handler read the resolution from the status. Any other exception fails
      // the source.
      case 4: {
        TaskCompletionSource taskCompletionSource2 = this.source;

        if (task.isSuccessful()) {

          GameRunToken response = (GameRunToken) task.getResult();

          String str = response.gameRunToken;

          Status success = Status.RESULT_SUCCESS;
          RunTokenResult tokenResult = new RunTokenResult(success, str);
          taskCompletionSource2.trySetResult(tokenResult);
        } else {

          Exception exception_2 = task.getException();

          if (!(exception_2 instanceof ApiException)) {

            GamesUtils.checkNotNull(exception_2);
            taskCompletionSource2.trySetException(exception_2);
          } else {
            Status status = ((ApiException) exception_2).getStatus();

            n0_2.b(!status.isSuccess());
            RunTokenResult tokenResult = new RunTokenResult(status, null);
            taskCompletionSource2.trySetResult(tokenResult);
          }
        }
        return;
      }

      default: {
        TaskCompletionSource taskCompletionSource3 = this.source;
        if (task.isSuccessful()) {
          taskCompletionSource3.trySetResult(task.getResult());

        } else {
          // A failed task with no exception still fails the source, with an IllegalStateException.
          Exception takeException = task.getException();
          if (takeException != null) {
            taskCompletionSource3.trySetException(takeException);
          } else {
            taskCompletionSource3.trySetException(new IllegalStateException("Failed task has null exception"));
          }
        }
        return;
      }
    }
  }

  @Override
  public void onFailure(Exception exception) {
    // These use setException and setResult rather than the try variants, so completing an
    // already-completed source throws.
    source.setException(exception);
  }

  @Override
  public void onSuccess(Object obj) {
    source.setResult(obj);
  }
}
