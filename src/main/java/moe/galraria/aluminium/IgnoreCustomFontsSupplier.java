package moe.galraria.aluminium;

import kotlin.jvm.functions.Function0;

/**
 * Answers synchronously by blocking the calling thread until the coroutine block completes.
 */
public final class IgnoreCustomFontsSupplier implements Function0<Boolean> {
	@Override
	public final Boolean invoke() {
		// The memo's initializer blocks the current thread until the stored flag is read.
		return AluminiumAppKt.getIgnoreCustomFontsMemo().getValue();
	}
}
