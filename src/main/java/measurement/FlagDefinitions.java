package measurement;

import java.util.List;

// Names of the measurement flags served through app.games.GamesTaskOperation.
public final class FlagDefinitions {
    public static final List ALL = List.of("measurement.app_uninstalled_additional_ad_id_cache_time",
            "measurement.gbraid_campaign.campaign_params_triggering_info_update", "measurement.edpb.events_cached_in_no_data_mode",
            "measurement.upload.max_error_events_per_day", "measurement.upload.max_public_events_per_day",
            "measurement.upload.max_conversions_per_day");
}
