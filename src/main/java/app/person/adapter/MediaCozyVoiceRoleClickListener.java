/*
 * Forwards a click on a voice role item to one of the item's handlers: kind 0 calls its change
 * handler and any other kind calls its click handler, discarding the result.
 */
package app.person.adapter;

import android.view.View;

import moe.galraria.aluminium.featuresexp.page_person.adapter.MediaCozyVoiceRoleItem;

public final class MediaCozyVoiceRoleClickListener implements View.OnClickListener {
	// Selects which of the click actions this listener performs.
	public final int kind;
	public final MediaCozyVoiceRoleItem item;

	public MediaCozyVoiceRoleClickListener(final MediaCozyVoiceRoleItem item, final int kind) {
		this.kind = kind;
		this.item = item;
	}

	@Override
	public final void onClick(final View v) {
		final MediaCozyVoiceRoleItem item = this.item;
		switch (kind) {
			case 0: {
				item.getOnChangeHandler().invoke();
				return;
			}
			default: {
				item.getClickHandler().invoke();
				return;
			}
		}
	}
}
