/*
 * Declares no methods, so the licenses listener only casts the component to it.
 */
package moe.galraria.aluminium.features.settings.core.licenses;

public interface SettingsLicensesActivity_GeneratedInjector {
}
