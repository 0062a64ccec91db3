/*
 * Injection interface the settings activity's component is cast to, taking the activity to inject.
 */
package moe.galraria.aluminium.features.settings;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity unsafeCastContext);
}
