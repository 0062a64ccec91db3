/*
 * Shows a billing ProductDetails as text through ComposeBridge: mode 0 gives its name, and any
 * other mode gives its one-time purchase price in the primary color.
 */
package app.donate

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import com.android.billingclient.api.ProductDetails
import settings.compose.ComposeBridge

class ProductTextComposable(
    val details: ProductDetails,
    val mode: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) = ComposeBridge.compose(p1, p2) {
        // A product without one-time offer details shows an empty price rather than failing.
        when (mode) {
            0 -> Text(text = details.name)
            else -> Text(
                text = details.oneTimePurchaseOfferDetails?.formattedPrice ?: "",
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }
}
