/*
 * Empty interface that Hilt_WelcomeActivity casts its activity component to on first context.
 */
package moe.galraria.aluminium.features.login;

public interface WelcomeActivity_GeneratedInjector {}
