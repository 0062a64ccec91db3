/*
 * Empty marker interface that the list-settings activity's component is cast to during injection.
 */
package moe.galraria.aluminium.featuresexp.listeditor;

public interface SettingsEditListsActivity_GeneratedInjector {
}
