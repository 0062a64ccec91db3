/*
 * Empty interface that the activity's generated component is cast to.
 */
package moe.galraria.aluminium.v1.features.notifications.ui;

public interface NotificationActivity_GeneratedInjector {
}
