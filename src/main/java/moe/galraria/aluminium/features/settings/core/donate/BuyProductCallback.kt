/*
 * Wraps one product as a no-argument action that starts the Play Billing purchase flow for it; the
 * outcome comes later to the billing client's purchases-updated listener and is not returned here.
 */
package moe.galraria.aluminium.features.settings.core.donate

import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.launch

class BuyProductCallback(private val activity: SettingsDonateActivity, private val product: ProductDetails) :
    Function0<Unit> {

    override fun invoke() {
        with(activity) {
            val product = product
            val billingFlowParmas = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(product)
                            .build()
                    )
                )

            // Runs in the view model's scope, whose main dispatcher keeps launchBillingFlow on the
            // UI thread; this@with is the activity the purchase sheet is shown over, and the
            // returned BillingResult is not read.
            viewModel.viewModelScope.launch {

                viewModel.billingClient.launchBillingFlow(this@with, billingFlowParmas.build())
            }
        }
    }

}
