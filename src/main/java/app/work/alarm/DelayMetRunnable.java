/*
 * Runs one step on a DelayMetCommandHandler through LibraryAccess.libraryCall, naming startWork
 * for kind 0 and stopWork for any other kind.
 */
package app.work.alarm;

import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;
import app.callbacks.LibraryAccess;

public final class DelayMetRunnable implements java.lang.Runnable {
	// Selects which handler step this runnable performs.
	public final int kind;
	/**
	 * The handler is passed to libraryCall on every run; the same instance serves either step.
	 */
	public final DelayMetCommandHandler handler;

	public DelayMetRunnable(final androidx.work.impl.background.systemalarm.DelayMetCommandHandler handler, final int kind) {
		this.kind = kind;
		this.handler = handler;
	}

	@java.lang.Override
	public final void run() {
		switch (kind) {
			case 0: {
				LibraryAccess.libraryCall(handler, "startWork");
				return;
			}
			default: {
				LibraryAccess.libraryCall(handler, "stopWork");
				return;
			}
		}
	}
}
