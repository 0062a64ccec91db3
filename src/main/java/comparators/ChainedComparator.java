/*
 * Orders objects by the first comparator and asks the second only on ties, so the first decides
 * whenever it returns non-zero. For example, if the first gives 0 and the second gives -1, the
 * result is -1.
 */
package comparators;

import java.util.Comparator;

public final class ChainedComparator implements Comparator {
    public final Comparator first;
    public final Comparator second;

    public ChainedComparator(Comparator comparator, Comparator mediaAndEntryView$special$$inlined$compareBy$1) {
        this.first = comparator;
        this.second = mediaAndEntryView$special$$inlined$compareBy$1;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int compare = this.first.compare(obj, obj2);
        return compare != 0 ? compare : this.second.compare(obj, obj2);
    }
}
