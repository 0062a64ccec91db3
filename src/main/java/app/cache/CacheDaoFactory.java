/*
 * Builds one of four cache data-access objects for a shared database, choosing the type from an
 * index fixed at construction. Each invoke() call creates a new object wrapping the same database,
 * so a caller that needs one instance must keep the first result.
 */
package app.cache;

import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.data.db.cache.room.CacheDB_Impl;
import moe.galraria.aluminium.data.db.cache.room.CharacterDao_Impl;
import moe.galraria.aluminium.data.db.cache.room.EntryDao_Impl;
import moe.galraria.aluminium.data.db.cache.room.StaffDao_Impl;
import moe.galraria.aluminium.data.db.cache.room.StudioDao_Impl;

public final class CacheDaoFactory implements Function0 {
    public final int factoryIndex;
    public final CacheDB_Impl database;

    public CacheDaoFactory(CacheDB_Impl database, int factoryIndex) {
        this.factoryIndex = factoryIndex;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        // Index 0 gives the entry accessor, 1 the studio accessor and 2 the staff accessor; any
        // other value, including a negative one, gives the character accessor.
        switch (factoryIndex) {
            case 0: {
                int stable = CacheDB_Impl.$stable;
                return new EntryDao_Impl(database);
            }
            case 1: {
                int stable = CacheDB_Impl.$stable;
                return new StudioDao_Impl(database);
            }
            case 2: {
                int stable = CacheDB_Impl.$stable;
                return new StaffDao_Impl(database);
            }
            default: {
                int stable = CacheDB_Impl.$stable;
                return new CharacterDao_Impl(database);
            }
        }
    }
}
