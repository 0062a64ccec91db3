/*
 * Declares no methods; Hilt_HomeFragment casts the fragment's generated component to it.
 */
package moe.galraria.aluminium.features.home;

public interface HomeFragment_GeneratedInjector {
}
