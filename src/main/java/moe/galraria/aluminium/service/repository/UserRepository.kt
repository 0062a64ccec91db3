package moe.galraria.aluminium.service.repository

/**
 * fetchUser casts this to UserRepositoryImpl, so other implementations throw ClassCastException.
 */
interface UserRepository {

    suspend fun fetchUser(
        userId: Int? = null,
        name: String? = null
    ) = (this as UserRepositoryImpl).queryMediaLists(userId, name)
}
