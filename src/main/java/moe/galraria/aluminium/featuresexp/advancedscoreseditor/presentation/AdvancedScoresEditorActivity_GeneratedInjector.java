/*
 * Marker interface for the activity's component; it declares no injection methods.
 */
package moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation;

public abstract interface AdvancedScoresEditorActivity_GeneratedInjector
{
}
