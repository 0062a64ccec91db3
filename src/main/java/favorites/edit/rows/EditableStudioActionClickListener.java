/*
 * One listener class serves two controls on an editable studio row. Variant 0 passes the item
 * itself to its drag action, and any other variant calls its remove action with no arguments.
 */
package favorites.edit.rows;

import android.view.View;

import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.adapter.EditableStudioItem;

public final class EditableStudioActionClickListener implements View.OnClickListener {
  public final EditableStudioItem item;
  public final int variant;

  public EditableStudioActionClickListener(EditableStudioItem item, int variant) {
    this.item = item;
    this.variant = variant;
  }

  @Override
  public void onClick(View view) {
    switch (variant) {
      case 0: {
        item.onDragAction.invoke(item);
        break;
      }
      default: {
        item.onRemoveAction.invoke();
        break;
      }
    }
  }
}
