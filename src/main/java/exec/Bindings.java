package exec;

/** The values of one row, in order. */
public final class Bindings {
    public final Object[] values;

    public Bindings(Object... values) {
        this.values = values;
    }
}
