/*
 * Debug screen that shows how colors come out of a media item's image. onCreate reads the MediaID
 * extra into the view model and starts the query. Each emitted page with a banner or large cover
 * launches makeColors on that URL. makeColors loads the bitmap on the IO dispatcher, then lists
 * the quantized colors by pixel share and the scored colors as hex. Last, it tints the edit button
 * from MediaColors, posting every view change through runOnUiThread. binding is set in onCreate,
 * so it must run before any other method.
 */
package moe.galraria.aluminium.featuresexp.mediadetails.colors

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.Serializable
import moe.galraria.aluminium.databinding.ActivityMediaColorTestBinding
import moe.galraria.aluminium.dev.IntentBlueprint
import moe.galraria.aluminium.dev.colorStateList
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2ViewModel
import moe.galraria.aluminium.featuresexp.mediadetails.colors.colorutils.ContrastPolicy
import moe.galraria.aluminium.featuresexp.mediadetails.colors.colorutils.ColorTone
import moe.galraria.aluminium.featuresexp.mediadetails.colors.colorutils.pickTone
import moe.galraria.aluminium.featuresexp.userprofile.makeBitmap
import com.google.android.material.color.utilities.QuantizerCelebi
import moe.galraria.materialcolor.score.Score

@AndroidEntryPoint
class MediaColorTestActivity : Hilt_MediaColorTestActivity() {

    private val viewModel by viewModels<MediaPage2ViewModel>()
    lateinit var binding: ActivityMediaColorTestBinding

    /**
     * With threshold policy 2, a color that pickTone classes Light gets white text and one classed
     * Dark gets black.
     */
    fun updateButtonColors(color: Int) {
        binding.buttonEditEntry.backgroundTintList = color.colorStateList

        val textColors = when (color.pickTone(ContrastPolicy.Threshold(2))) {
            ColorTone.Light -> Color.WHITE
            ColorTone.Dark -> Color.BLACK
        }

        binding.buttonEditEntry.setTextColor(textColors)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate and before the content view is attached, so the layout
        // can draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        binding = ActivityMediaColorTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.sectionScore.textTitle.text = "Score"
        binding.sectionQuantize.textTitle.text = "Quiantize"
        binding.sectionWebsite.textTitle.text = "Website"

        // Only a missing extras bundle throws here; if the MediaID key is absent, getInt yields 0.
        viewModel.mediaId = intent.extras?.getInt("MediaID")!!
        viewModel.queryMediaInfo()

        // The banner takes precedence over the cover. Each emission starts a new extraction, and
        // views appended by makeColors accumulate rather than replace earlier ones.
        viewModel.mediaPage.observe(this) { page ->
            val media = page?.media ?: return@observe
            val url = media.bannerImage ?: media.coverImage.large ?: return@observe
            lifecycleScope.launch { makeColors(url) }
        }
    }

    internal suspend fun makeColors(url: String) = withContext(Dispatchers.IO) {
        val bitmap = makeBitmap(this@MediaColorTestActivity, url, false)
        // The cover is set even when bitmap is null, which clears the image before the null check
        // returns.
        runOnUiThread {
            binding.imageCover.setImageBitmap(bitmap)
        }

        bitmap ?: return@withContext

        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)

        val quantize = QuantizerCelebi.quantize(pixels, 128)
        // Each swatch shows its rank and its share of pixels; e.g. 2,500 of 10,000 pixels reads
        // "0: 25.0%".
        quantize.entries.sortedByDescending { it.value }.forEachIndexed { i, entry ->
            runOnUiThread {
                binding.linearQuantize.addView(TextView(this@MediaColorTestActivity).apply {
                    setBackgroundColor(entry.key)
                    text = "$i: ${entry.value * 100f / pixels.size}%"
                })
            }
        }

        val score = Score.rankColors(quantize)
        score.forEachIndexed { _, color ->
            runOnUiThread {
                binding.gridScore.addView(TextView(this@MediaColorTestActivity).apply {
                    setBackgroundColor(color as Int)
                    // %08X prints all eight ARGB hex digits, so an opaque color starts with FF.
                    text = String.format("#%08X", color)
                })
            }
        }

        // The button tint is posted after both swatch lists have been queued.
        MediaColors.from(url, bitmap).run {
            runOnUiThread {
                updateButtonColors(colorScore)
            }
        }
    }

    companion object {
        /**
         * Starts this activity with the given pairs; onCreate needs a MediaID Int among them.
         */
        fun start(context: Context, vararg extras: Pair<String, Serializable?>) =
            IntentBlueprint<MediaColorTestActivity>(MediaColorTestActivity::class.java, *extras).start(context)
    }
}
