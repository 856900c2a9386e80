/*
 * Registers the Games API descriptor once, in a static initializer, from a client builder and a
 * new client key. It also defines a GoogleApi subclass that passes its context, API, options and
 * settings to the superclass; the settings-builder override returns the builder the superclass
 * produced.
 */
package app.games;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.internal.h_2;
import com.google.android.gms.games.zzi;

public final class GamesClient extends GoogleApi {

  public static final Api API;

  static {

    GamesClientBuilder clientBuilder = new GamesClientBuilder();
    Api.ClientKey clientKey = new Api.ClientKey();
    API = new Api("Games.API", clientBuilder, clientKey);
  }

  @Override
  public final h_2 createClientSettingsBuilder() {

    h_2 settingsBuilder = super.createClientSettingsBuilder();

    if (getApiOptions() != null) {

      String optionValue = ((zzi) getApiOptions()).zzk;
    }

    return settingsBuilder;
  }

  public GamesClient(Context context, Api api, Api.ApiOptions options, GoogleApi.Settings settings) {

    super(context, api, options, settings);
  }
}
