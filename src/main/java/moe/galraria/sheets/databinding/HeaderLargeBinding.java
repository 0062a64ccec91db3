/*
 * Holds typed references to a header layout's root FrameLayout, its MaterialButton and its title
 * TextView. bind looks up both children by id under a given root and wraps them. If either child
 * is missing, it throws NullPointerException naming that view's resource. The root is cast, so it
 * must be a FrameLayout.
 */
package moe.galraria.sheets.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import moe.galraria.aluminium.R;

public final class HeaderLargeBinding implements ViewBinding {
   public final MaterialButton button;
   public final FrameLayout rootLayout;

   public final TextView textTitle;
   
   /**
    * The view with id textView27 is stored as textTitle.
    */
   public HeaderLargeBinding(FrameLayout rootLayout, MaterialButton button, TextView textView27) {
      this.rootLayout = rootLayout;
      this.button = button;
      this.textTitle = textView27;
   }
   
   @Override
   public FrameLayout getRoot() {
      return this.rootLayout;
   }

   public static HeaderLargeBinding bind(View rootView) {
      // A missing child view breaks out of the block to report its resource name.
      int id;
      missingId: {
         id = R.id.button;
         MaterialButton button = ViewBindings.findChildViewById(rootView, id);
         if (button == null) {
            break missingId;
         }

         id = R.id.textView27;
         TextView textView27 = ViewBindings.findChildViewById(rootView, id);
         if (textView27 == null) {
            break missingId;
         }

         // Reached only when both lookups succeed. A root that is not a FrameLayout throws
         // ClassCastException here.
         return new HeaderLargeBinding((FrameLayout) rootView, button, textView27);
      }
      // id was assigned before each lookup, so it still names the view whose lookup returned null.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
