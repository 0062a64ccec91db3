/*
 * Shows a list of titled images one at a time, advancing on each tap. onCreate takes the image
 * list and the start position from ImageViewerExtraProvider, clamps the position into range and
 * keeps both in an ImagesAdapter, whose currentPosition is the only paging state. showCurrent
 * reads that position, sets the activity title and loads the image with Coil. Each tap moves the
 * position and calls showCurrent again. handleImageUrl enqueues a DownloadManager request for one
 * URL.
 */
package moe.galraria.aluminium.featuresexp.imageviewer

import android.app.DownloadManager
import android.net.Uri
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.getSystemService
import app.callbacks.SwitchRunnable
import app.imageviewer.ImageViewerExtraProvider
import coil.load
import moe.galraria.aluminium.databinding.ActivityImageViewerBinding
import moe.galraria.aluminium.featuresexp.imageviewer.utils.uniqueDownloadFile

/**
 * Shows a set of titled images, the "dict" extra, starting at the "pos" extra. A tap on the image
 * moves to the next one; back closes the viewer.
 */
class TabbedImageViewerActivity : AppCompatActivity() {

    lateinit var binding: ActivityImageViewerBinding

    lateinit var adapter: ImagesAdapter

    /**
     * The images as (title, url) pairs and the one shown.
     */
    class ImagesAdapter(val images: List<Pair<String?, String>>, var currentPosition: Int)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        @Suppress("UNCHECKED_CAST")
        val images = ImageViewerExtraProvider(this, 1)() as List<Pair<String?, String>>
        val position = ImageViewerExtraProvider(this, 0)() as Int
        /**
         * Clamps the position into the list's index range. With 3 images, a position of 5 becomes
         * 2 and -1 becomes 0; an empty list gives 0.
         */
        adapter = ImagesAdapter(images, position.coerceIn(0, (images.size - 1).coerceAtLeast(0)))

        supportPostponeEnterTransition()
        showCurrent()
        binding.image.setOnClickListener {
            if (adapter.images.isNotEmpty()) {
                // Wraps past the last image: with 3 images, position 2 goes to (2 + 1) % 3 = 0.
                adapter.currentPosition = (adapter.currentPosition + 1) % adapter.images.size
                showCurrent()
            }
        }
        onBackPressedDispatcher.addCallback(this) { handleBack() }
    }

    private fun showCurrent() {
        // getOrNull gives null for an empty list, so the title is cleared and load receives a null
        // URL.
        val image = adapter.images.getOrNull(adapter.currentPosition)
        title = image?.first
        binding.image.load(image?.second) {
            listener(
                onSuccess = { _, _ -> SwitchRunnable(10, this@TabbedImageViewerActivity).run() },
                onError = { _, _ -> SwitchRunnable(10, this@TabbedImageViewerActivity).run() },
            )
        }
    }

    /**
     * Saves the image at [url] to the downloads folder under a name not yet taken there.
     */
    fun handleImageUrl(url: String) {
        val uri = Uri.parse(url)
        val name = uri.lastPathSegment ?: "image"
        // Splits the name at its last dot: "cover.png" gives ("cover", ".png"), while "image",
        // which has no dot, gives ("image", ".jpg").
        val file = uniqueDownloadFile { name.substringBeforeLast('.') to ("." + name.substringAfterLast('.', "jpg")) }
        getSystemService<DownloadManager>()?.enqueue(
            DownloadManager.Request(uri).setDestinationUri(Uri.fromFile(file))
        )
    }

    fun handleBack() {
        dismissTabbedViewer()
    }

    fun dismissTabbedViewer() {
        supportFinishAfterTransition()
    }
}
