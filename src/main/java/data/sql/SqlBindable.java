package data.sql;

/** A statement's SQL and the arguments it binds. */
public interface SqlBindable {
    /** Where the arguments are bound. */
    interface BindTarget {
    }

    String getSql();

    void bindArgs(BindTarget target);
}
