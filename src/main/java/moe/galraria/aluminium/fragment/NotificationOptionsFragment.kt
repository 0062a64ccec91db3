/*
 * Holds notification settings as fragment data: a nullable Options with a possibly null list of
 * per-type enabled flags and an airing-notifications flag, plus a required id and __typename.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Fragment
import moe.galraria.aluminium.type.NotificationType

public data class NotificationOptionsFragment(
    public val options: Options?,
    public val id: Int,
    public val __typename: String,
) : Fragment.Data {
    public data class Options(
        public val notificationOptions: List<NotificationOption?>?,
        public val airingNotifications: Boolean?,
    )

    public data class NotificationOption(
        public val type: NotificationType?,
        public val enabled: Boolean?,
    )
}
