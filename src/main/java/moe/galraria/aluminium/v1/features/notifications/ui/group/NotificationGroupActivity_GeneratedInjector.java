/*
 * Declares the inject method that the activity's component is cast to;
 * NotificationGroupInjectionListener calls it.
 */
package moe.galraria.aluminium.v1.features.notifications.ui.group;

public interface NotificationGroupActivity_GeneratedInjector {
   void inject(NotificationGroupActivity activity);
}
