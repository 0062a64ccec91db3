/*
 * Loads Markdown images through a given Coil loader and tracks each request so it can be
 * cancelled. The plugin registers image spans and hands its CoilAsyncDrawableLoader to Markwon,
 * which calls load and cancel for each AsyncDrawable. The inner target writes Coil's start,
 * success and error drawables back into that AsyncDrawable. Text must be set between beforeSetText
 * and afterSetText, which unschedule and reschedule the drawables.
 */
package moe.galraria.aluminium.app.text.markwon;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.Log;
import android.widget.TextView;

import coil.RealImageLoader;
import coil.request.Disposable;
import coil.request.ImageRequest;
import coil.target.Target;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.image.AsyncDrawable;
import io.noties.markwon.image.AsyncDrawableLoader;
import io.noties.markwon.image.AsyncDrawableScheduler;
import io.noties.markwon.image.DrawableUtils;
import io.noties.markwon.image.ImageSpanFactory;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.commonmark.node.Image;

public class NeurotypicalCoilImagesPlugin extends AbstractMarkwonPlugin {
    public final CoilAsyncDrawableLoader loader;

    public interface CoilStore {}

    public NeurotypicalCoilImagesPlugin(CoilStore coilStore, RealImageLoader realImageLoader) {
        this.loader = new CoilAsyncDrawableLoader(
                coilStore,
                realImageLoader);
    }

    @Override
    public final void configureSpansFactory(MarkwonSpansFactory.Builder builder) {
        // Image nodes become image spans, which display the AsyncDrawables this loader fills.
        builder.setFactory(Image.class, new ImageSpanFactory());
    }

    @Override
    public final void configureConfiguration(MarkwonConfiguration.Builder builder) {
        builder.asyncDrawableLoader(this.loader);
    }

    @Override
    public final void afterSetText(TextView textView) {
        // Scheduling hooks the new text's drawables to the TextView, so results set later redraw
        // it.
        AsyncDrawableScheduler.schedule(textView);
    }

    @Override
    public final void beforeSetText(TextView textView, Spanned spanned) {
        // Unscheduling first detaches the old text's drawables from the view before the text is
        // replaced.
        AsyncDrawableScheduler.unschedule(textView);
    }

    /**
     * It tracks in-flight requests per AsyncDrawable in disposables. An entry exists only from the
     * start of a request until its first accepted result or its removal in cancel().
     */
    public static class CoilAsyncDrawableLoader extends AsyncDrawableLoader {
        public final CoilStore coilStore;
        /**
         * Keyed by AsyncDrawable; loading the same drawable again overwrites its entry.
         */
        public final HashMap<AsyncDrawable, Disposable> disposables = new HashMap<>(2);
        public final RealImageLoader realImageLoader;

        public CoilAsyncDrawableLoader(CoilStore coilStore, RealImageLoader realImageLoader) {
            this.coilStore = coilStore;
            this.realImageLoader = realImageLoader;
        }

        @Override
        public final void cancel(AsyncDrawable asyncDrawable) {
            // Removing before dispose means a late callback from this request finds no entry.
            // onError then does nothing, and onSuccess is skipped because load already set done to
            // true.
            Disposable remove = this.disposables.remove(asyncDrawable);
            if (remove != null) {
                ((NeurotypicalCoilImagesPlugin$1) this.coilStore).getClass();
                remove.dispose();
            }
        }

        @Override
        public final void load(AsyncDrawable asyncDrawable) {
            // The flag is shared with this request's target; whichever of load and onSuccess sets
            // it first decides whether the request is tracked.
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            AsyncDrawableTarget target = new AsyncDrawableTarget(asyncDrawable, atomicBoolean);
            NeurotypicalCoilImagesPlugin$1 store = (NeurotypicalCoilImagesPlugin$1) this.coilStore;
            ImageRequest request = new ImageRequest.Builder(store.app)
                    .data(asyncDrawable.getDestination())
                    .target(target)
                    .build();
            Disposable disposable = this.realImageLoader.enqueue(request);
            // The target may already have completed synchronously before the request was tracked
            if (!atomicBoolean.get()) {
                // Example: if onSuccess runs inside enqueue, it applies the image and sets done,
                // so this branch is skipped and no finished request stays in the map.
                atomicBoolean.set(true);
                this.disposables.put(asyncDrawable, disposable);
            }
        }

        @Override
        public final Drawable placeholder(AsyncDrawable asyncDrawable) {
            // No placeholder is supplied here; onStart may still show the request's start
            // drawable.
            return null;
        }

        /**
         * Bridges Coil's callbacks for one request onto its AsyncDrawable, using the shared done
         * flag and the loader's map.
         */
        public class AsyncDrawableTarget implements Target {
            public final AsyncDrawable drawable;
            public final AtomicBoolean done;

            public AsyncDrawableTarget(AsyncDrawable asyncDrawable, AtomicBoolean atomicBoolean) {
                this.drawable = asyncDrawable;
                this.done = atomicBoolean;
            }

            @Override
            public final void onSuccess(Drawable drawable) {
                // A result is applied at most once: either the request was still tracked, or it
                // finished before tracking began while done was still false. Setting done then
                // stops load() from tracking it afterwards.
                if (CoilAsyncDrawableLoader.this.disposables.remove(this.drawable) != null || !this.done.get()) {
                    this.done.set(true);
                    // A result for a drawable no longer attached to a view is dropped, yet the
                    // request still counts as done.
                    if (this.drawable.isAttached()) {
                        // Sets the image's bounds from its intrinsic size when it has none, so the
                        // span can measure it.
                        DrawableUtils.applyIntrinsicBoundsIfEmpty(drawable);
                        this.drawable.setResult(drawable);
                        Log.d("", this.drawable.toString());
                        Drawable drawable2 = this.drawable.getResult();
                        // Reads the stored result back and starts it if it is Animatable, so
                        // animated images play.
                        if (drawable2 instanceof Animatable) {
                            ((Animatable) drawable2).start();
                        }
                    }
                }
            }

            @Override
            public final void onError(Drawable drawable) {
                // An error drawable is shown only for a request that is still tracked; the removal
                // also ends tracking, so a cancelled request shows nothing.
                if (CoilAsyncDrawableLoader.this.disposables.remove(this.drawable) != null && drawable != null && this.drawable.isAttached()) {
                    DrawableUtils.applyIntrinsicBoundsIfEmpty(drawable);
                    this.drawable.setResult(drawable);
                }
            }

            @Override
            public final void onStart(Drawable drawable) {
                // The start drawable is applied without touching the map or the flag, so a later
                // success or error still replaces it.
                if (drawable != null && this.drawable.isAttached()) {
                    DrawableUtils.applyIntrinsicBoundsIfEmpty(drawable);
                    this.drawable.setResult(drawable);
                }
            }
        }
    }
}
