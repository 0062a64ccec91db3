package db.connection;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteDriver;

import kotlin.jvm.functions.Function0;

/**
 * Opens a connection for the given key. Kind 0 makes it read-only, and any other kind returns it
 * unchanged.
 */
public final /* synthetic */ class ReadOnlyConnectionFactory implements Function0 {
    public final /* synthetic */ int kind;
    // Room's DriverWrapper, which is protected in BaseRoomConnectionManager, held as the
    // SQLiteDriver it implements.
    public final /* synthetic */ SQLiteDriver wrapper;
    public final /* synthetic */ String key;

    public /* synthetic */ ReadOnlyConnectionFactory(SQLiteDriver driverWrapper, String str, int i) {
        this.kind = i;
        this.wrapper = driverWrapper;
        this.key = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SQLiteConnection sQLiteConnection = this.wrapper.open(this.key);
                SQLite.execSQL(sQLiteConnection, "PRAGMA query_only = 1");
                return sQLiteConnection;
            default:
                return this.wrapper.open(this.key);
        }
    }
}
