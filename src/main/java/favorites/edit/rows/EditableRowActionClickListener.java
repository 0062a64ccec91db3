/*
 * One listener class serves two buttons of an editable row. Variant 0 runs the item's click
 * action, and any other variant runs its remove action, with no arguments in either case.
 */
package favorites.edit.rows;

import android.view.View;

import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.adapter.EditableRowItem;

public final class EditableRowActionClickListener implements View.OnClickListener {
  public final EditableRowItem item;
  public final int variant;

  public EditableRowActionClickListener(EditableRowItem item, int variant) {
    this.item = item;
    this.variant = variant;
  }

  @Override
  public void onClick(View view) {
    switch (variant) {
      case 0: {
        item.onClickAction.invoke();
        break;
      }
      default: {
        item.onRemoveAction.invoke();
        break;
      }
    }
  }
}
