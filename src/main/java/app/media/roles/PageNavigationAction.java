/*
 * Runs one of many click or callback actions, chosen by kind, using the two values captured at
 * construction. Most kinds cast the first value to an item and build an intent for its detail page
 * through that page's companion. They start the intent either from a fragment or from an activity
 * held in the second value. Other kinds update a view model and dismiss a sheet, flip state, write
 * to a test cache, copy a token to the clipboard, or forward to a callback or an Apollo store.
 * Every kind except 19 and 20 returns Unit.
 */
package app.media.roles;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;

import com.apollographql.apollo.cache.normalized.internal.DefaultApolloStore;
import com.mikepenz.aboutlibraries.entity.License;


import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import moe.galraria.aluminium.api.staff.Staff;
import moe.galraria.aluminium.api.studio.Studio;
import moe.galraria.aluminium.core.data.api.User;
import moe.galraria.aluminium.core.data.api.UserViewBasic;
import moe.galraria.aluminium.core.data.api.media.MediaConnection;
import moe.galraria.aluminium.core.data.api.media.MediaView;
import moe.galraria.aluminium.core.data.api.medialist.MediaList;
import moe.galraria.aluminium.dev.ExtensionsKt;
import moe.galraria.aluminium.features.medialistbrowser.ui.Filter;
import moe.galraria.aluminium.features.medialistbrowser.ui.MediaList2Activity;
import moe.galraria.aluminium.features.medialistbrowser.ui.dialog.SelectListSheetFragment;
import moe.galraria.aluminium.features.medialistbrowser.ui.dialog.SortMediaListSheetComposeFragment;
import moe.galraria.aluminium.features.quicksearch.SearchFragment;
import moe.galraria.aluminium.features.schedule.adapter.ScheduleItem;
import moe.galraria.aluminium.features.schedule.view.ScheduleActivity;
import moe.galraria.aluminium.features.settings.core.SelectUserSheet;
import moe.galraria.aluminium.features.settings.local.ComposableSingletons;
import moe.galraria.aluminium.features.settings.local.SettingsAccountsActivity;
import moe.galraria.aluminium.features.settings.local.TestCacheActivity;
import moe.galraria.aluminium.features.settings.local.blocks.SettingsBlocksActivity;
import moe.galraria.aluminium.features.settings.local.blocks.SettingsBlocksViewModel;
import moe.galraria.aluminium.features.studiodetails.StudioPageActivity;
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity;
import moe.galraria.aluminium.featuresexp.page_person.PersonPageActivity;
import moe.galraria.aluminium.featuresexp.page_person.fragment.ActorsFragment;
import moe.galraria.aluminium.featuresexp.streaming.FavoriteStreamingActivity;
import moe.galraria.aluminium.featuresexp.user.favorites.FavoriteListFragment;
import moe.galraria.aluminium.featuresexp.user.list.UserListActivity;
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserActivity;
import moe.galraria.aluminium.fragment.StudioView;
import moe.galraria.aluminium.ui.popup.Popup;
import moe.galraria.aluminium.v1.core.data.accounts.Account;

/**
 * Each kind expects particular runtime types in first and second; pairing a kind with other types
 * fails with a ClassCastException at the cast in invoke.
 */
public final class PageNavigationAction implements Function0 {
	// Selects which action runs; first and second hold its two captured values.
	public final int kind;
	public final Object first;
	public final Object second;

