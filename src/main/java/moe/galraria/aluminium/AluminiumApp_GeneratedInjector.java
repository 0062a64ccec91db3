package moe.galraria.aluminium;

/**
 * AluminiumApp's injector. SingletonC implements it, which makes the cast in Hilt_AluminiumApp
 * valid; the fields are set there from SingletonCImpl's providers.
 */
public interface AluminiumApp_GeneratedInjector {
}
