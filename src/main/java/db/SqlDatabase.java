package db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import data.sql.BoundQuery;

import exec.Bindings;

import sqlbind.SqlBinder;

/** The app's database over the platform's SQLite. */
public final class SqlDatabase {
    public final SQLiteDatabase database;

    public SqlDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    /** Inserts one row: the statement binds the row's values in order. */
    public long put(String sql, Bindings row) {
        try (SQLiteStatement statement = database.compileStatement(sql)) {
            new BoundQuery(sql, row.values).bindArgs(new SqlBinder(statement));
            return statement.executeInsert();
        }
    }
}
