/*
 * Empty interface declaring no methods, so nothing is injected through it.
 */
package moe.galraria.aluminium.v1.features.push.clear;

public interface DismissBroadcastReceiver_GeneratedInjector {
}
