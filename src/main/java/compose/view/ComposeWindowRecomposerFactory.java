package compose.view;

import androidx.compose.ui.platform.WindowRecomposerFactory;

/**
 * Declares no members; it relies only on what WindowRecomposerFactory itself provides.
 */
public final class ComposeWindowRecomposerFactory implements WindowRecomposerFactory {}
