/*
 * Empty interface that the activity's component is cast to once.
 */
package moe.galraria.aluminium.featuresexp.user.list;

public interface UserListActivity_GeneratedInjector {
}
