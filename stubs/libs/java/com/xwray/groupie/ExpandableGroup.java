/*
 * Stand-in for the Groupie library (com.xwray.groupie), written for this project from the app's
 * own calls.
 *
 * A group headed by one item (or group); its other groups are shown only while it is expanded.
 * onToggleExpanded() shows or hides them. It starts collapsed.
 */
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ExpandableGroup extends NestedGroup {

    private final Group parent;
    private final List<Group> children = new ArrayList<>();
    private boolean expanded;

    /**
     * Here any group can head this one, and it is never told of it; Groupie casts the header to
     * ExpandableItem and calls its setExpandableGroup.
     */
    public ExpandableGroup(Group expandableItem) {
        parent = expandableItem;
        parent.registerGroupDataObserver(this);
    }

    @Override
    protected List<Group> shownGroups() {
        List<Group> shown = new ArrayList<>();
        shown.add(parent);
        if (expanded) {
            shown.addAll(children);
        }
        return shown;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void onToggleExpanded() {
        int start = parent.getItemCount();
        int childItems = countItems(children);
        expanded = !expanded;
        if (expanded) {
            notifyRangeInserted(start, childItems);
        } else {
            notifyRangeRemoved(start, childItems);
        }
    }

    public void addAll(Collection<? extends Group> groups) {
        int insertAt = parent.getItemCount() + countItems(children);
        for (Group group : groups) {
            children.add(group);
            group.registerGroupDataObserver(this);
        }
        if (expanded) {
            notifyRangeInserted(insertAt, countItems(groups));
        }
    }
}
