/*
 * Static wrappers over view-level framework features: expedited jobs, ContentInfo building, view
 * translation text values, display rounded corners and blur render effects. The three content
 * setters modify the ContentInfo.Builder that createContentInfoBuilder returns, and the
 * translation request and response helpers share one value key.
 */
package app.compat;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationCallback;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class ViewFeaturesHelper {
    public static void setExpedited(JobInfo.Builder jobBuilder) {
        // Always passes true; no helper here clears the flag.
        jobBuilder.setExpedited(true);
    }

    public static void setContentFlags(final ContentInfo.Builder builder, final int flags) {
        builder.setFlags(flags);
    }

    public static void setContentLinkUri(final ContentInfo.Builder builder, final Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void setContentExtras(final ContentInfo.Builder builder, final Bundle extras) {
        builder.setExtras(extras);
    }

    public static void setTranslationRequestText(ViewTranslationRequest.Builder builder, TranslationRequestValue value) {
        // Stores the text under "android:text", the same key that getTranslationResponseText reads
        // back from the response.
        builder.setValue("android:text", value);
    }

    public static RoundedCorner getTopRightRoundedCorner(WindowInsets insets) {
        // The framework returns null when the display has no rounded corner at that position, so
        // callers must handle null.
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }

    public static RoundedCorner getTopLeftRoundedCorner(WindowInsets insets) {
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    public static TranslationResponseValue getTranslationResponseText(ViewTranslationResponse response) {
        return response.getValue("android:text");
    }

    public static RenderEffect createDefaultBlurEffect() {
        // Blurs with radius 40 on both axes; CLAMP extends edge pixels past the bounds instead of
        // leaving transparency.
        return RenderEffect.createBlurEffect(40, 40, Shader.TileMode.CLAMP);
    }

    public static RenderEffect createBlurEffect(float radiusX, float radiusY) {
        return RenderEffect.createBlurEffect(radiusX, radiusY, Shader.TileMode.CLAMP);
    }

    public static ViewTranslationCallback asViewTranslationCallback(Object option) {
        return (ViewTranslationCallback) option;
    }

    public static ContentInfo.Builder createContentInfoBuilder(ClipData clip, int src) {
        // src is the ContentInfo source constant that says where the clip came from.
        return new ContentInfo.Builder(clip, src);
    }
}
