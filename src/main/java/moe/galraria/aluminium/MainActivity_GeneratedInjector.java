/*
 * An empty marker type; the activity's generated component is cast to it during injection.
 */
package moe.galraria.aluminium;

public interface MainActivity_GeneratedInjector {
}
