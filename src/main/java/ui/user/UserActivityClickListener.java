/*
 * Serves several UserActivity buttons with one listener class, where switching_field, fixed at
 * construction, selects the action. A value of 0 goes back through the back-press dispatcher, 1
 * runs the activity's action-button handler, and 2 opens the bio preview. Any other value opens
 * ReplyEditorActivity: for the viewer's own profile it starts a status write, otherwise a message
 * to the shown user.
 */
package ui.user;

import android.view.View;

import java.util.Arrays;

import kotlin.Pair;

import moe.galraria.aluminium.UserDetailsQuery;
import moe.galraria.aluminium.core.data.api.user.ProfileView;
import moe.galraria.aluminium.dev.IntentBlueprint;
import moe.galraria.aluminium.features.texteditor.MessageUser;
import moe.galraria.aluminium.features.texteditor.ReplyEditorActivity;
import moe.galraria.aluminium.features.texteditor.WriteStatus;
import moe.galraria.aluminium.featuresexp.posteditor.PreviewPostFragment;
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserActivity;
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.model.ProfileUiState;

public final class UserActivityClickListener implements View.OnClickListener {
  public final UserActivity activity;

  // Selects which click action this listener performs.
  public final int switching_field;

  public UserActivityClickListener(UserActivity activity, int switching_field) {
    this.switching_field = switching_field;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    int action = this.switching_field;
    UserActivity this$0 = this.activity;
    // Each branch returns on its own, so exactly one action runs per click.
    switch (action) {
      case 0:
        this$0.getOnBackPressedDispatcher().onBackPressed();
        return;
      case 1:
        UserActivity.onActionButtonClick(this$0);
        return;
      case 2: {
        // Shows the user's bio in a preview sheet when one is available.
        ProfileView profile = ((ProfileUiState) this$0.getViewModel().getUiState().getValue()).getData();
        // Each link in the chain can be null, and any null ends the click with no sheet; for
        // example, a profile that is not a user makes asUser return null.
        if (profile != null) {
          ProfileView.User user = profile.asUser();
          if (user != null) {
            UserDetailsQuery.Data data = user.getUser();
            if (data != null) {
              UserDetailsQuery.User userDetails = data.getUser();
              if (userDetails != null) {
                String about = userDetails.getAbout();
                if (about != null) {
                  // The sheet is shown with a null fragment tag.
                  PreviewPostFragment.Companion.newInstance(about, "Bio", true)
                      .show(this$0.getSupportFragmentManager(), null);
                }
              }
            }
          }
        }
        return;
      }
      default: {
        // Own profile: write a status; otherwise: message the shown user.
        if (this$0.getViewModel().isSelf()) {
          // Both branches start the same editor with a single "Reason" pair; only its value
          // differs, here the WriteStatus singleton and below a MessageUser carrying the user id.
          Pair[] pairs = new Pair[1];
          WriteStatus status = WriteStatus.INSTANCE;
          pairs[0] = new Pair<>("Reason", status);
          new IntentBlueprint<>(ReplyEditorActivity.class, Arrays.copyOf(pairs, 1)).start(this$0);
        } else {
          Number userId = this$0.getViewModel().getUserId();
          // While the user id is still unknown, the click starts nothing.
          if (userId != null) {
            Pair[] pairs = new Pair[1];
            // intValue truncates wider numbers; for example, a Long 42 becomes 42.
            int id = userId.intValue();
            MessageUser recipient = new MessageUser(id);
            pairs[0] = new Pair<>("Reason", recipient);
            new IntentBlueprint<>(ReplyEditorActivity.class, Arrays.copyOf(pairs, 1)).start(this$0);
          }
        }
        return;
      }
    }
  }
}
