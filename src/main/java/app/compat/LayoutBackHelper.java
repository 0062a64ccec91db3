/*
 * Thin static wrappers, each making one Android framework call: typed Bundle lookups of serialized
 * arguments, registering back-invoked callbacks at fixed priorities, and building boring layouts,
 * line-break configs and editor bounds. No state is kept, so the framework call's null and
 * exception behaviour passes straight through to callers.
 */
package app.compat;

import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.io.Serializable;

import app.backhandler.BackInvokedAction;
import moe.galraria.aluminium.core.presentation.dialogs.MediaPreviewFragment;
import moe.galraria.aluminium.core.presentation.dialogs.ThreadPreviewFragment;
import moe.galraria.aluminium.features.texteditor.ReplyReason;
import moe.galraria.aluminium.features.texteditor.ReplyResult;

public abstract class LayoutBackHelper {

    public static Serializable getThreadPreviewArgs(Bundle args) {
        // The typed getSerializable returns null when the key is absent or its value is not a
        // ThreadPreviewFragment.ArgSpec. getMediaPreviewArgs reads the same "Spec" key, so only
        // the class argument decides which spec is accepted.
        return args.getSerializable("Spec", ThreadPreviewFragment.ArgSpec.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, BackInvokedAction callback) {
        // The first argument is the priority, and the dispatcher prefers higher-priority
        // callbacks. A callback registered with 128000 through registerBackCallbackWithPriority
        // takes precedence over one registered here or in registerDefaultBackCallback with 1.
        dispatcher.registerOnBackInvokedCallback(1, callback);
    }

    public static Serializable getReplyResult(Bundle args) {
        // Keys are case-sensitive: the result is read from "result", but the reason is read from
        // "Reason".
        return args.getSerializable("result", ReplyResult.class);
    }

    public static Serializable getReplyReason(Bundle args) {
        return args.getSerializable("Reason", ReplyReason.class);
    }

    public static LineBreakConfig.Builder createLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static BoringLayout.Metrics isBoringMetrics(CharSequence text, TextPaint paint, TextDirectionHeuristic dir) {
        // Passes true for fallback line spacing and null metrics. The framework returns null when
        // the text cannot be laid out as a boring single line, so callers need a null check before
        // createBoringLayout.
        return BoringLayout.isBoring(text, paint, dir, true, null);
    }

    public static BoringLayout createBoringLayout(
            CharSequence source,
            TextPaint paint,
            int width,
            Layout.Alignment align,
            float spacingMultiplier,
            float spacingAddition,
            BoringLayout.Metrics metrics,
            boolean includePadding,
            boolean useLineSpacingFromFallbacks,
            TextUtils.TruncateAt ellipsize,
            int ellipsizedWidth
    ) {
        // The helper takes useLineSpacingFromFallbacks before ellipsize, but the constructor
        // expects it last. This call reorders the arguments, so callers must follow the helper's
        // order.
        return new BoringLayout(source, paint, width, align, spacingMultiplier, spacingAddition, metrics, includePadding, ellipsize, ellipsizedWidth, useLineSpacingFromFallbacks);
    }

    public static EditorBoundsInfo.Builder createEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static OnBackInvokedCallback asBackInvokedCallback(Object option) {
        // Throws ClassCastException when option is not an OnBackInvokedCallback.
        return (OnBackInvokedCallback)option;
    }

    public static Serializable getMediaPreviewArgs(Bundle args) {
        return args.getSerializable("Spec", MediaPreviewFragment.ArgSpec.class);
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig config) {
        builder.setLineBreakConfig(config);
    }

    public static void registerDefaultBackCallback(OnBackInvokedDispatcher dispatcher, BackInvokedAction callback) {
        dispatcher.registerOnBackInvokedCallback(1, callback);
    }

    public static void registerBackCallbackWithPriority(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(128000, callback);
    }
}
