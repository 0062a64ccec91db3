/*
 * Looks up a work spec's tags and record through the database held inside a WorkManager Processor.
 * It reads the processor's database field by reflection, appends the tags to the caller's list,
 * and returns the spec.
 */
package app.work;

import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WorkTagsCallable implements Callable {
    public final Processor processor;
    /**
     * Output list filled by call(); it is appended to, not cleared, so calling twice adds the tags
     * twice.
     */
    public final ArrayList tags;
    public final String workSpecId;

    public WorkTagsCallable(Processor processor, ArrayList arrayList, String str) {
        this.processor = processor;
        this.tags = arrayList;
        this.workSpecId = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // Throws NoSuchFieldException out of call() if Processor has no such field.
        java.lang.reflect.Field databaseField = Processor.class.getDeclaredField("mWorkDatabase");
        // Without this, get() throws IllegalAccessException when the field is not accessible from
        // here.
        databaseField.setAccessible(true);
        WorkDatabase workDatabase = (WorkDatabase) databaseField.get(this.processor);
        java.util.List foundTags = workDatabase.workTagDao().getTagsForWorkSpecId(this.workSpecId);
        this.tags.addAll(foundTags);
        // Fetched after the tags, so both come from the same database for the same spec id.
        return workDatabase.workSpecDao().getWorkSpec(this.workSpecId);
    }
}
