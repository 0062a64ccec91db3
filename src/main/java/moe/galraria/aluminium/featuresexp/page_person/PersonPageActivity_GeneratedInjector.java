/*
 * Empty interface that the activity's component is cast to before injection.
 */
package moe.galraria.aluminium.featuresexp.page_person;

public interface PersonPageActivity_GeneratedInjector {
}
