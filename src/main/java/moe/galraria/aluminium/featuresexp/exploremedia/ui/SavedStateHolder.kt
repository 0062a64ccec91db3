/*
 * Holds a SavedStateHandle and exposes it unchanged as a public property.
 */
package moe.galraria.aluminium.featuresexp.exploremedia.ui

import androidx.lifecycle.SavedStateHandle

class SavedStateHolder(val savedStateHandle: SavedStateHandle)
