/*
 * Pairs one SQL string with a payload that is either positional bind arguments or a database, so
 * one object serves two interfaces. As a SqlBindable it walks the argument array and hands each
 * value to a SqlBinder by its Java type. As an Executable it passes the SQL and the given bindings
 * to the database's put. Which role works depends on the constructor used, since both methods cast
 * payload without checking.
 */
package data.sql;

import db.SqlDatabase;

import exec.Bindings;
import exec.Executable;

import sqlbind.SqlBinder;

/**
 * Holds an SQL string together with either its bind arguments or a database.
 */
public final class BoundQuery implements SqlBindable, Executable {
  /**
   * An Object[] of bind arguments, a SqlDatabase, or null, depending on the constructor.
   */
  public final Object payload;
  public final Object sql;

  public BoundQuery(Object sql, Object payload) {
    this.sql = sql;
    this.payload = payload;
  }

  @Override
  public final void bindArgs(BindTarget target) {
    // Requires payload to be an Object[] or null, since a database payload fails this cast, and
    // target to be a SqlBinder; a null array binds nothing.
    Object[] localArgs = (Object[]) payload;
    if (localArgs != null) {
      int i = 0;
      for (Object arg : localArgs) {
        // Incremented before binding, so positions start at 1: {null, 5, "x"} gives bindNull(1),
        // bindLong(2, 5) and bindString(3, "x").
        i++;
        // Floats widen to double, integral types of every width widen to long, and Boolean becomes
        // 1 or 0.
        if (arg == null) {
          ((SqlBinder) target).bindNull(i);
        } else if (arg instanceof byte[]) {
          ((SqlBinder) target).bindBlob(i, (byte[]) arg);
        } else if (arg instanceof Float) {
          ((SqlBinder) target).bindDouble(i, ((Float) arg).doubleValue());
        } else if (arg instanceof Double) {
          ((SqlBinder) target).bindDouble(i, (double) arg);
        } else if (arg instanceof Long) {
          ((SqlBinder) target).bindLong(i, (long) arg);
        } else if (arg instanceof Integer) {
          ((SqlBinder) target).bindLong(i, ((Integer) arg).longValue());
        } else if (arg instanceof Short) {
          ((SqlBinder) target).bindLong(i, ((Short) arg).longValue());
        } else if (arg instanceof Byte) {
          ((SqlBinder) target).bindLong(i, ((Byte) arg).longValue());
        } else if (arg instanceof String) {
          ((SqlBinder) target).bindString(i, (String) arg);
        } else if (arg instanceof Boolean) {
          ((SqlBinder) target).bindLong(i, ((Boolean) arg) ? 1 : 0);
        } else {
          // Any other type stops binding at its position, and arguments before it stay bound.
          throw new IllegalArgumentException(
              "Cannot bind " + arg+ " at index " + i + " Supported types: null, byte[], float, double, long, int, short, byte,"
                      + " string");
        }
      }
    }
  }

  public BoundQuery(String sql) {
    this.sql = sql;
    this.payload = null;
  }

  public BoundQuery(SqlDatabase database, String sql) {
    this.payload = database;
    this.sql = sql;
  }

  /**
   * Works only with the database constructor; it returns that same database after put.
   */
  @Override
  public final SqlDatabase insertRow(Bindings bindings) {
    ((SqlDatabase) payload).put((String) sql, bindings);
    return (SqlDatabase) payload;
  }

  @Override
  public final String getSql() {
    return (String) sql;
  }
}
