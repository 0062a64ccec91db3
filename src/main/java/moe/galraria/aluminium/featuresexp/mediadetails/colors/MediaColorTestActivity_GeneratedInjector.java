/*
 * Declares no methods, so a cast to it only checks the type.
 */
package moe.galraria.aluminium.featuresexp.mediadetails.colors;

public interface MediaColorTestActivity_GeneratedInjector {
}
