/*
 * Empty injection interface the user-selection sheet's component is cast to on first attach.
 */
package moe.galraria.aluminium.features.settings.core;

public interface SelectUserSheet_GeneratedInjector {
}
