package moe.galraria.aluminium;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import moe.galraria.aluminium.core.presentation.dialogs.MediaPreviewFragment_GeneratedInjector;
import moe.galraria.aluminium.core.presentation.dialogs.ThreadPreviewFragment_GeneratedInjector;
import moe.galraria.aluminium.features.forum.ui.browser.ForumBrowseFragment_GeneratedInjector;
import moe.galraria.aluminium.features.forum.ui.browser.ForumSearchFragment_GeneratedInjector;
import moe.galraria.aluminium.features.home.HomeFragment_GeneratedInjector;
import moe.galraria.aluminium.features.quicksearch.SearchFragment_GeneratedInjector;
import moe.galraria.aluminium.features.settings.core.SelectThreadSheet_GeneratedInjector;
import moe.galraria.aluminium.features.settings.core.SelectUserSheet_GeneratedInjector;
import moe.galraria.aluminium.features.user.social.fragment.UserCommentsFragment_GeneratedInjector;
import moe.galraria.aluminium.features.user.social.fragment.UserListFragment_GeneratedInjector;
import moe.galraria.aluminium.features.user.social.fragment.UserThreadsFragment_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.browse.picker.ui.BrowseFilterFragment_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.explore.ExploreFragment_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.grideditor.move.SelectMediaSheet_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.media.details.social.MediaSocialFragment_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.mediadetails.fragment.MediaOverviewFragment_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.mediadetails.threads.MediaPageThreadsFragment_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.page_person.fragment.ActorsFragment_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.page_person.fragment.PersonOverviewFragment_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.page_person.fragment.RolesFragment_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.posts.ui.list.FeedFragment_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.posts.ui.list.UserPosts2Fragment_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.user.favorites.FavoriteListFragment_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.fragment.EditableFavoritesFragment_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserOverviewFragment_GeneratedInjector;
import moe.galraria.aluminium.v1.features.forum.browse.ForumBrowse2Fragment_GeneratedInjector;
import moe.galraria.aluminium.v1.features.preview.MediaPreview2Fragment_GeneratedInjector;

/**
 * Shared fragment component. Each fragment or sheet injector listed here must stay in the list,
 * because a fragment's injection casts this component to its own injector interface.
 * FragmentEntryPoint supplies the default view model factory for fragments.
 */
public abstract
class
AluminiumApp_HiltComponents$FragmentC
implements
    FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent,

    MediaPreviewFragment_GeneratedInjector,
    ThreadPreviewFragment_GeneratedInjector,
    ForumBrowseFragment_GeneratedInjector,
    ForumSearchFragment_GeneratedInjector,
    HomeFragment_GeneratedInjector,
    SearchFragment_GeneratedInjector,
    SelectThreadSheet_GeneratedInjector,
    SelectUserSheet_GeneratedInjector,
    UserCommentsFragment_GeneratedInjector,
    UserListFragment_GeneratedInjector,
    UserThreadsFragment_GeneratedInjector,
    BrowseFilterFragment_GeneratedInjector,
    ExploreFragment_GeneratedInjector,
    SelectMediaSheet_GeneratedInjector,
    MediaSocialFragment_GeneratedInjector,
    MediaOverviewFragment_GeneratedInjector,
    MediaPageThreadsFragment_GeneratedInjector,
    ActorsFragment_GeneratedInjector,
    PersonOverviewFragment_GeneratedInjector,
    RolesFragment_GeneratedInjector,
    FeedFragment_GeneratedInjector,
    UserPosts2Fragment_GeneratedInjector,
    FavoriteListFragment_GeneratedInjector,
    EditableFavoritesFragment_GeneratedInjector,
    UserOverviewFragment_GeneratedInjector,
    ForumBrowse2Fragment_GeneratedInjector,
    MediaPreview2Fragment_GeneratedInjector
{}
