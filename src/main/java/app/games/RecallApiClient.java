/*
 * Recall access client bound to an activity: requestRecallAccess builds a task API call with
 * method key 6742 and the recall features. It then submits a manager task and hands the call to a
 * dispatcher only after that task succeeds. If the manager task fails, onSuccessTask fails the
 * returned task with the same exception and the dispatcher is never run.
 */
package app.games;

import android.app.Activity;

import app.multi.TaskDispatcher;

import callbacks.CallbackDispatcher;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.RecallClient;
import com.google.android.gms.games.zzd;
import com.google.android.gms.tasks.Task;

public final class RecallApiClient extends GoogleApi implements RecallClient {

  public static final Api API;

  static {
    Api.ClientKey clientKey = new Api.ClientKey();
    DefaultClientBuilder clientBuilder = new DefaultClientBuilder();
    API = new Api("Recall.API", clientBuilder, clientKey);
  }


  public final GamesApiManager manager;

  public RecallApiClient(Activity activity, GamesApiManager manager) {

    super(activity, API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);

    this.manager = manager;
  }

  @Override
  public final Task requestRecallAccess() {

    TaskApiCall taskApiCall = TaskApiCall.builder()
            .setMethodKey(6742)
            .setAutoResolveMissingFeatures(false)
            .setFeatures(zzd.zze)
            .run(new CallbackDispatcher(this, 18)).build();

    manager.getClass();

    Task task = GamesApiManager.submit(new ManagerTask(manager, 1));

    TaskDispatcher dispatcher = new TaskDispatcher(8, this, taskApiCall);

    return task.onSuccessTask(dispatcher);
  }
}
