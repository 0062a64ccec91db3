/*
 * Declares no methods, so a cast to it only checks type.
 */
package moe.galraria.aluminium.featuresexp.media.details.social;

public interface MediaSocialFragment_GeneratedInjector {
}
