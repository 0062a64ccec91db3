/*
 * Inflates or wraps the dialog_pager layout and exposes its views as final fields, so callers can
 * reach each one without looking it up again. Both inflate overloads end in bind. bind looks up
 * every required child by id in a fixed order, and it either builds the binding or throws an
 * exception that names the first id it could not find. The root must be a FrameLayout. Two fields,
 * rootLayout and pageInput, are second names for the root and for textInputLayout, not separate
 * views.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import moe.galraria.aluminium.R;

/**
 * View binding for the dialog_pager layout.
 */
public final class DialogPagerBinding implements ViewBinding {
  /**
   * The FrameLayout passed to bind. getRoot returns it, and rootLayout points to this same object.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View touchOutside;

  @NonNull
  public final LinearLayout pagerLayout;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final LinearLayout rowFirstPage;

  @NonNull
  public final TextView rowFirstPageText;

  @NonNull
  public final LinearLayout rowLastPage;

  @NonNull
  public final TextView rowLastPageText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rowTypeInPage;

  @NonNull
  public final TextView pageIndicator;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputEditText textField;

  /**
   * Same object as rootView. The constructor assigns it instead of looking it up, so it can never
   * differ from getRoot().
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Same object as textInputLayout, so a change made through either field is seen through the
   * other.
   */
  @NonNull
  public final TextInputLayout pageInput;

  public DialogPagerBinding(@NonNull FrameLayout rootView, @NonNull View touchOutside,
      @NonNull LinearLayout pagerLayout, @NonNull MaterialCardView card,
      @NonNull LinearLayout rowFirstPage, @NonNull TextView rowFirstPageText,
      @NonNull LinearLayout rowLastPage, @NonNull TextView rowLastPageText,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rowTypeInPage,
      @NonNull TextView pageIndicator, @NonNull TextInputLayout textInputLayout,
      @NonNull TextInputEditText textField) {
    this.rootView = rootView;
    this.touchOutside = touchOutside;
    this.pagerLayout = pagerLayout;
    this.card = card;
    this.rowFirstPage = rowFirstPage;
    this.rowFirstPageText = rowFirstPageText;
    this.rowLastPage = rowLastPage;
    this.rowLastPageText = rowLastPageText;
    this.recyclerView = recyclerView;
    this.rowTypeInPage = rowTypeInPage;
    this.pageIndicator = pageIndicator;
    this.textInputLayout = textInputLayout;
    this.textField = textField;
    // rootLayout and pageInput reuse constructor arguments, which is why thirteen parameters fill
    // fifteen fields.
    this.rootLayout = rootView;
    this.pageInput = textInputLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup from which to build LayoutParams for the root,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build the root's LayoutParams, but always with attach
    // false. Attaching, when asked for, happens in the next step through addView.
    View root = inflater.inflate(R.layout.dialog_pager, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * The root is cast to FrameLayout only when the binding is built. A root of another type
   * therefore passes all twelve lookups and then fails with ClassCastException.
   */
  @NonNull
  public static DialogPagerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // The first null ends the search. Example: touchOutside, pagerLayout and card are found, but
    // rowFirstPage is absent. id holds R.id.rowFirstPage at the break, the remaining eight ids are
    // never searched, and the message names rowFirstPage.
    missingId: {
      id = R.id.touchOutside;
      View touchOutside = ViewBindings.findChildViewById(rootView, id);
      if (touchOutside == null) {
        break missingId;
      }

      id = R.id.pagerLayout;
      LinearLayout pagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagerLayout == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.rowFirstPage;
      LinearLayout rowFirstPage = ViewBindings.findChildViewById(rootView, id);
      if (rowFirstPage == null) {
        break missingId;
      }

      id = R.id.rowFirstPageText;
      TextView rowFirstPageText = ViewBindings.findChildViewById(rootView, id);
      if (rowFirstPageText == null) {
        break missingId;
      }

      id = R.id.rowLastPage;
      LinearLayout rowLastPage = ViewBindings.findChildViewById(rootView, id);
      if (rowLastPage == null) {
        break missingId;
      }

      id = R.id.rowLastPageText;
      TextView rowLastPageText = ViewBindings.findChildViewById(rootView, id);
      if (rowLastPageText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rowTypeInPage;
      LinearLayout rowTypeInPage = ViewBindings.findChildViewById(rootView, id);
      if (rowTypeInPage == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      TextView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textField;
      TextInputEditText textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new DialogPagerBinding((FrameLayout) rootView, touchOutside, pagerLayout, card,
          rowFirstPage, rowFirstPageText, rowLastPage, rowLastPageText, recyclerView,
          rowTypeInPage, pageIndicator, textInputLayout, textField);
    }
    // Each step assigns id before its lookup, so id still holds the failing view's id here.
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
