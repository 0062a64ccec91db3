/*
 * Abstract type with a single int constant, value, set to zero.
 */
package moe.galraria.aluminium.features.schedule.view;

public abstract class ScheduleViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int value = 0;
}
