/*
 * One page of results from a paginated GraphQL query. A Page delegates the List interface to its
 * wrapped list, so callers can index and iterate it directly, and it also carries the current
 * page, the last page and whether another page follows. The factories build it from the PageInfo
 * data, and mapNotNull converts the items while keeping that paging data.
 */
package moe.galraria.aluminium.core.domain

import moe.galraria.aluminium.fragment.PageInfo
import moe.galraria.aluminium.fragment._PageInfo
import java.util.ArrayList

class Page<T>(
    currentPage: Int?,
    hasNextPage: Boolean,
    lastPage: Int?,
    list: List<T>,
) : List<T> by list {
    /**
     * Each argument defaults to this page's own value, so callers change only what they pass.
     */
    fun copy(
        currentPage: Int? = this.currentPage,
        hasNextPage: Boolean = this.hasNextPage,
        lastPage: Int? = this.lastPage,
        list: List<T> = this.list,
    ): Page<T> {
        return Page(
            currentPage = currentPage,
            hasNextPage = hasNextPage,
            lastPage = lastPage,
            list = list
        )
    }
    
    override fun toString(): String {
        return "Page(currentPage=$currentPage, hasNextPage=$hasNextPage, lastPage=$lastPage, list=$list)"
    }
    
    override fun hashCode(): Int {
        var result = currentPage?.hashCode() ?: 0
        result = 31 * result + hasNextPage.hashCode()
        result = 31 * result + (lastPage?.hashCode() ?: 0)
        result = 31 * result + list.hashCode()
        return result
    }
    
    /**
     * Equal only to another Page with the same paging data and an equal list; a plain List holding
     * the same items is not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Page<*>) return false
        
        @Suppress("UNCHECKED_CAST")
        other as Page<T>
        
        if (currentPage != other.currentPage) return false
        if (hasNextPage != other.hasNextPage) return false
        if (lastPage != other.lastPage) return false
        if (list != other.list) return false
        
        return true
    }
    
    /**
     * Holds the same list the delegation reads from, so copy, equals, hashCode and mapNotNull can
     * reach it.
     */
    private val list: List<T> = list
    
    val currentPage: Int? = currentPage
    val hasNextPage: Boolean = hasNextPage
    val lastPage: Int? = lastPage
    
    /**
     * Keeps the paging data but drops items the transform maps to null, so the new page may be
     * shorter than this one.
     */
    fun <R : Any> mapNotNull(transform: (T) -> R?): Page<R> {
        return Page(
            currentPage = currentPage,
            hasNextPage = hasNextPage,
            lastPage = lastPage,
            list = list.mapNotNull(transform),
        )
    }
    
    companion object {
        /**
         * A null pageInfo gives no page numbers and hasNextPage false, and a null list becomes
         * empty, so the result is never null.
         */
        fun <T> fromPageInfo(
            pageInfo: PageInfo?,
            list: List<T>?,
        ): Page<T> {
            return Page<T>(
                pageInfo?.currentPage,
                pageInfo?.hasNextPage ?: false,
                pageInfo?.lastPage,
                list ?: emptyList()
            )
        }

        /**
         * This path reads only currentPage and hasNextPage from the fragment and always leaves
         * lastPage null.
         */
        fun <T> fromPageInfoFragment(
            pageInfoFragment: _PageInfo?,
            list: List<T>?,
        ): Page<T> {
            return Page<T>(
                pageInfoFragment?.pageInfo?.currentPage,
                pageInfoFragment?.pageInfo?.hasNextPage ?: false,
                null,
                list ?: emptyList()
            )
        }
    }
}
