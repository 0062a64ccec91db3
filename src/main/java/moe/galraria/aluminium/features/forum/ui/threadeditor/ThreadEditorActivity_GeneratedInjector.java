/*
 * Declares no methods; the editor activity's generated component is cast to it.
 */
package moe.galraria.aluminium.features.forum.ui.threadeditor;

public interface ThreadEditorActivity_GeneratedInjector {
}
