/*
 * Owns the billing client for the donate screen and connects when created. Once setup succeeds, it
 * loads the donation products into history. Purchase outcomes reach purchaseState through
 * PurchaseUpdateListener, and the connection is closed when the view model is cleared.
 */
package moe.galraria.aluminium.features.settings.core.donate

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResult
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SettingsDonateViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Declared before billingClient so the listener already exists when the builder receives it.
     */
    private val purchaseListener = PurchaseUpdateListener(this)

    /**
     * enablePendingPurchases lets purchases in the PENDING state reach the listener.
     */
    val billingClient =
        BillingClient.newBuilder(application).setListener(purchaseListener).enablePendingPurchases().build()

    //todo not null
    val history by lazy { MutableLiveData<Donations?>() }

    val purchaseState by lazy { MutableLiveData<PurchaseState>() }

    init {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(p0: BillingResult) {
                if (p0.responseCode == BillingClient.BillingResponseCode.OK) {
                    viewModelScope.launch {
                        // If setup does not return OK, no query runs and history keeps no value.
                        val tiers = async { queryAvailableDonations(billingClient) }
                        history.value = Donations(tiers.await())
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                //todo handle here
            }

        })
    }

    /**
     * Holds the raw product query result, which carries both its billing result and the product
     * list.
     */
    data class Donations(val tiers: ProductDetailsResult) {
    }

    override fun onCleared() {
        billingClient.endConnection()
    }
}
