package moe.galraria.aluminium.featuresexp.streaming;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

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
      BuildersKt.c(
              ViewModelKt.getViewModelScope(viewModel),
              null, null, new FavoriteStreamingViewModel$setFavorite$1(viewModel, newFavoriteState, linkId, null),
              3);
      return Unit.INSTANCE;
   }
}
