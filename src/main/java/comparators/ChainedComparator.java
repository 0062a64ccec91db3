package comparators;

import java.util.Comparator;

import moe.galraria.aluminium.core.data.api.medialist.MediaAndEntryView$special$$inlined$compareBy$1;

public final class ChainedComparator implements Comparator {
    public final Comparator first;
    public final MediaAndEntryView$special$$inlined$compareBy$1 second;

    public ChainedComparator(Comparator comparator, MediaAndEntryView$special$$inlined$compareBy$1 mediaAndEntryView$special$$inlined$compareBy$1) {
        this.first = comparator;
        this.second = mediaAndEntryView$special$$inlined$compareBy$1;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int compare = this.first.compare(obj, obj2);
        return compare != 0 ? compare : this.second.compare(obj, obj2);
    }
}
