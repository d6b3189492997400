package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for appcompat's AlertDialog, with the obfuscated members that the app calls: the
 * builder keeps its settings in {@code a} and {@code a()} builds a platform dialog from them.
 */
public class AlertDialog {
    /** The builder's settings: title d, message f, cancelable k. */
    public static final class Params {
        public final Context context;
        public CharSequence d;
        public CharSequence f;
        public boolean k = true;
        public CharSequence positiveText;
        public DialogInterface.OnClickListener positiveListener;

        Params(Context context) {
            this.context = context;
        }
    }

    public static class Builder {
        public final Params a;

        public Builder(Context context) {
            a = new Params(context);
        }

        /** Sets the positive button. */
        public Builder c(CharSequence text, DialogInterface.OnClickListener listener) {
            a.positiveText = text;
            a.positiveListener = listener;
            return this;
        }

        /** Creates the dialog. */
        public android.app.AlertDialog a() {
            return new android.app.AlertDialog.Builder(a.context)
                    .setTitle(a.d)
                    .setMessage(a.f)
                    .setCancelable(a.k)
                    .setPositiveButton(a.positiveText, a.positiveListener)
                    .create();
        }
    }
}
