/*
 * Holds the SavedStateHandle from which ReviewViewModel reads the review id.
 */
package moe.galraria.aluminium.featuresexp.review

import androidx.lifecycle.SavedStateHandle

class ReviewIdDelegate(val savedStateHandle: SavedStateHandle)
