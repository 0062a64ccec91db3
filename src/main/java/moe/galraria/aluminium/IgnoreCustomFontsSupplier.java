package moe.galraria.aluminium;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.sync.Semaphore;

/**
 * Answers synchronously by blocking the calling thread until the coroutine block completes.
 */
public final class IgnoreCustomFontsSupplier implements Function0<Boolean> {
	@Override
	public final Boolean invoke() {
		Semaphore semaphore = AluminiumAppKt.semaphore;
		AluminiumAppKt$ignoreCustomFontsMemo$2$1 block = new AluminiumAppKt$ignoreCustomFontsMemo$2$1(2, null);
		// runBlocking keeps the current thread busy until the block returns. The cast assumes the
		// block yields a Boolean.
		Boolean result = (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
		return result;
	}
}
