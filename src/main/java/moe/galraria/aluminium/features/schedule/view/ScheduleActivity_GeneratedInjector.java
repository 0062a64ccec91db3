/*
 * Empty interface that Hilt_ScheduleActivity casts its component to on first context.
 */
package moe.galraria.aluminium.features.schedule.view;

public interface ScheduleActivity_GeneratedInjector {}
