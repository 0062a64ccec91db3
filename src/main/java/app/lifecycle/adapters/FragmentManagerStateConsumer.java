/*
 * Forwards activity-level configuration, memory-trim, multi-window and picture-in-picture events
 * to a FragmentManager. Each kind casts the event to its expected type and asks the manager
 * through LibraryAccess whether its parent is added. Only then does it call the matching dispatch
 * method, with false as the last argument. When the parent is not added, the event is dropped.
 */
package app.lifecycle.adapters;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

import app.callbacks.LibraryAccess;

public final class FragmentManagerStateConsumer implements Consumer {
    /**
     * 0 for configuration, 1 for trim level, 2 for a multi-window change, any other value for a
     * picture-in-picture change.
     */
    public final int kind;
    public final FragmentManager fragmentManager;

    public FragmentManagerStateConsumer(int i, FragmentManager fragmentManager) {
        this.kind = i;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                Configuration configuration = (Configuration) obj;
                FragmentManager fragmentManager = this.fragmentManager;
                if ((Boolean) LibraryAccess.libraryCall(fragmentManager, "isParentAdded")) {
                    LibraryAccess.libraryCall(fragmentManager, "dispatchConfigurationChanged", configuration, false);
                }
                return;
            }
            case 1: {
                Integer num = (Integer) obj;
                FragmentManager fragmentManager2 = this.fragmentManager;
                if ((Boolean) LibraryAccess.libraryCall(fragmentManager2, "isParentAdded")) {
                    // Other trim levels do nothing: a level of 60, for example, passes the parent
                    // check but no dispatch is made.
                    int intValue = num.intValue();
                    // 80 is ComponentCallbacks2.TRIM_MEMORY_COMPLETE
                    if (intValue == 80) {
                        LibraryAccess.libraryCall(fragmentManager2, "dispatchLowMemory", false);
                    }
                }
                return;
            }
            case 2: {
                MultiWindowModeChangedInfo multiWindowModeChangedInfo = (MultiWindowModeChangedInfo) obj;
                FragmentManager fragmentManager3 = this.fragmentManager;
                if ((Boolean) LibraryAccess.libraryCall(fragmentManager3, "isParentAdded")) {
                    // Only the new multi-window flag is passed on; the rest of the info object is
                    // not read.
                    boolean z = multiWindowModeChangedInfo.isInMultiWindowMode();
                    LibraryAccess.libraryCall(fragmentManager3, "dispatchMultiWindowModeChanged", z, false);
                }
                return;
            }
            default: {
                PictureInPictureModeChangedInfo pictureInPictureModeChangedInfo = (PictureInPictureModeChangedInfo) obj;
                FragmentManager fragmentManager4 = this.fragmentManager;
                if ((Boolean) LibraryAccess.libraryCall(fragmentManager4, "isParentAdded")) {
                    // Works like the multi-window case, carrying only the picture-in-picture flag.
                    boolean z2 = pictureInPictureModeChangedInfo.isInPictureInPictureMode();
                    LibraryAccess.libraryCall(fragmentManager4, "dispatchPictureInPictureModeChanged", z2, false);
                }
                return;
            }
        }
    }
}
