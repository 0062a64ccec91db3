/*
 * Lists the forum categories with their ids and title strings, and keeps the list of categories
 * that carry a real id.
 */
package moe.galraria.aluminium.api.forum

import moe.galraria.aluminium.R

/**
 * Forum thread categories. id is the service's category id; All and None send no category
 * filter. Hidden entries get no filter chip.
 */
enum class Category(val id: Int?, val titleRes: Int, val hidden: Boolean = false) {
    /**
     * All and None both have a null id, so neither is in all and no search by id can return them.
     */
    All(null, R.string.Forum_Category_All),
    Anime(1, R.string.Forum_Category_Anime),
    Manga(2, R.string.Forum_Category_Manga),
    LightNovels(3, R.string.Forum_Category_LightNovels),
    VisualNovels(4, R.string.Forum_Category_VisualNovels),
    ReleaseDiscussion(5, R.string.Forum_Category_ReleaseDiscussion),
    /**
     * Ids skip 6, 13 and 14, so searching all for one of those ids finds nothing.
     */
    General(7, R.string.Forum_Category_General),
    News(8, R.string.Forum_Category_News),
    Music(9, R.string.Forum_Category_Music),
    Gaming(10, R.string.Forum_Category_Gaming),
    SiteFeedback(11, R.string.Forum_Category_SiteFeedback),
    BugReports(12, R.string.Forum_Category_BugReports),
    Recommendations(15, R.string.Forum_Category_Recommendations),
    ForumGames(16, R.string.Forum_Category_ForumGames),
    Misc(17, R.string.Forum_Category_Misc),
    Apps(18, R.string.Forum_Category_Apps),
    /**
     * None is the only hidden entry.
     */
    None(null, R.string.Forum_Category_None, hidden = true);

    /**
     * all keeps declaration order, Anime through Apps.
     */
    companion object {
        /**
         * The categories a thread can carry, used to map the service's ids back.
         */
        val all: List<Category> = entries.filter { it.id != null }
    }
}
