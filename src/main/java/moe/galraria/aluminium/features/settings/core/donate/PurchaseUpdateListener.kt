/*
 * Receives purchase updates from the billing client and turns them into values of the view model's
 * purchaseState, which is this listener's only output. Each update is handled in a coroutine on
 * the view model's scope. An OK response walks the purchases and handles each one in its own child
 * coroutine. Other response codes map straight to a cancelled, billing-unavailable or error state.
 */
package moe.galraria.aluminium.features.settings.core.donate

import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.consumePurchase
import kotlinx.coroutines.launch

class PurchaseUpdateListener(
    private val viewModel: SettingsDonateViewModel
) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        viewModel.viewModelScope.launch {
            when (result.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // A null or empty purchase list with an OK response leaves purchaseState
                    // unchanged.
                    purchases?.forEach {
                        suspend fun handlePurchase(purchase: Purchase) {
                            // Purchase states become small codes: PURCHASED is 1 and PENDING is 2.
                            // UNSPECIFIED_STATE and any other value fall to 0, which is reported
                            // as an error.
                            val state = when (purchase.purchaseState) {
                                Purchase.PurchaseState.PURCHASED -> 1
                                Purchase.PurchaseState.UNSPECIFIED_STATE -> 0
                                Purchase.PurchaseState.PENDING -> 2
                                else -> 0
                            }

                            // This launch uses the outer coroutine's scope, so handlePurchase
                            // returns at once and several purchases run side by side; whichever
                            // finishes last sets the final state.
                            launch {
                                when (state) {
                                    // The error carries the overall OK result, not anything
                                    // specific to this purchase.
                                    0 -> viewModel.purchaseState.value = PurchaseState.Error(result)
                                    1 -> {
                                        // Consuming suspends until the billing client answers and
                                        // makes the product purchasable again; Success is set only
                                        // if consumption returns OK, and otherwise the state is
                                        // left as it was.
                                        val result2 = viewModel.billingClient
                                            .consumePurchase(
                                                ConsumeParams.newBuilder()
                                                    .setPurchaseToken(purchase.purchaseToken)
                                                    .build()
                                            )

                                        if (result2.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                            viewModel.purchaseState.value = PurchaseState.Success
                                        }
                                    }
                                    2 -> viewModel.purchaseState.value = PurchaseState.Pending
                                }
                            }
                        }
                        handlePurchase(purchase = it)
                    }
                }
                BillingClient.BillingResponseCode.USER_CANCELED -> {
                    viewModel.purchaseState.value = PurchaseState.Cancelled
                }
                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                    viewModel.purchaseState.value =
                        PurchaseState.BillingError
                }
                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                BillingClient.BillingResponseCode.DEVELOPER_ERROR,
                BillingClient.BillingResponseCode.ERROR -> {
                    viewModel.purchaseState.value = PurchaseState.Error(result)
                }
                else -> {
                    viewModel.purchaseState.value = PurchaseState.Error(result)
                }
            }
        }
    }
}
