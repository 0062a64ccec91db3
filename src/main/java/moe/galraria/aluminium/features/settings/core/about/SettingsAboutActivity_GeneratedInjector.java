/*
 * Injection interface the about activity's component is cast to, taking the activity to inject.
 */
package moe.galraria.aluminium.features.settings.core.about;

public interface SettingsAboutActivity_GeneratedInjector {
  void injectSettingsAboutActivity(SettingsAboutActivity unsafeCastContext);
}
