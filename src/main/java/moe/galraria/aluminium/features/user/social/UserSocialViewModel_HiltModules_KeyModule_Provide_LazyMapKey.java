/*
 * A single public integer constant named key, fixed at zero.
 */
package moe.galraria.aluminium.features.user.social;

public abstract class UserSocialViewModel_HiltModules_KeyModule_Provide_LazyMapKey
{
    public static final int key = 0;
}
