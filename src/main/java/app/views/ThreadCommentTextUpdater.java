/*
 * Rebuilds the username line of a forum reply row, but only once its TextView reports at least two
 * lines. It reads the comment's model and the captured context and strings. For a comment with no
 * user it composes a muted line itself, and otherwise it delegates to
 * SpanRolesKt.buildUsernameWithFlair. It relies on the TextView's measured line count, so run it
 * after layout: before layout getLineCount returns 0 and the method returns without changing
 * anything.
 */
package app.views;

import app.browse.actions.BrowseActionLambda;
import app.listeners.FilterLabelFunction;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.widget.TextView;

import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function1;

import moe.galraria.aluminium.app.text.spans.SpanRolesKt;
import moe.galraria.aluminium.databinding.ItemForumRepluBinding;
import moe.galraria.aluminium.features.forum.ui.thread.adapter.ThreadCommentItem;
import moe.galraria.convenience.TonalColor;

public final /* synthetic */ class ThreadCommentTextUpdater implements Runnable {
    public final /* synthetic */ ItemForumRepluBinding binding;
    public final /* synthetic */ ThreadCommentItem comment;
    public final /* synthetic */ Context context;
    public final /* synthetic */ Integer count;
    public final /* synthetic */ String footer;
    public final /* synthetic */ String title;
    public final /* synthetic */ Set tags;
    public final /* synthetic */ String body;

    /**
     * Arguments arrive in the order binding, item, context, body, tags, count, title, footer,
     * which differs from the order of the field declarations.
     */
    public ThreadCommentTextUpdater(ItemForumRepluBinding itemForumRepluBinding, ThreadCommentItem threadCommentItem, Context context, String str, Set set, Integer num, String str2, String str3) {
        this.binding = itemForumRepluBinding;
        this.comment = threadCommentItem;
        this.context = context;
        this.body = str;
        this.tags = set;
        this.count = num;
        this.title = str2;
        this.footer = str3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ItemForumRepluBinding itemForumRepluBinding = this.binding;
        TextView textView = itemForumRepluBinding.username;
        // A username that fits on one line keeps the text it already has. Only text that wraps to
        // two or more lines is rebuilt.
        if (textView.getLineCount() < 2) {
            return;
        }
        ThreadCommentItem threadCommentItem = this.comment;
        // A comment without an author is shown as deleted.
        boolean z2 = threadCommentItem.getModel().getComment().getUser() == null;
        Context context = this.context;
        String str = this.body;
        String str2 = this.footer;
        // Order of the deleted-user line: muted body, then, only for the original poster,
        // primary-colored text from FilterLabelFunction(context, 2), then the muted footer.
        if (z2) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            SpanRolesKt.appendMutedText(context, spannableStringBuilder, (Function1) new BrowseActionLambda(str, 3));
            if (threadCommentItem.isOriginalPoster()) {
                TonalColor.Companion.getClass();
                SpanRolesKt.appendColoredText(context, spannableStringBuilder, TonalColor.primary, (Function1) new FilterLabelFunction(context, 2));
            }
            SpanRolesKt.appendMutedText(context, spannableStringBuilder, (Function1) new BrowseActionLambda(str2, 4));
            // Copied into an immutable SpannedString so later edits to the builder cannot reach
            // the view.
            textView.setText(new SpannedString(spannableStringBuilder));
            return;
        }
        boolean z3 = threadCommentItem.isOriginalPoster();
        Set set = this.tags;
        // A null tag set becomes the empty set, so the flair builder always receives a non-null
        // Set.
        if (set == null) {
            set = EmptySet.INSTANCE;
        }
        Integer num = this.count;
        // A null count is passed as 0, e.g. 5 passes 5 and null passes 0.
        textView.setText(SpanRolesKt.buildUsernameWithFlair(context, true, str, z3, set, num != null ? num.intValue() : 0, this.title, str2));
    }
}
