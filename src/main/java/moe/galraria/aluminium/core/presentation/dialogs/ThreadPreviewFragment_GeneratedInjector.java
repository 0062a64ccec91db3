/*
 * The injection entry point that the Hilt base calls during onAttach.
 */
package moe.galraria.aluminium.core.presentation.dialogs;

public interface ThreadPreviewFragment_GeneratedInjector {
    void inject(ThreadPreviewFragment fragment);
}
