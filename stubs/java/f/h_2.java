package f;

import android.app.Activity;

/**
 * Stand-in for the compat activity of the support library (obfuscated name f.h_2): the screens
 * only need a plain activity under it.
 */
public class h_2 extends Activity {
}
