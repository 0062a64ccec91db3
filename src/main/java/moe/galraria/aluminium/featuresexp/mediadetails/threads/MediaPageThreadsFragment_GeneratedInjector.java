/*
 * Empty type that Hilt_MediaPageThreadsFragment casts its fragment component to once per instance.
 */
package moe.galraria.aluminium.featuresexp.mediadetails.threads;

public interface MediaPageThreadsFragment_GeneratedInjector {
}
