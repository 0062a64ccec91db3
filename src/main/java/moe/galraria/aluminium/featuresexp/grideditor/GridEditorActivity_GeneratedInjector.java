/*
 * Empty marker interface that the grid editor activity's generated component is cast to during
 * injection.
 */
package moe.galraria.aluminium.featuresexp.grideditor;

public interface GridEditorActivity_GeneratedInjector {
}
