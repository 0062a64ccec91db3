/*
 * Empty interface that the user social component is cast to.
 */
package moe.galraria.aluminium.features.user.social;

public interface UserSocialActivity_GeneratedInjector
{
}
