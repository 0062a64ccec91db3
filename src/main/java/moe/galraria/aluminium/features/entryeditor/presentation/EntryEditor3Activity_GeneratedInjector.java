/*
 * The activity's generated component is cast to this marker interface when injection runs.
 */
package moe.galraria.aluminium.features.entryeditor.presentation;

public interface EntryEditor3Activity_GeneratedInjector {
}
