/*
 * Stores every argument of one progress-batch attempt. Invoking the action calls
 * HomeViewModel.tryAddProgressBatch again with the same effect, batch index, offsets, counts and
 * retry count, plus retry instructions taken from the stored error.
 */
package moe.galraria.aluminium.features.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.core.data.api.medialist.EntryView;
import moe.galraria.aluminium.v1.features.batchAdd.BatchAddError;
import moe.galraria.aluminium.v1.features.batchAdd.BatchInstructions;
import moe.galraria.aluminium.v1.features.batchAdd.ProgressEffect;

public final class BatchAddProgressAction implements Function0<Unit> {
   public final BatchAddError error;
   public final ProgressEffect<EntryView> effect;
   public final int batchIndex;
   /**
    * Boxed, so it can hold null, unlike the int counters; the same holds for lastOffset.
    */
   public final Integer startOffset;
   public final int processedCount;
   public final int totalCount;
   public final Integer lastOffset;
   /**
    * Passed to tryAddProgressBatch as stored; invoke never changes it.
    */
   public final int retryCount;
   public final HomeViewModel viewModel;

   /**
    * The parameter order differs from the field order: the view model comes second, right after
    * the error, so callers passing arguments by position must follow this signature.
    */
   public BatchAddProgressAction(BatchAddError error, HomeViewModel viewModel, ProgressEffect<EntryView> effect, int batchIndex, Integer startOffset, int processedCount, int totalCount, Integer lastOffset, int retryCount) {
      this.error = error;
      this.viewModel = viewModel;
      this.effect = effect;
      this.batchIndex = batchIndex;
      this.startOffset = startOffset;
      this.processedCount = processedCount;
      this.totalCount = totalCount;
      this.lastOffset = lastOffset;
      this.retryCount = retryCount;
   }

   @Override
   public final Unit invoke() {
      // Retry instructions are read from error each time invoke runs, not when the action is built.
      BatchInstructions instructions = this.error.getRetryInstructions();
      HomeViewModel viewModel = this.viewModel;
      viewModel.tryAddProgressBatch(this.effect, this.batchIndex, instructions, this.startOffset, this.processedCount, this.totalCount, this.lastOffset, this.retryCount);
      return Unit.INSTANCE;
   }
}