	/**
	 * The kind goes between the two captured values, so callers must pass the arguments in this
	 * order.
	 */
	public PageNavigationAction(final Object first, final int kind, final Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public final Object invoke() {
		final int n = kind;
		final Object second = this.second;
		final PageNavigationAction pageNavigationAction = this;
		// Holds the first captured value whatever its type; each case casts it to what that kind
		// needs.
		final Object activity = pageNavigationAction.first;
		switch (n) {
			// Kinds 0 to 2 serve the actors fragment: 0 opens a media page by the media's id, 1
			// opens a staff person page, and 2 opens the media page of the character connection's
			// node.
			case 0: {
				final MediaView item = (MediaView) activity;
				final ActorsFragment fragment = (ActorsFragment) second;
				final int id = item.getId();
				MediaPage2Activity.createIntent(id).startFromFragment(fragment);
				return Unit.INSTANCE;
			}
			case 1: {
				final Staff item2 = (Staff) activity;
				final ActorsFragment fragment2 = (ActorsFragment) second;
				final PersonPageActivity.Companion companion2 = PersonPageActivity.Companion;
				companion2.getClass();
				PersonPageActivity.Companion.intentForStaff(item2).startFromFragment(fragment2);
				return Unit.INSTANCE;
			}
			case 2: {
				final MediaConnection.Character item3 = (MediaConnection.Character) activity;
				final ActorsFragment fragment3 = (ActorsFragment) second;
				final int id2 = item3.getNode().getId();
				MediaPage2Activity.createIntent(id2).startFromFragment(fragment3);
				return Unit.INSTANCE;
			}
			case 3: {
				final SelectListSheetFragment f = (SelectListSheetFragment) activity;
				final MediaList list = (MediaList) second;
				// The chosen list goes to the view model and filters are reapplied before the
				// activity's List chip is set to the list's name. The sheet is dismissed last,
				// after requireActivity has been used.
				f.getViewModel().setMediaList(list);
				f.getViewModel().applyFilters();
				((MediaList2Activity) f.requireActivity()).applyFilter(Filter.List, list.getName());
				f.dismiss();
				return Unit.INSTANCE;
			}
			case 4: {
				final SortMediaListSheetComposeFragment f2 = (SortMediaListSheetComposeFragment) activity;
				final MutableState it4 = (MutableState) second;
				// Flips the stored boolean, so true becomes false and false becomes true, before
				// calling the fragment's descending toggle; the value is cast to Boolean, so a
				// null state fails here.
				it4.setValue(!(boolean) ((Boolean) it4.getValue()));
				final kotlin.jvm.functions.Function0<Unit> descendingToggle = f2.getDescendingToggle();
				descendingToggle.invoke();
				return Unit.INSTANCE;
			}
			case 5: {
				// Kinds 5 to 8 open pages from search results in the search fragment: a character,
				// a staff member, a studio, and a user by id.
				final moe.galraria.aluminium.api.character.Character character = (moe.galraria.aluminium.api.character.Character) activity;
				final SearchFragment fragment5 = (SearchFragment) second;
				final PersonPageActivity.Companion companion8 = PersonPageActivity.Companion;
				companion8.getClass();
				PersonPageActivity.Companion.intentForCharacter(character).startFromFragment(fragment5);
				return Unit.INSTANCE;
			}
			case 6: {
				final Staff item6 = (Staff) activity;
				final SearchFragment fragment6 = (SearchFragment) second;
				final PersonPageActivity.Companion companion10 = PersonPageActivity.Companion;
				companion10.getClass();
				PersonPageActivity.Companion.intentForStaff(item6).startFromFragment(fragment6);
				return Unit.INSTANCE;
			}
			case 7: {
				final Studio studio = (Studio) activity;
				final SearchFragment fragment7 = (SearchFragment) second;
				final StudioPageActivity.Companion companion11 = StudioPageActivity.Companion;
				companion11.getClass();
				StudioPageActivity.Companion.newIntent(studio).startFromFragment(fragment7);
				return Unit.INSTANCE;
			}
			case 8: {
				final User item9 = (User) activity;
				final SearchFragment fragment8 = (SearchFragment) second;
				final UserActivity.Companion companion12 = UserActivity.Companion;
				final int userId = item9.getId();
				companion12.getClass();
				UserActivity.Companion.createIntent(userId).startFromFragment(fragment8);
				return Unit.INSTANCE;
			}
			case 9: {
				final Popup p = (Popup) activity;
				final ScheduleActivity activity2 = (ScheduleActivity) second;
				// Dismisses the popup first, then launches the favorite streaming screen from the
				// schedule activity.
				p.dismiss();
				ExtensionsKt.launchActivity(activity2, new Intent(activity2, FavoriteStreamingActivity.class));
				return Unit.INSTANCE;
			}
			case 10: {
				final ScheduleItem.Episode item10 = (ScheduleItem.Episode) activity;
				final ScheduleActivity scheduleActivity = (ScheduleActivity) second;
				// Opens the media page for the episode's media id, started directly from the
				// schedule activity rather than from a fragment.
				MediaPage2Activity.createIntent(item10.getFragment().getMediaId()).start(scheduleActivity);
				return Unit.INSTANCE;
			}
			case 11: {
				final SelectUserSheet f3 = (SelectUserSheet) activity;
				final User user = (User) second;
				((SettingsBlocksViewModel) f3.getViewModel()).addUserFilter(user);
				f3.dismiss();
				return Unit.INSTANCE;
			}
			case 12: {
				((Function1) activity).invoke((License) second);
				return Unit.INSTANCE;
			}
			case 13: {
				// Kinds 13 to 15 open pages from the favorites list fragment: a character, a staff
				// member, and a studio.
				final moe.galraria.aluminium.api.character.Character character2 = (moe.galraria.aluminium.api.character.Character) activity;
				final FavoriteListFragment fragment13 = (FavoriteListFragment) second;
				final FavoriteListFragment.Companion companion17 = FavoriteListFragment.Companion;
				final PersonPageActivity.Companion companion18 = PersonPageActivity.Companion;
				companion18.getClass();
				PersonPageActivity.Companion.intentForCharacter(character2).startFromFragment(fragment13);
				return Unit.INSTANCE;
			}
			case 14: {
				final Staff item11 = (Staff) activity;
				final FavoriteListFragment fragment14 = (FavoriteListFragment) second;
				final FavoriteListFragment.Companion companion19 = FavoriteListFragment.Companion;
				final PersonPageActivity.Companion companion20 = PersonPageActivity.Companion;
				companion20.getClass();
				PersonPageActivity.Companion.intentForStaff(item11).startFromFragment(fragment14);
				return Unit.INSTANCE;
			}
			case 15: {
				final StudioView item12 = (StudioView) activity;
				final FavoriteListFragment fragment15 = (FavoriteListFragment) second;
				final FavoriteListFragment.Companion companion21 = FavoriteListFragment.Companion;
				final StudioPageActivity.Companion companion22 = StudioPageActivity.Companion;
				final Studio.Companion companion23 = Studio.Companion;
				companion23.getClass();
				// This kind holds a StudioView, so it is converted to a Studio before the studio
				// page intent is built.
				final Studio fromStudioView = Studio.Companion.fromStudioView(item12);
				companion22.getClass();
				StudioPageActivity.Companion.newIntent(fromStudioView).startFromFragment(fragment15);
				return Unit.INSTANCE;
			}
			case 16: {
				final MutableState mutableState = (MutableState) activity;
				final MutableState mutableState2 = (MutableState) second;
				final ComposableSingletons.TestCacheActivityKt instance = ComposableSingletons.TestCacheActivityKt.INSTANCE;
				// A blank value (empty or only whitespace) stores null under the key taken from
				// the second state; otherwise the text is stored. For example, key "a" with text
				// "x" stores "x", but with "  " it stores null.
				if (!StringsKt.isBlank((String) mutableState.getValue())) {
					final TestCacheActivity.Companion companion24 = TestCacheActivity.Companion;
					companion24.getCache().set((String) mutableState2.getValue(), (String) mutableState.getValue());
				}
				else {
					final TestCacheActivity.Companion companion25 = TestCacheActivity.Companion;
					companion25.getCache().set((String) mutableState2.getValue(), null);
				}
				return Unit.INSTANCE;
			}
			case 17: {
				final SettingsAccountsActivity settingsAccountsActivity = (SettingsAccountsActivity) activity;
				final Account account = (Account) second;
				// The clipboard service may be absent, in which case nothing is copied and no
				// toast is shown.
				final Object systemService = ContextCompat.getSystemService(settingsAccountsActivity, ClipboardManager.class);
				final ClipboardManager clipboardManager = (ClipboardManager) systemService;
				if (clipboardManager != null) {
					// Copies the account's auth token as plain text, then shows a short toast
					// (duration 0 is Toast.LENGTH_SHORT).
					final ClipData newPlainText = ClipData.newPlainText("label", account.getToken());
					clipboardManager.setPrimaryClip(newPlainText);
					final Unit instance2 = Unit.INSTANCE;
					Toast.makeText(settingsAccountsActivity, "Auth token copied", 0).show();
				}
				return Unit.INSTANCE;
			}
			case 18: {
				final Function1 function1 = (Function1) activity;
				// Works like kind 12, but second is passed without a cast, so a value of any type
				// reaches the callback.
				function1.invoke(second);
				return Unit.INSTANCE;
			}
			case 19: {
				final DefaultApolloStore defaultApolloStore = (DefaultApolloStore) activity;
				final UUID uuid = (UUID) second;
				// Returns the store's result from rolling back the optimistic updates under this
				// UUID instead of Unit.
				return defaultApolloStore.rollbackOptimisticUpdatesSync(uuid);
			}
			case 20: {
				final Function1 function2 = (Function1) activity;
				// Here the callback is first and the store second, the reverse of kind 19's
				// layout.
				final DefaultApolloStore defaultApolloStore2 = (DefaultApolloStore) second;
				// The callback receives the store's normalized cache, and its result is returned.
				final Object result = defaultApolloStore2.accessCache(function2);
				return result;
			}
			case 21: {
				final UserViewBasic item13 = (UserViewBasic) activity;
				final UserListActivity userListActivity = (UserListActivity) second;
				final UserActivity.Companion companion27 = UserActivity.Companion;
				final int userId2 = item13.getId();
				companion27.getClass();
				// Kind 21 opens a user page from the user list, started directly from the
				// activity.
				UserActivity.Companion.createIntent(userId2).start(userListActivity);
				return Unit.INSTANCE;
			}
			default: {
				// Kind 22 and any other unlisted kind open the media page for a media item from
				// the studio page activity.
				final MediaView item14 = (MediaView) activity;
				final StudioPageActivity studioPageActivity = (StudioPageActivity) second;
				final int id3 = item14.getId();
				MediaPage2Activity.createIntent(id3).start(studioPageActivity);
				return Unit.INSTANCE;
			}
		}
	}
}
