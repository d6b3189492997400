package s6;

import android.content.Context;

/** Stand-in for the in-app update library's module (obfuscated name s6.i_2). */
public final class i_2 {
    public final Context context;

    public i_2(Context context) {
        this.context = context;
    }

    /** The update manager. */
    public b_2 zza_3() {
        return new b_2(context);
    }
}
