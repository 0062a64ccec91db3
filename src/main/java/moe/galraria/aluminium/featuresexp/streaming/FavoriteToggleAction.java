package moe.galraria.aluminium.featuresexp.streaming;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Receives an item's id and its current favorite state and stores the opposite state.
 */
public final class FavoriteToggleAction implements Function2 {
   public final FavoriteStreamingViewModel viewModel;

   public FavoriteToggleAction(FavoriteStreamingViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object id, Object isFavorite) {
      int linkId = (Integer) id;
      // The incoming state is flipped, so passing true stores false. A null id or isFavorite
      // throws NullPointerException on unboxing.
      boolean newFavoriteState = !(Boolean) isFavorite;
      // Launching on the view model's scope ties the write to it, so clearing the view model
      // cancels a write still running.
      viewModel.setFavorite(newFavoriteState, linkId);
      return Unit.INSTANCE;
   }
}
