/*
 * Builds an EditableFavoritesFragment for one favorites category, chosen by the integer variant,
 * and passes it the user id read from the adapter.
 */
package app.favorites.viewer;

import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.api.heart.FavoriteType;
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.ViewerEditorAdapter;
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.fragment.EditableFavoritesFragment;

public final class EditableFavoritesFactory implements Function0<EditableFavoritesFragment> {
  public final ViewerEditorAdapter adapter;
  public final int variant;

  public EditableFavoritesFactory(ViewerEditorAdapter adapter, int variant) {
    this.adapter = adapter;
    this.variant = variant;
  }

  @Override
  public EditableFavoritesFragment invoke() {
    // Variants 0 to 3 pick Anime, Manga, Characters and Staff. Any other value, including
    // negatives, falls through to Studios. The adapter's user id is read each time invoke runs,
    // not when the factory is built.
    switch (variant) {
      case 0: {
        return new EditableFavoritesFragment(FavoriteType.Anime, adapter.getUserId());
      }
      case 1: {
        return new EditableFavoritesFragment(FavoriteType.Manga, adapter.getUserId());
      }
      case 2: {
        return new EditableFavoritesFragment(FavoriteType.Characters, adapter.getUserId());
      }
      case 3: {
        return new EditableFavoritesFragment(FavoriteType.Staff, adapter.getUserId());
      }
      default: {
        return new EditableFavoritesFragment(FavoriteType.Studios, adapter.getUserId());
      }
    }
  }
}
