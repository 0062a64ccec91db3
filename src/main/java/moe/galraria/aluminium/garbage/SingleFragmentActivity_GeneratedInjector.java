/*
 * Empty interface that the activity's generated component is cast to.
 */
package moe.galraria.aluminium.garbage;

public interface SingleFragmentActivity_GeneratedInjector {
}
