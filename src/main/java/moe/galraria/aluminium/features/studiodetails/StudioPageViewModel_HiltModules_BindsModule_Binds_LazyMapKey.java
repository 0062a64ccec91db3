/*
 * Declares one public integer constant named key, equal to zero.
 */
package moe.galraria.aluminium.features.studiodetails;

public abstract class StudioPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey
{
    public static final int key = 0;
}
