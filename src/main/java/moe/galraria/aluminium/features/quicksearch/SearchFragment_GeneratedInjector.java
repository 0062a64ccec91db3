/*
 * Empty interface that Hilt_SearchFragment casts its component to on first attach.
 */
package moe.galraria.aluminium.features.quicksearch;

public interface SearchFragment_GeneratedInjector {}
