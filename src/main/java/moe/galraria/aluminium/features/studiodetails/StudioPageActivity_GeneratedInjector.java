/*
 * Empty interface that the studio activity's component is cast to.
 */
package moe.galraria.aluminium.features.studiodetails;

public interface StudioPageActivity_GeneratedInjector
{
}
