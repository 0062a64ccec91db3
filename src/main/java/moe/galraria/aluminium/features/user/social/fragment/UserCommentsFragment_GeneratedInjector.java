/*
 * Marker interface for the component; it declares no injection methods.
 */
package moe.galraria.aluminium.features.user.social.fragment;

public abstract interface UserCommentsFragment_GeneratedInjector
{
}
