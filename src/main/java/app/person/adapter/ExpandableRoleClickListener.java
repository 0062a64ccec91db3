/*
 * Toggles the expanded state of an expandable role item in a voice actor row when it is clicked,
 * passing the item, its context and the row binding to ExpandableRoleItem.toggleExpanded.
 */
package app.person.adapter;

import android.content.Context;
import android.view.View;

import moe.galraria.aluminium.databinding.ItemVoiceActorExpandableBinding;
import moe.galraria.aluminium.featuresexp.page_person.adapter.ExpandableRoleItem;

public final class ExpandableRoleClickListener implements View.OnClickListener {
	// Selects which of the click actions this listener performs.
	public final int kind;
	public final ExpandableRoleItem item;
	public final Context context;
	public final ItemVoiceActorExpandableBinding binding;

	public ExpandableRoleClickListener(final ExpandableRoleItem item, final Context context, final ItemVoiceActorExpandableBinding binding, final int kind) {
		this.kind = kind;
		this.item = item;
		this.context = context;
		this.binding = binding;
	}

	@Override
	public final void onClick(final View it) {
		final ExpandableRoleItem item = this.item;
		final Context context = this.context;
		final ItemVoiceActorExpandableBinding binding = this.binding;
		// Both branches make the same call, so kind 0 and every other kind behave the same.
		switch (kind) {
			case 0: {
				ExpandableRoleItem.toggleExpanded(item, context, binding);
				return;
			}
			default: {
				ExpandableRoleItem.toggleExpanded(item, context, binding);
				return;
			}
		}
	}
}
