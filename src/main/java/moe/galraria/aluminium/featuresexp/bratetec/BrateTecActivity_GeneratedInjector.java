/*
 * Declares no methods; a cast to it only checks the type.
 */
package moe.galraria.aluminium.featuresexp.bratetec;

public interface BrateTecActivity_GeneratedInjector {
}
