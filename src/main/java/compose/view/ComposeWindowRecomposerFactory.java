package compose.view;

import android.view.View;

import androidx.compose.runtime.Recomposer;
import androidx.compose.ui.platform.WindowRecomposer_androidKt;
import androidx.compose.ui.platform.WindowRecomposerFactory;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Builds a window recomposer tied to the view's lifecycle, as WindowRecomposerFactory.LifecycleAware does.
 */
public final class ComposeWindowRecomposerFactory implements WindowRecomposerFactory {
  @Override
  public final Recomposer createRecomposer(View view) {
    return WindowRecomposer_androidKt.createLifecycleAwareWindowRecomposer(view, EmptyCoroutineContext.INSTANCE, null);
  }
}
