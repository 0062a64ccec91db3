/*
 * Holds references to the named views of the entry editor layout: a CoordinatorLayout root with a
 * toolbar, chips, text fields, cards, steppers, switches, rows, a scroll view, a RecyclerView and
 * a ComposeView. The inflate overloads inflate the layout and pass its root to bind, which looks
 * up each id in a fixed order and stops at the first one not found, throwing NullPointerException
 * with that resource name. When every id is found, bind hands the views to the constructor, whose
 * parameter order differs from the field order, and each view is stored in a final field.
 */
package moe.galraria.aluminium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import moe.galraria.aluminium.R;
import moe.galraria.aluminium.core.ui.view.TextField;
import moe.galraria.aluminium.features.entryeditor.presentation.ScoreFieldView;
import moe.galraria.aluminium.ui.common.MaterialStepper;

/**
 * Holds the entry editor's views.
 */
public final class ActivityEntryEditorBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CoordinatorLayout; getRoot returns it.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Looked up by R.id.actionButton, an id separate from buttonSave, so the two fields hold
   * different views.
   */
  @NonNull
  public final Button actionButton;

  /**
   * primaryChip and secondaryChip are looked up on either side of chipGroup, each by its own id;
   * nothing here links them to that group.
   */
  @NonNull
  public final Chip primaryChip;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip secondaryChip;

  /**
   * The five TextField inputs, titleInput through noteInput, are all checked in bind before any
   * card, so a missing input is reported ahead of a missing card.
   */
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

  /**
   * containerStart, containerEnd, leftContainer, rightContainer, footerContainer and
   * headerContainer are six FrameLayouts, each found by its own id.
   */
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

  /**
   * scoreRow, statusRow and actionRow are LinearLayouts found in that order; rowChapters through
   * rowPrivate further down are a separate group with their own ids.
   */
  @NonNull
  public final LinearLayout scoreRow;

  @NonNull
  public final LinearLayout statusRow;

  @NonNull
  public final LinearLayout actionRow;

  /**
   * A LinearProgressIndicator under R.id.progressIndicator; the custom list editor binding maps
   * the same id to a CircularProgressIndicator.
   */
  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final FrameLayout rightContainer;

  /**
   * summaryCard is checked after the side containers, and statsCard and notesCard follow before
   * the steppers.
   */
  @NonNull
  public final MaterialCardView summaryCard;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final MaterialCardView statsCard;

  /**
   * Found by R.id.scoreField; scoreFieldView below is a separate ScoreFieldView found by its own
   * id.
   */
  @NonNull
  public final ScoreFieldView scoreField;

  /**
   * The NestedScrollView found below the root by R.id.scrollView, not the root itself.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialCardView notesCard;

  /**
   * Four MaterialStepper fields found by the year, month, day and rating ids; the three stepper
   * fields further down use different ids.
   */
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

  /**
   * Looked up as a child of the root, so the toolbar is never the root view.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  /**
   * Declared late among the fields, but passed sixth to the constructor, right after
   * secondaryChip, and looked up fifth in bind.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * Typed as MaterialButton, unlike actionButton, which is a plain Button.
   */
  @NonNull
  public final MaterialButton buttonSave;

  /**
   * Found by the snake_case ids chip_start_date and chip_finish_date, unlike the camelCase ids
   * used elsewhere in bind.
   */
  @NonNull
  public final Chip chipStartDate;

  @NonNull
  public final Chip chipFinishDate;

  /**
   * A TextField separate from noteInput; each has its own id and both must be present.
   */
  @NonNull
  public final TextField fieldNotes;

  @NonNull
  public final TextField fieldRepeats;

  @NonNull
  public final LinearLayout holderProgressVolumes;

  @NonNull
  public final ImageView iconStatus;

  /**
   * Found by R.id.ivMediaCover, separate from coverImage and avatarImage, which each have their
   * own ids.
   */
  @NonNull
  public final ShapeableImageView ivMediaCover;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout rowChapters;

  @NonNull
  public final LinearLayout rowDelete;

  @NonNull
  public final LinearLayout rowEpisodes;

  @NonNull
  public final LinearLayout rowHide;

  @NonNull
  public final LinearLayout rowPrivate;

  @NonNull
  public final ScoreFieldView scoreFieldView;

  @NonNull
  public final LinearLayout statusSelector;

  @NonNull
  public final MaterialStepper stepperChapters;

  @NonNull
  public final MaterialStepper stepperEpisodes;

  @NonNull
  public final MaterialStepper stepperRepeats;

  /**
   * switchHide and switchPrivate are separate from publicSwitch and favoriteSwitch, each with its
   * own id.
   */
  @NonNull
  public final MaterialSwitch switchHide;

  @NonNull
  public final MaterialSwitch switchPrivate;

  @NonNull
  public final TextView tvActionIndicator;

  @NonNull
  public final TextView tvMediaTitle;

  @NonNull
  public final TextView tvStatus;

  /**
   * The parameters after rootView follow bind's lookup order, which puts composeView right after
   * secondaryChip, while the assignments below follow field order. Adding a view means adding a
   * parameter, a field, an assignment and a lookup, and keeping the argument list in bind aligned
   * by position, since many parameters share a type and a swap would still compile.
   */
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
      @NonNull TextView hintText,
      @NonNull MaterialButton buttonSave,
      @NonNull Chip chipStartDate,
      @NonNull Chip chipFinishDate,
      @NonNull TextField fieldNotes,
      @NonNull TextField fieldRepeats,
      @NonNull LinearLayout holderProgressVolumes,
      @NonNull ImageView iconStatus,
      @NonNull ShapeableImageView ivMediaCover,
      @NonNull LinearLayout linear,
      @NonNull LinearLayout rowChapters,
      @NonNull LinearLayout rowDelete,
      @NonNull LinearLayout rowEpisodes,
      @NonNull LinearLayout rowHide,
      @NonNull LinearLayout rowPrivate,
      @NonNull ScoreFieldView scoreFieldView,
      @NonNull LinearLayout statusSelector,
      @NonNull MaterialStepper stepperChapters,
      @NonNull MaterialStepper stepperEpisodes,
      @NonNull MaterialStepper stepperRepeats,
      @NonNull MaterialSwitch switchHide,
      @NonNull MaterialSwitch switchPrivate,
      @NonNull TextView tvActionIndicator,
      @NonNull TextView tvMediaTitle,
      @NonNull TextView tvStatus) {
    // Each parameter is stored as is in the field of the same name; non-null is enforced only by
    // the checks in bind, not here.
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.primaryChip = primaryChip;
    this.chipGroup = chipGroup;
    this.secondaryChip = secondaryChip;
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
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.summaryCard = summaryCard;
    this.footerContainer = footerContainer;
    this.headerContainer = headerContainer;
    this.statsCard = statsCard;
    this.scoreField = scoreField;
    this.scrollView = scrollView;
    this.notesCard = notesCard;
    this.yearStepper = yearStepper;
    this.monthStepper = monthStepper;
    this.dayStepper = dayStepper;
    this.ratingStepper = ratingStepper;
    this.publicSwitch = publicSwitch;
    this.favoriteSwitch = favoriteSwitch;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.composeView = composeView;
    this.buttonSave = buttonSave;
    this.chipStartDate = chipStartDate;
    this.chipFinishDate = chipFinishDate;
    this.fieldNotes = fieldNotes;
    this.fieldRepeats = fieldRepeats;
    this.holderProgressVolumes = holderProgressVolumes;
    this.iconStatus = iconStatus;
    this.ivMediaCover = ivMediaCover;
    this.linear = linear;
    this.rowChapters = rowChapters;
    this.rowDelete = rowDelete;
    this.rowEpisodes = rowEpisodes;
    this.rowHide = rowHide;
    this.rowPrivate = rowPrivate;
    this.scoreFieldView = scoreFieldView;
    this.statusSelector = statusSelector;
    this.stepperChapters = stepperChapters;
    this.stepperEpisodes = stepperEpisodes;
    this.stepperRepeats = stepperRepeats;
    this.switchHide = switchHide;
    this.switchPrivate = switchPrivate;
    this.tvActionIndicator = tvActionIndicator;
    this.tvMediaTitle = tvMediaTitle;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns rootView, the same object bind received, typed as View as the ViewBinding interface
    // requires.
    return rootView;
  }

  /**
   * Looks up each required id below rootView in turn; the first lookup that yields null jumps past
   * the return to the throw, so one call reports at most one missing id. rootView must be a
   * CoordinatorLayout, or the cast in the final return throws ClassCastException.
   */
  @NonNull
  public static ActivityEntryEditorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Ids are tried in the constructor's parameter order; for example, if both titleInput and
      // toolbar are absent, titleInput is tried first and is the one named in the exception.
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The chips come right after actionButton, primaryChip then chipGroup then secondaryChip, so
      // a missing chipGroup is reported ahead of a missing secondaryChip.
      id = R.id.primaryChip;
      Chip primaryChip = ViewBindings.findChildViewById(rootView, id);
      if (primaryChip == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.secondaryChip;
      Chip secondaryChip = ViewBindings.findChildViewById(rootView, id);
      if (secondaryChip == null) {
        break missingId;
      }

      // ComposeView is checked here, fifth, matching its place in the constructor rather than its
      // place among the fields.
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The lookup is generic, so a view whose real class differs from the declared type fails
      // with ClassCastException at this assignment, not as a missing id.
      id = R.id.titleInput;
      TextField titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.descriptionInput;
      TextField descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.scoreInput;
      TextField scoreInput = ViewBindings.findChildViewById(rootView, id);
      if (scoreInput == null) {
        break missingId;
      }

      id = R.id.dateInput;
      TextField dateInput = ViewBindings.findChildViewById(rootView, id);
      if (dateInput == null) {
        break missingId;
      }

      id = R.id.noteInput;
      TextField noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      // Card and container lookups are mixed with other types, so this order, not the type,
      // decides which missing id is reported first.
      id = R.id.sectionCard;
      MaterialCardView sectionCard = ViewBindings.findChildViewById(rootView, id);
      if (sectionCard == null) {
        break missingId;
      }

      id = R.id.infoCard;
      MaterialCardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.containerStart;
      FrameLayout containerStart = ViewBindings.findChildViewById(rootView, id);
      if (containerStart == null) {
        break missingId;
      }

      id = R.id.containerEnd;
      FrameLayout containerEnd = ViewBindings.findChildViewById(rootView, id);
      if (containerEnd == null) {
        break missingId;
      }

      id = R.id.completedCheckBox;
      MaterialCheckBox completedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (completedCheckBox == null) {
        break missingId;
      }

      id = R.id.favoriteCheckBox;
      MaterialCheckBox favoriteCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCheckBox == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.scoreRow;
      LinearLayout scoreRow = ViewBindings.findChildViewById(rootView, id);
      if (scoreRow == null) {
        break missingId;
      }

      id = R.id.statusRow;
      LinearLayout statusRow = ViewBindings.findChildViewById(rootView, id);
      if (statusRow == null) {
        break missingId;
      }

      id = R.id.actionRow;
      LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.leftContainer;
      FrameLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      FrameLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.summaryCard;
      MaterialCardView summaryCard = ViewBindings.findChildViewById(rootView, id);
      if (summaryCard == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.statsCard;
      MaterialCardView statsCard = ViewBindings.findChildViewById(rootView, id);
      if (statsCard == null) {
        break missingId;
      }

      // Looked up by R.id.scoreField; scoreFieldView is looked up much later by its own id, so a
      // layout that has only one of them fails at one of the two checks.
      id = R.id.scoreField;
      ScoreFieldView scoreField = ViewBindings.findChildViewById(rootView, id);
      if (scoreField == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.notesCard;
      MaterialCardView notesCard = ViewBindings.findChildViewById(rootView, id);
      if (notesCard == null) {
        break missingId;
      }

      id = R.id.yearStepper;
      MaterialStepper yearStepper = ViewBindings.findChildViewById(rootView, id);
      if (yearStepper == null) {
        break missingId;
      }

      id = R.id.monthStepper;
      MaterialStepper monthStepper = ViewBindings.findChildViewById(rootView, id);
      if (monthStepper == null) {
        break missingId;
      }

      id = R.id.dayStepper;
      MaterialStepper dayStepper = ViewBindings.findChildViewById(rootView, id);
      if (dayStepper == null) {
        break missingId;
      }

      id = R.id.ratingStepper;
      MaterialStepper ratingStepper = ViewBindings.findChildViewById(rootView, id);
      if (ratingStepper == null) {
        break missingId;
      }

      id = R.id.publicSwitch;
      MaterialSwitch publicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (publicSwitch == null) {
        break missingId;
      }

      id = R.id.favoriteSwitch;
      MaterialSwitch favoriteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // buttonSave must be a MaterialButton, while actionButton, checked first, only needs to be a
      // Button.
      id = R.id.buttonSave;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      // The date chips use snake_case ids, so renaming them in the layout without changing these
      // references would leave the R.id constants undefined and the build would fail.
      id = R.id.chip_start_date;
      Chip chipStartDate = ViewBindings.findChildViewById(rootView, id);
      if (chipStartDate == null) {
        break missingId;
      }

      id = R.id.chip_finish_date;
      Chip chipFinishDate = ViewBindings.findChildViewById(rootView, id);
      if (chipFinishDate == null) {
        break missingId;
      }

      // From here to the end the lookups follow alphabetical id order, fieldNotes through
      // tvStatus, which shows where a new id would fit.
      id = R.id.fieldNotes;
      TextField fieldNotes = ViewBindings.findChildViewById(rootView, id);
      if (fieldNotes == null) {
        break missingId;
      }

      id = R.id.fieldRepeats;
      TextField fieldRepeats = ViewBindings.findChildViewById(rootView, id);
      if (fieldRepeats == null) {
        break missingId;
      }

      id = R.id.holderProgressVolumes;
      LinearLayout holderProgressVolumes = ViewBindings.findChildViewById(rootView, id);
      if (holderProgressVolumes == null) {
        break missingId;
      }

      id = R.id.iconStatus;
      ImageView iconStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconStatus == null) {
        break missingId;
      }

      id = R.id.ivMediaCover;
      ShapeableImageView ivMediaCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaCover == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.rowChapters;
      LinearLayout rowChapters = ViewBindings.findChildViewById(rootView, id);
      if (rowChapters == null) {
        break missingId;
      }

      id = R.id.rowDelete;
      LinearLayout rowDelete = ViewBindings.findChildViewById(rootView, id);
      if (rowDelete == null) {
        break missingId;
      }

      id = R.id.rowEpisodes;
      LinearLayout rowEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (rowEpisodes == null) {
        break missingId;
      }

      id = R.id.rowHide;
      LinearLayout rowHide = ViewBindings.findChildViewById(rootView, id);
      if (rowHide == null) {
        break missingId;
      }

      id = R.id.rowPrivate;
      LinearLayout rowPrivate = ViewBindings.findChildViewById(rootView, id);
      if (rowPrivate == null) {
        break missingId;
      }

      // Distinct from scoreField, which is checked earlier; both must exist.
      id = R.id.scoreFieldView;
      ScoreFieldView scoreFieldView = ViewBindings.findChildViewById(rootView, id);
      if (scoreFieldView == null) {
        break missingId;
      }

      id = R.id.statusSelector;
      LinearLayout statusSelector = ViewBindings.findChildViewById(rootView, id);
      if (statusSelector == null) {
        break missingId;
      }

      // stepperChapters, stepperEpisodes and stepperRepeats are separate from the year, month, day
      // and rating steppers looked up before.
      id = R.id.stepperChapters;
      MaterialStepper stepperChapters = ViewBindings.findChildViewById(rootView, id);
      if (stepperChapters == null) {
        break missingId;
      }

      id = R.id.stepperEpisodes;
      MaterialStepper stepperEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (stepperEpisodes == null) {
        break missingId;
      }

      id = R.id.stepperRepeats;
      MaterialStepper stepperRepeats = ViewBindings.findChildViewById(rootView, id);
      if (stepperRepeats == null) {
        break missingId;
      }

      id = R.id.switchHide;
      MaterialSwitch switchHide = ViewBindings.findChildViewById(rootView, id);
      if (switchHide == null) {
        break missingId;
      }

      id = R.id.switchPrivate;
      MaterialSwitch switchPrivate = ViewBindings.findChildViewById(rootView, id);
      if (switchPrivate == null) {
        break missingId;
      }

      id = R.id.tvActionIndicator;
      TextView tvActionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvActionIndicator == null) {
        break missingId;
      }

      id = R.id.tvMediaTitle;
      TextView tvMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaTitle == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Arguments are positional and several share a type, so they must stay in the constructor's
      // parameter order; the root is cast only here, after every lookup has succeeded.
      return new ActivityEntryEditorBinding((CoordinatorLayout) rootView, actionButton,
          primaryChip, chipGroup, secondaryChip, composeView, titleInput, descriptionInput,
          scoreInput, dateInput, noteInput, sectionCard, infoCard, containerStart, containerEnd,
          completedCheckBox, favoriteCheckBox, coverImage, avatarImage, scoreRow, statusRow,
          actionRow, progressIndicator, recyclerView, leftContainer, rightContainer, summaryCard,
          footerContainer, headerContainer, statsCard, scoreField, scrollView, notesCard,
          yearStepper, monthStepper, dayStepper, ratingStepper, publicSwitch, favoriteSwitch,
          toolbar, titleText, subtitleText, hintText, buttonSave, chipStartDate, chipFinishDate,
          fieldNotes, fieldRepeats, holderProgressVolumes, iconStatus, ivMediaCover, linear,
          rowChapters, rowDelete, rowEpisodes, rowHide, rowPrivate, scoreFieldView, statusSelector,
          stepperChapters, stepperEpisodes, stepperRepeats, switchHide, switchPrivate,
          tvActionIndicator, tvMediaTitle, tvStatus);
    }
    // id holds the id of the lookup that broke out; getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityEntryEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntryEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; when attachToParent is
    // true the root is added here, and parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_entry_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required-view check happens in bind, so a layout missing an id fails right after
    // inflation.
    return bind(root);
  }
}
