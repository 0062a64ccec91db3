/*
 * Declares a single public integer constant, key, set to zero.
 */
package moe.galraria.aluminium.features.texteditor;

public abstract class ReplyEditorViewModel_HiltModules_KeyModule_Provide_LazyMapKey
{
    public static final int key = 0;
}
