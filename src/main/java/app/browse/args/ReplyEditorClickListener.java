/*
 * Routes clicks in the reply editor by the kind fixed at construction. Kind 0 triggers the
 * activity's back dispatcher. Kind 1 logs the model text before and after escaping supplementary
 * code points, then shows a preview dialog of the editor's current text. Every other kind calls
 * the activity's send.
 */
package app.browse.args;

import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import moe.galraria.aluminium.features.texteditor.ReplyEditorActivity;
import moe.galraria.aluminium.features.texteditor.ReplyEditorViewModel;
import moe.galraria.aluminium.featuresexp.posteditor.PreviewPostFragment;

public final class ReplyEditorClickListener implements View.OnClickListener {
    /**
     * 0 goes back, 1 previews, and any other value sends; it is set once in the constructor.
     */
    public final int kind;
    public final ReplyEditorActivity activity;

    public ReplyEditorClickListener(ReplyEditorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case (0): {
                ReplyEditorActivity.Companion companion = ReplyEditorActivity.Companion;
                // Going through the dispatcher lets any enabled back callbacks run before the
                // default back handling.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case(1): {
                ReplyEditorActivity.Companion companion = ReplyEditorActivity.Companion;
                // The model text feeds only the two log lines; the preview below reads the
                // EditText, not this text.
                String replyText = activity.getModel().getText();
                Log.d("Emoji esc", replyText);
                ReplyEditorViewModel.Companion companion2 = ReplyEditorViewModel.Companion;
                String escape = companion2.escapeSupplementaryCodePoints(replyText);
                Log.d("Emoji esc", escape);

                PreviewPostFragment.Companion companion3 = PreviewPostFragment.Companion;
                EditText editText = activity.getBinding().editor;
                Editable editable = editText.getText();
                String text = "";
                // getText can return null, in which case the preview gets an empty string.
                if (editable != null) {
                    String editableText = editable.toString();
                    if (editableText != null) {
                        text = editableText;
                    }
                }
                // The title and the formatting keep their defaults
                PreviewPostFragment fragment = companion3.newInstance(text, null, true);
                // Shown on the activity's fragment manager with no tag.
                fragment.show(activity.getSupportFragmentManager(), (String) null);
                break;
            }
            default: {
                ReplyEditorActivity.Companion companion = ReplyEditorActivity.Companion;
                activity.send();
            }
        }
    }
}
