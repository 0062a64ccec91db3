/*
 * Empty interface declaring no methods, so nothing is injected through it.
 */
package moe.galraria.aluminium.v1.features.preview;

public interface MediaPreview2Fragment_GeneratedInjector {
}
