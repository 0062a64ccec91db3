/*
 * Static wrappers over newer View and RenderNode APIs: one builds a translation request for a
 * virtual child, and the others clear a render effect by passing null.
 */
package compose.view;

import android.graphics.RenderNode;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.translation.ViewTranslationRequest;

/**
 * Static helpers wrapping newer platform view APIs.
 */
public abstract class ViewRenderEffectHelper {
  public static ViewTranslationRequest.Builder newTranslationRequestBuilder(AutofillId id, long virtualChildId) {
    return new ViewTranslationRequest.Builder(id, virtualChildId);
  }

  /**
   * Has an empty body and does nothing.
   */
  public static void noOp() {}

  public static void clearNodeRenderEffect(RenderNode node) {
    node.setRenderEffect(null);
  }

  public static void clearViewRenderEffect(View view) {
    view.setRenderEffect(null);
  }
}
