/*
 * Empty entry-point interface that the fragment base class casts its generated component to.
 */
package moe.galraria.aluminium.featuresexp.browse.picker.ui;

public interface BrowseFilterFragment_GeneratedInjector {
}
