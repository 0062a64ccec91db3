/*
 * Gives the preview animation listener types the names that the ContextDialog code uses.
 */
package moe.galraria.aluminium.core.presentation

/**
 * The listeners of a ContextDialog's preview transform: the start one slides the menu in, the end
 * one fires the dialog's previewCallback.
 */
typealias RunPreviewStartListener = PreviewAnimationStartListener

/**
 * Only an alias: any PreviewAnimationEndListener fits here.
 */
typealias RunPreviewEndListener = PreviewAnimationEndListener
