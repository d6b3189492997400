/*
 * Adapts the SqlBindable bind target onto a SQLiteProgram: each call passes straight through with
 * the same 1-based index, so code written against BindTarget can fill a platform compiled
 * statement.
 */
package sqlbind;

import android.database.sqlite.SQLiteProgram;

import data.sql.SqlBindable;

/** Binds arguments, by 1-based index, onto a compiled platform statement. */
public final class SqlBinder implements SqlBindable.BindTarget {
    public final SQLiteProgram program;

    public SqlBinder(SQLiteProgram program) {
        this.program = program;
    }

    public void bindNull(int index) {
        program.bindNull(index);
    }

    public void bindBlob(int index, byte[] value) {
        program.bindBlob(index, value);
    }

    public void bindDouble(int index, double value) {
        program.bindDouble(index, value);
    }

    public void bindLong(int index, long value) {
        program.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        program.bindString(index, value);
    }
}
