/*
 * Declares one method through which a SettingsPushNotificationsActivity instance receives its
 * injected members.
 */
package moe.galraria.aluminium.features.settings.local;

public interface SettingsPushNotificationsActivity_GeneratedInjector {
  void injectSettingsPushNotificationsActivity(
      SettingsPushNotificationsActivity settingsPushNotificationsActivity);
}
