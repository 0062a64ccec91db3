/*
 * Empty interface that the reply editor component is cast to.
 */
package moe.galraria.aluminium.features.texteditor;

public interface ReplyEditorActivity_GeneratedInjector
{
}
