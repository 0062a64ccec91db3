package moe.galraria.aluminium.featuresexp.listeditor;

/**
 * Declares no methods; the injection listener only casts the component to it.
 */
public interface ListEditorActivity_GeneratedInjector {
}
