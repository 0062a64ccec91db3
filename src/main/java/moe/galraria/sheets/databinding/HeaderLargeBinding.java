package moe.galraria.sheets.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds references to views of the header layout.
 */
public final class HeaderLargeBinding implements ViewBinding {
   public final MaterialButton button;
   public final FrameLayout rootLayout;
   
   public HeaderLargeBinding(FrameLayout rootLayout, MaterialButton button, TextView textView27) {
      this.rootLayout = rootLayout;
      this.button = button;
   }
   
   @Override
   public View getRoot() {
      // Returns the outermost layout view given to the constructor.
      return this.rootLayout;
   }
}
