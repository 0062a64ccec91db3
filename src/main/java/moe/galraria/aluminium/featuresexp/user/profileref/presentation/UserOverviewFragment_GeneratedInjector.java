/*
 * Empty interface that the overview fragment's component is cast to.
 */
package moe.galraria.aluminium.featuresexp.user.profileref.presentation;

public interface UserOverviewFragment_GeneratedInjector {
}
