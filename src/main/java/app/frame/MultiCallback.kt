/*
 * MultiCallback is one class that implements several single-method callback interfaces, with an
 * index that picks a variant in invoke and group. invoke maps a double component through one of
 * two piecewise curves or returns it unchanged. group adds an incoming notification to a list of
 * UI notifications, either by appending it or by merging it into a Social entry. The other
 * callbacks ignore index: bottom padding from system-bar insets, clamping of absolute corner
 * sizes, logging of a reply reason from an activity result, and pass-through text, length and
 * image-listener hooks. The class keeps no state apart from index.
 */
package app.frame

import android.os.Build
import android.text.Editable
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import coil.EventListener
import coil.request.ImageRequest
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.ClampedCornerSize
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputLayout
import moe.galraria.aluminium.api.notification.Notification
import moe.galraria.aluminium.features.texteditor.MessageUser
import moe.galraria.aluminium.features.texteditor.ReplyReason
import moe.galraria.aluminium.features.texteditor.WriteStatus
import moe.galraria.aluminium.v1.features.notifications.domain.Folder
import moe.galraria.aluminium.v1.features.notifications.domain.GroupingOptions
import moe.galraria.aluminium.v1.features.notifications.domain.UiNotification
import moe.galraria.aluminium.v1.features.notifications.domain.addToGroup
import moe.galraria.aluminium.v1.features.notifications.domain.isGroupable
import moe.galraria.aluminium.v1.features.notifications.domain.toUiNotification
import kotlin.math.abs
import kotlin.math.pow
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class MultiCallback(val index: Int) : VisualTransformation, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, OnApplyWindowInsetsListener, Folder, EventListener.Factory, ActivityResultCallback<ActivityResult> {

    // 9: sRGB linear -> encoded, 10: sRGB encoded -> linear, otherwise identity
    fun invoke(d: Double): Double {
        return when (index) {
            9 -> {
                // The curve works on the magnitude and copySign puts the input's sign back, so
                // negative inputs map to the negative of the positive result.
                val magnitude = abs(d)
                // Below the threshold a straight linear segment is used, and at or above it the
                // power curve.
                Math.copySign(if (magnitude >= 0.0031308049535603718) (magnitude.pow(0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991 else magnitude / 0.07739938080495357, d)
            }
            10 -> {
                val magnitude = abs(d)
                // This is the inverse mapping: a scaled linear segment below the threshold and a
                // power curve above it.
                Math.copySign(if (magnitude >= 0.04045) (0.9478672985781991 * magnitude + 0.05213270142180095).pow(2.4) else magnitude * 0.07739938080495357, d)
            }
            else -> d
        }
    }

    override fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())
        // Only the bottom padding changes, and the other three sides keep their current values.
        // The insets are returned unconsumed, so child views still receive them.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets.bottom)
        return windowInsetsCompat
    }

    override fun apply(obj: CornerSize): CornerSize {
        return when (obj) {
            is AbsoluteCornerSize -> ClampedCornerSize(obj.cornerSize)
            else -> obj
        }
    }

    override fun group(groupingOptions: GroupingOptions, list: List<UiNotification>, notification: Notification, flag: Boolean): ArrayList<UiNotification> {
        return when (index) {
            5 -> {
                // Index 5 never groups and always appends a new entry.
                ArrayList(list + notification.toUiNotification(flag))
            }

            6 -> {
                // list.last() throws NoSuchElementException on an empty list, so index 6 and the
                // default branch need at least one entry.
                val uiNotification = list.last()
                // Index 6 only tries to merge into the last entry, replacing it with the grown
                // group.
                if ((uiNotification is UiNotification.Social) && isGroupable(groupingOptions, notification, uiNotification)) {
                    val cut = list.dropLast(1)
                    ArrayList(cut + addToGroup(uiNotification, notification, flag))
                } else {
                    val add = list + notification.toUiNotification(flag)
                    ArrayList(add)
                }
            }

            else -> {
                // Only the first matching social entry within the grouping window absorbs the notification
                var grouped = false
                val result = ArrayList<UiNotification>(list.size)
                for (item in list) {
                    var uiNotification = item
                    if (!grouped) {
                        if ((uiNotification is UiNotification.Social) &&
                            abs(notification.createdAt - uiNotification.head.notification.createdAt).toDuration(DurationUnit.SECONDS) < groupingOptions.groupWithin &&
                            isGroupable(groupingOptions, notification, uiNotification)
                        ) {
                            uiNotification = addToGroup(uiNotification, notification, flag)
                            grouped = true
                        }
                    }
                    result.add(uiNotification)
                }
                if (grouped) {
                    result
                } else {
                    // When no entry inside the window matched, the code falls back to the index 6
                    // rule of merging into the last entry or appending.
                    val last = result.last()
                    if ((last is UiNotification.Social) && isGroupable(groupingOptions, notification, last)) {
                        val cut = result.dropLast(1)
                        ArrayList(cut + addToGroup(last, notification, flag))
                    } else {
                        ArrayList(result + notification.toUiNotification(flag))
                    }
                }
            }
        }
    }

    override fun onActivityResult(activityResult: ActivityResult) {
        // Only result code 2 is handled, and every other result is ignored.
        if (activityResult.resultCode == 2) {
            val intent = activityResult.data
            val extras = intent?.extras
            val reason = if (extras != null) {
                if (Build.VERSION.SDK_INT >= 33) {
                    // From API 33 the typed getSerializable returns null when the value is not a
                    // ReplyReason, while older releases need the untyped call and the manual type
                    // check below.
                    extras.getSerializable("Reason", ReplyReason::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    val serializable = extras.getSerializable("Reason")
                    if (serializable !is ReplyReason) {
                        null
                    } else {
                        serializable
                    }
                }
            } else {
                null
            }
            when (reason) {
                is MessageUser, WriteStatus -> {
                    Log.d("TAG", "reason is " + reason)
                }
                else -> {}
            }
        }
    }

    /**
     * The text is shown unchanged, and the identity offset mapping keeps cursor positions
     * one-to-one.
     */
    override fun filter(text: AnnotatedString): TransformedText = TransformedText(text, OffsetMapping.Identity)

    /**
     * A null Editable counts as zero characters.
     */
    override fun countLength(text: Editable?): Int = text?.length ?: 0

    /**
     * Every image request gets the no-op listener, so no load events are observed.
     */
    override fun create(request: ImageRequest): EventListener = EventListener.NONE

}
