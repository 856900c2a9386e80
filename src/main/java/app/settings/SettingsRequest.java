/*
 * Plain holder for the app and device strings of a settings request. Its provider supplies the
 * Crashlytics install id when asked.
 */
package app.settings;

public class SettingsRequest {
    public String googleAppId, deviceModel, osBuildVersion, osDisplayVersion, buildVersion, displayVersion, instanceId;
    public int source;
    public InstallIdProvider installIdProvider;

    public interface InstallIdProvider {
        InstallIds getInstallIds();
    }

    public static class InstallIds {
        public String crashlyticsInstallId;
    }
}
