/*
 * Supplies values or actions for the media page on demand by kind, reading colours, toggling the
 * favourite button, re-querying media, or building the app bar listener and pager adapter.
 */
package app.callbacks2

import moe.galraria.aluminium.featuresexp.mediadetails.MediaAppBarListener
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPagePagerAdapter

class MediaPageSupplier(
  val activity: MediaPage2Activity,
  val kind: Int,
) : () -> Any? {
  override fun invoke(): Any? {
    // Kinds 0 and 1 return null until the view model has colours.
    return when (kind) {
      0 -> {
        with(activity) {
          viewModel.currentColors?.smallTextColor
        }
      }
      1 -> {
        with(activity) {
          viewModel.currentColors?.smallTextIsDark
        }
      }
      2 -> {
        with(activity) {
          buttonFavorite.toggle()
        }
      }
      3 -> {
        with(activity) {
          // Kind 3 serves as the retry action in MediaPageHandler kind 1.
          viewModel.queryMediaInfo()
        }
        Unit
      }
      4 -> {
        with(activity) {
          MediaAppBarListener(
            this,
            toolbar,
            binding.header.optionalSubtitle,
            { MediaPageSupplier(activity, 0)() as Int? },
            { MediaPageSupplier(activity, 1)() as Boolean? },
          )
        }
      }
      else -> {
        with(activity) {
          val manager = supportFragmentManager
          viewModel
          MediaPagePagerAdapter(manager)
        }
      }
    }
  }
}
