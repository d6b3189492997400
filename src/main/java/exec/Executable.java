package exec;

import db.SqlDatabase;

/** A statement that inserts rows. */
public interface Executable {
    SqlDatabase insertRow(Bindings bindings);
}
