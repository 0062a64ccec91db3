/*
 * Wraps one page of search results for each category (media, staff, characters, users, studios)
 * behind a sealed interface, so a when over SearchResult covers exactly these five cases. Each
 * variant stores isEmpty once, from its page, when it is constructed.
 */
package moe.galraria.aluminium.features.quicksearch.model

import moe.galraria.aluminium.core.domain.Page

sealed interface SearchResult {
    val isEmpty: Boolean

    data class Media(
        val page: Page<*>
    ) : SearchResult {
        override val isEmpty: Boolean = page.isEmpty()
    }

    data class Staff(
        val page: Page<*>
    ) : SearchResult {
        override val isEmpty: Boolean = page.isEmpty()
    }

    data class Characters(
        val page: Page<*>
    ) : SearchResult {
        override val isEmpty: Boolean = page.isEmpty()
    }

    data class Users(
        val page: Page<*>
    ) : SearchResult {
        override val isEmpty: Boolean = page.isEmpty()
    }

    data class Studios(
        val page: Page<*>
    ) : SearchResult {
        override val isEmpty: Boolean = page.isEmpty()
    }
}
