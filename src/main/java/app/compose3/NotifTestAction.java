/*
 * Builds one sample notification for the notification test screen and hands it to the stored
 * callback, with the variant chosen by the integer kind fixed at construction. Each call of invoke
 * builds a fresh NType value from TestNotifications sample cover, title and avatar values. Several
 * kinds also draw new random integers, so repeated calls for the same kind can differ. Kinds 0 to
 * 11 each map to a specific variant, and any other kind, including negatives, falls to the default
 * branch and yields a MediaAdded sample. Every branch calls the callback once and returns Unit.
 */
package app.compose3;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;

import moe.galraria.aluminium.api.media.CoverImage;
import moe.galraria.aluminium.api.notification.NType;
import moe.galraria.aluminium.features.settings.local.SettingsNotifTestActivity;
import moe.galraria.aluminium.features.settings.local.TestNotifications;
import moe.galraria.aluminium.type.ActivityType;

public final class NotifTestAction implements Function0 {
    /**
     * Picks the sample variant in invoke. It is read on every call, so one instance always
     * produces the same kind of notification.
     */
    public final int kind;
    /**
     * Receives each built NType. invoke ignores whatever the callback returns.
     */
    public final Function1 callback;

    public NotifTestAction(final int kind, final Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        final Function1 callback = this.callback;
        switch (this.kind) {
            case 0: {
                int defaultValue = SettingsNotifTestActivity.$stable;
                // Kind 0 passes a reason string and an empty list to createMediaMerged. Kinds 4
                // and 7 use the other call forms of that factory, so these three kinds differ only
                // in what they supply to it.
                callback.invoke(TestNotifications.INSTANCE.createMediaMerged("Reason goes here!", EmptyList.INSTANCE));
                return Unit.INSTANCE;
            }
            case 1: {
                int defaultValue = SettingsNotifTestActivity.$stable;
                TestNotifications.INSTANCE.getClass();
                // Draws a new random int on each call, so two taps on this row give different
                // first arguments.
                final int b = Random.Default.nextInt();
                final CoverImage sampleCover = TestNotifications.SAMPLE_COVER;
                final String sampleTitle = TestNotifications.SAMPLE_TITLE;
                // Kind 1 builds an Airing sample. The 6 is a fixed literal; only the first
                // argument varies between calls.
                callback.invoke(new NType.Airing(b, 6, sampleCover, sampleTitle));
                return Unit.INSTANCE;
            }
            case 2: {
                int defaultValue = SettingsNotifTestActivity.$stable;
                TestNotifications.INSTANCE.getClass();
                final Random.Default random = Random.Default;
                // b2 and b3 are two independent draws from the same default generator, so they are
                // unrelated values.
                final int b2 = random.nextInt();
                final int b3 = random.nextInt();
                final String avatarUrl = TestNotifications.SAMPLE_AVATAR_URL;
                callback.invoke(new NType.NewMessage(b2, b3, "Hello world!", "sampleuser", avatarUrl));
                return Unit.INSTANCE;
            }
            case 3: {
                int defaultValue = SettingsNotifTestActivity.$stable;
                final TestNotifications instance = TestNotifications.INSTANCE;
                // Kind 3 fixes the activity type to ANIME_LIST, and changing it alters only the
                // type carried by the PostLike sample.
                final ActivityType type = ActivityType.ANIME_LIST;
                instance.getClass();
                final Random.Default random = Random.Default;
                final int b4 = random.nextInt();
                final int b5 = random.nextInt();
                final String avatarUrl2 = TestNotifications.SAMPLE_AVATAR_URL;
                callback.invoke(new NType.PostLike(b4, "Post body goes here!", type, b5, "sampleuser", avatarUrl2));
                return Unit.INSTANCE;
            }
            case 4: {
                int defaultValue = SettingsNotifTestActivity.$stable;
                // Kind 4 passes an explicit null to createMediaMerged, unlike kind 0's reason and
                // list and kind 7's call with no arguments.
                callback.invoke(TestNotifications.INSTANCE.createMediaMerged(null));
                return Unit.INSTANCE;
            }
            case 5: {
                int defaultValue = SettingsNotifTestActivity.$stable;
                TestNotifications.INSTANCE.getClass();
                final String avatarUrl3 = TestNotifications.SAMPLE_AVATAR_URL;
                // Kind 5 makes no random draw, so every call builds a NewFollower with the same
                // argument values.
                callback.invoke(new NType.NewFollower(206203, "sampleuser", avatarUrl3));
                return Unit.INSTANCE;
            }
            case 6: {
                int defaultValue = SettingsNotifTestActivity.$stable;
                TestNotifications.INSTANCE.getClass();
                final int b6 = Random.Default.nextInt();
                final CoverImage sampleCover2 = TestNotifications.SAMPLE_COVER;
                final String sampleTitle2 = TestNotifications.SAMPLE_TITLE;
                // Kinds 6 and 9 both build MediaChanged and differ only in the reason: null here
                // and a string in kind 9. This lets the screen show both the absent-reason and the
                // present-reason forms.
                callback.invoke(new NType.MediaChanged(b6, null, sampleCover2, sampleTitle2));
                return Unit.INSTANCE;
            }
            case 7: {
                int defaultValue = SettingsNotifTestActivity.$stable;
                callback.invoke(TestNotifications.INSTANCE.createMediaMerged());
                return Unit.INSTANCE;
            }
            case 8: {
                int defaultValue = SettingsNotifTestActivity.$stable;
                TestNotifications.INSTANCE.getClass();
                final int b7 = Random.Default.nextInt();
                final String avatarUrl4 = TestNotifications.SAMPLE_AVATAR_URL;
                // Kind 8 combines a fixed first number, a random second number and a fixed thread
                // title string.
                callback.invoke(new NType.ThreadLike(68505, b7, "Aluminium - AniList app for Android (with forum support!)", "sampleuser", avatarUrl4));
                return Unit.INSTANCE;
            }
            case 9: {
                int defaultValue = SettingsNotifTestActivity.$stable;
                TestNotifications.INSTANCE.getClass();
                final int b8 = Random.Default.nextInt();
                final CoverImage sampleCover3 = TestNotifications.SAMPLE_COVER;
                final String sampleTitle3 = TestNotifications.SAMPLE_TITLE;
                callback.invoke(new NType.MediaChanged(b8, "Reason goes here!", sampleCover3, sampleTitle3));
                return Unit.INSTANCE;
            }
            case 10: {
                int defaultValue = SettingsNotifTestActivity.$stable;
                TestNotifications.INSTANCE.getClass();
                final String sampleTitle4 = TestNotifications.SAMPLE_TITLE;
                // Kinds 10 and 11 mirror kinds 9 and 6: MediaDeleted gets a reason here and null
                // in kind 11.
                callback.invoke(new NType.MediaDeleted("Reason goes here!", sampleTitle4));
                return Unit.INSTANCE;
            }
            case 11: {
                int defaultValue = SettingsNotifTestActivity.$stable;
                TestNotifications.INSTANCE.getClass();
                final String sampleTitle5 = TestNotifications.SAMPLE_TITLE;
                callback.invoke(new NType.MediaDeleted(null, sampleTitle5));
                return Unit.INSTANCE;
            }
            default: {
                int defaultValue = SettingsNotifTestActivity.$stable;
                TestNotifications.INSTANCE.getClass();
                final int b9 = Random.Default.nextInt();
                final CoverImage sampleCover4 = TestNotifications.SAMPLE_COVER;
                final String sampleTitle6 = TestNotifications.SAMPLE_TITLE;
                // Reached for 12 and above and for negative kinds. MediaAdded takes the title
                // before the cover, the reverse of the order used by Airing and MediaChanged
                // above.
                callback.invoke(new NType.MediaAdded(b9, sampleTitle6, sampleCover4));
                return Unit.INSTANCE;
            }
        }
    }
}
