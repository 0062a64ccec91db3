/*
 * Declares a single compile-time int constant, keyValue, and nothing more.
 */
package moe.galraria.aluminium.featuresexp.page_person;

public abstract class PersonPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int keyValue = 0;
}
