package db.connection;

import androidx.room.BaseRoomConnectionManager;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function0;

/**
 * Opens a connection for the given key. Kind 0 makes it read-only, and any other kind returns it
 * unchanged.
 */
public final /* synthetic */ class ReadOnlyConnectionFactory implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ BaseRoomConnectionManager.DriverWrapper wrapper;
    public final /* synthetic */ String key;

    public /* synthetic */ ReadOnlyConnectionFactory(BaseRoomConnectionManager.DriverWrapper driverWrapper, String str, int i) {
        this.kind = i;
        this.wrapper = driverWrapper;
        this.key = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SQLiteConnection sQLiteConnection = this.wrapper.a(this.key);
                SQLite.a(sQLiteConnection, "PRAGMA query_only = 1");
                return sQLiteConnection;
            default:
                return this.wrapper.a(this.key);
        }
    }
}
