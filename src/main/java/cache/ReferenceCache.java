package cache;

import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Holds weak references to the screens' helpers. MyApplication creates the one instance and clears
 * it when memory runs low.
 */
public final class ReferenceCache {
    public static final Object lock = new Object();
    public static ReferenceCache instance;

    public final Context context;
    public final ArrayList<WeakReference<Object>> references = new ArrayList<>();

    public ReferenceCache(Context context) {
        this.context = context;
    }

    public static ReferenceCache getInstance() {
        return instance;
    }

    public void register(Object item) {
        synchronized (lock) {
            references.add(new WeakReference<>(item));
        }
    }

    /** Takes out the references to item, and any that were cleared. */
    public void unregister(Object item) {
        synchronized (lock) {
            references.removeIf(ref -> ref.get() == null || ref.get() == item);
        }
    }

    public void onCleared() {
        Log.i("ReferenceCache", "Cache cleared");
    }
}
