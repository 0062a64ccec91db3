/*
 * Opens a full-screen viewer for a single image URL passed as the "url" extra. onCreate inflates
 * the layout, holds back the shared-element enter transition, then asks Coil to load the image,
 * and both the success and the error listener make the same SwitchRunnable call. A tap anywhere on
 * the root and the back button both end in dismissViewer.
 */
package moe.galraria.aluminium.featuresexp.imageviewer

import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import app.callbacks.SwitchRunnable
import coil.load
import moe.galraria.aluminium.databinding.ActivityImageViewerBinding

/**
 * Shows one image, from the "url" extra, over the whole screen. The shared-element transition
 * waits until the image has loaded; a tap or back closes the viewer.
 */
class ImageViewerActivity : AppCompatActivity() {

    lateinit var binding: ActivityImageViewerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Called before load starts, so the transition is already held when either listener fires.
        supportPostponeEnterTransition()
        binding.image.load(intent.getStringExtra("url")) {
            // The transition starts once the image is shown, or once it failed to load.
            listener(
                onSuccess = { _, _ -> SwitchRunnable(9, this@ImageViewerActivity).run() },
                onError = { _, _ -> SwitchRunnable(9, this@ImageViewerActivity).run() },
            )
        }
        binding.root.setOnClickListener { dismissViewer() }
        // Registered with this activity as its lifecycle owner, so the callback is removed when
        // the activity is destroyed.
        onBackPressedDispatcher.addCallback(this) { handleBack() }
    }

    fun handleBack() {
        dismissViewer()
    }

    /**
     * Closes the viewer, running the shared-element return transition when there is one.
     */
    fun dismissViewer() {
        supportFinishAfterTransition()
    }
}
