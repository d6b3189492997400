package adstub;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shared by the ad SDK stand-ins, which are services that can't run here: their answers arrive
 * on the main thread as the SDKs' do, and a filled ad shows as a plain placeholder dialog.
 */
public final class Placeholder {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable answer) {
        MAIN.post(answer);
    }

    /** Shows a placeholder ad over the context; closing it runs onDismiss. */
    public static Dialog show(Context context, String network, Runnable onDismiss) {
        TextView view = new TextView(context);
        view.setText(network + " ad (placeholder)");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.rgb(0xFF, 0xF3, 0xE0));
        view.setMinHeight(600);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> onDismiss.run());
        dialog.show();
        return dialog;
    }
}
