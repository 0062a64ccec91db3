/*
 * Empty interface that the activity's component is cast to during injection.
 */
package moe.galraria.aluminium.features.settings.remote.tracking.ui;

public interface SettingsTrackingActivity_GeneratedInjector {}
