/*
 * Chooses the donate screen's body from the billing state passed in. Product rows need both an OK
 * response and a non-empty product list. Anything else, including the null defaults, falls back to
 * one fixed row.
 */
package moe.galraria.aluminium.features.settings.core.donate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import app.about.compose.SettingsContentLambda
import app.compose2.DispatchingLambda
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import moe.galraria.aluminium.v1.features.settings.core.ui.SinglePreferenceGroup
import moe.galraria.aluminium.v1.features.settings.core.ui.UnheaderedPreferenceGroup

/**
 * The donations of the app that Play Billing offers: a row for each product, which starts its
 * purchase, or, while the store gives none (no result yet, an error, no products), the row that
 * says no donation options are available.
 */
@Composable
fun DonateScreenContent(billingResult: BillingResult? = null, availableProducts: List<ProductDetails>? = null) {
    // This composable must run inside SettingsDonateActivity; under any other context the cast
    // throws. Each product row is given this activity.
    val activity = LocalContext.current as SettingsDonateActivity
    // An OK response with an empty list takes the else branch, and so does a null result with
    // products.
    if (billingResult?.responseCode == BillingClient.BillingResponseCode.OK && !availableProducts.isNullOrEmpty()) {
        // Adds one slot per product, in list order. Each slot gives DispatchingLambda the
        // activity, selector 18 and that product's details.
        UnheaderedPreferenceGroup(
            *availableProducts.map<ProductDetails, @Composable () -> Unit> { details ->
                { DispatchingLambda(activity, 18, details).invoke(currentComposer, 0) }
            }.toTypedArray()
        )
    } else {
        SinglePreferenceGroup { SettingsContentLambda(24).invoke(currentComposer, 0) }
    }
}
