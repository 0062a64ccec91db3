/*
 * Empty interface that Hilt_MediaList2Activity casts its component to on first context.
 */
package moe.galraria.aluminium.features.medialistbrowser.ui;

public interface MediaList2Activity_GeneratedInjector {}
