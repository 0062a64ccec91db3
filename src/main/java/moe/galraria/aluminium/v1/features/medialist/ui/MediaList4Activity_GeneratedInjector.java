/*
 * Empty interface that the activity's generated component is cast to.
 */
package moe.galraria.aluminium.v1.features.medialist.ui;

public interface MediaList4Activity_GeneratedInjector {
}
