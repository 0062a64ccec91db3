/*
 * Empty type that Hilt_GarvaVanActivity casts its activity component to on first context.
 */
package moe.galraria.aluminium.featuresexp.garvavan;

public interface GarvaVanActivity_GeneratedInjector {
}
