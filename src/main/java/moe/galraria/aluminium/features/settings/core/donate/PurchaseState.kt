/*
 * A sealed set of purchase outcomes in which only Error carries a BillingResult; the other four
 * are singletons.
 */
package moe.galraria.aluminium.features.settings.core.donate

import com.android.billingclient.api.BillingResult

public sealed interface PurchaseState {
    public object Success : PurchaseState
    public object Pending : PurchaseState
    public object Cancelled : PurchaseState
    public data class Error(val result: BillingResult) : PurchaseState
    public object BillingError : PurchaseState
}
