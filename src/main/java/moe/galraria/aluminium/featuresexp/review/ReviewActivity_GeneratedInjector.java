/*
 * Empty interface; Hilt_ReviewActivity's listener casts the component to this type.
 */
package moe.galraria.aluminium.featuresexp.review;

public interface ReviewActivity_GeneratedInjector {
}
