/*
 * Builds a product-details query for three fixed in-app donation IDs and runs it through the given
 * BillingClient, suspending until Play Billing answers.
 */
package moe.galraria.aluminium.features.settings.core.donate

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

public suspend fun queryAvailableDonations(client: BillingClient): ProductDetailsResult {
    // Every ID is queried as INAPP, so all three tiers are one-time products rather than
    // subscriptions.
    val products = listOf("donation_tier_1", "donation_tier_2", "donation_tier_3")
        .map { id ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(id)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }
    val params = QueryProductDetailsParams.newBuilder()
        .setProductList(products)
        .build()
    val result = client.queryProductDetails(params)
    return result
}
