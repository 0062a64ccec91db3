/*
 * Holds a Compose view for the pooling-container callback, but onRelease does nothing when the
 * view is released from its pool.
 */
package compose.view;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.customview.poolingcontainer.PoolingContainerListener;

public final class ComposePoolingContainerListener implements PoolingContainerListener {
  public final AbstractComposeView view;

  public ComposePoolingContainerListener(AbstractComposeView view) {
    this.view = (AbstractComposeView)view;
  }

  @Override
  public void onRelease() {
  }
}
