/*
 * Declares only one public static int constant, key, equal to zero.
 */
package moe.galraria.aluminium.v1.features.notifications.ui;

public abstract class NotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int key = 0;
}
