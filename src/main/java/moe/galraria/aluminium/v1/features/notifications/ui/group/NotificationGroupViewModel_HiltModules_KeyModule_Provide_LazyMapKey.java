/*
 * Abstract holder of a single compile-time int constant, KEY, equal to 0.
 */
package moe.galraria.aluminium.v1.features.notifications.ui.group;

public abstract class NotificationGroupViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
   public static final int KEY = 0;
}
