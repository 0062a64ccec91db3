package moe.galraria.aluminium.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import moe.galraria.aluminium.core.ui.view.TextField;
import moe.galraria.aluminium.features.entryeditor.presentation.ScoreFieldView;
import moe.galraria.aluminium.ui.common.MaterialStepper;

/**
 * Holds the entry editor's views. There is no inflate method here, so every view must be supplied
 * to the constructor.
 */
public final class ActivityEntryEditorBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Chip primaryChip;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip secondaryChip;

  @NonNull
  public final TextField titleInput;

  @NonNull
  public final TextField descriptionInput;

  @NonNull
  public final TextField scoreInput;

  @NonNull
  public final TextField dateInput;

  @NonNull
  public final TextField noteInput;

  @NonNull
  public final MaterialCardView sectionCard;

  @NonNull
  public final MaterialCardView infoCard;

  @NonNull
  public final FrameLayout containerStart;

  @NonNull
  public final FrameLayout containerEnd;

  @NonNull
  public final MaterialCheckBox completedCheckBox;

  @NonNull
  public final MaterialCheckBox favoriteCheckBox;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final LinearLayout scoreRow;

  @NonNull
  public final LinearLayout statusRow;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final MaterialCardView summaryCard;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final MaterialCardView statsCard;

  @NonNull
  public final ScoreFieldView scoreField;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialCardView notesCard;

  @NonNull
  public final MaterialStepper yearStepper;

  @NonNull
  public final MaterialStepper monthStepper;

  @NonNull
  public final MaterialStepper dayStepper;

  @NonNull
  public final MaterialStepper ratingStepper;

  @NonNull
  public final MaterialSwitch publicSwitch;

  @NonNull
  public final MaterialSwitch favoriteSwitch;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  public ActivityEntryEditorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionButton, @NonNull Chip primaryChip, @NonNull ChipGroup chipGroup,
      @NonNull Chip secondaryChip, @NonNull ComposeView composeView,
      @NonNull TextField titleInput, @NonNull TextField descriptionInput,
      @NonNull TextField scoreInput, @NonNull TextField dateInput, @NonNull TextField noteInput,
      @NonNull MaterialCardView sectionCard, @NonNull MaterialCardView infoCard,
      @NonNull FrameLayout containerStart, @NonNull FrameLayout containerEnd,
      @NonNull MaterialCheckBox completedCheckBox, @NonNull MaterialCheckBox favoriteCheckBox,
      @NonNull ImageView coverImage, @NonNull ShapeableImageView avatarImage,
      @NonNull LinearLayout scoreRow, @NonNull LinearLayout statusRow,
      @NonNull LinearLayout actionRow, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout leftContainer,
      @NonNull FrameLayout rightContainer, @NonNull MaterialCardView summaryCard,
      @NonNull FrameLayout footerContainer, @NonNull FrameLayout headerContainer,
      @NonNull MaterialCardView statsCard, @NonNull ScoreFieldView scoreField,
      @NonNull NestedScrollView scrollView, @NonNull MaterialCardView notesCard,
      @NonNull MaterialStepper yearStepper, @NonNull MaterialStepper monthStepper,
      @NonNull MaterialStepper dayStepper, @NonNull MaterialStepper ratingStepper,
      @NonNull MaterialSwitch publicSwitch, @NonNull MaterialSwitch favoriteSwitch,
      @NonNull MaterialToolbar toolbar, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.primaryChip = primaryChip;
    this.chipGroup = chipGroup;
    this.secondaryChip = secondaryChip;
    // The TextField arguments come in title, description, score, date, note order.
    this.titleInput = titleInput;
    this.descriptionInput = descriptionInput;
    this.scoreInput = scoreInput;
    this.dateInput = dateInput;
    this.noteInput = noteInput;
    this.sectionCard = sectionCard;
    this.infoCard = infoCard;
    this.containerStart = containerStart;
    this.containerEnd = containerEnd;
    this.completedCheckBox = completedCheckBox;
    this.favoriteCheckBox = favoriteCheckBox;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.scoreRow = scoreRow;
    this.statusRow = statusRow;
    this.actionRow = actionRow;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    // leftContainer and rightContainer are separate from containerStart and containerEnd, and each
    // pair has its own argument slots.
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.summaryCard = summaryCard;
    this.footerContainer = footerContainer;
    this.headerContainer = headerContainer;
    this.statsCard = statsCard;
    this.scoreField = scoreField;
    this.scrollView = scrollView;
    this.notesCard = notesCard;
    // The steppers are taken in year, month, day, rating order.
    this.yearStepper = yearStepper;
    this.monthStepper = monthStepper;
    this.dayStepper = dayStepper;
    this.ratingStepper = ratingStepper;
    // publicSwitch precedes favoriteSwitch. favoriteSwitch and favoriteCheckBox are distinct
    // views.
    this.publicSwitch = publicSwitch;
    this.favoriteSwitch = favoriteSwitch;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
  }

  /**
   * Returns the stored root rather than doing a lookup.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
