package c1;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the multidex support library (obfuscated name c1.a_2). A VM whose version is 2.1
 * or later loads secondary dex files itself; on an older one install records the apk as set up.
 */
public final class a_2 {
    /** The source apks already installed. */
    public static final HashSet<File> a = new HashSet<>();
    /** Whether the VM loads secondary dex files itself. */
    public static final boolean b = isVmMultidexCapable(System.getProperty("java.vm.version"));

    static boolean isVmMultidexCapable(String version) {
        if (version == null) {
            return false;
        }
        Matcher m = Pattern.compile("(\\d+)\\.(\\d+)(\\.\\d+)?").matcher(version);
        if (!m.lookingAt()) {
            return false;
        }
        int major = Integer.parseInt(m.group(1));
        int minor = Integer.parseInt(m.group(2));
        return major > 2 || (major == 2 && minor >= 1);
    }

    /** Installs the secondary dex files of sourceApk, once. */
    public static void c(Context context, File sourceApk, File dataDir) {
        synchronized (a) {
            if (a.add(sourceApk)) {
                Log.i("MultiDex", "Installed " + sourceApk + " into " + dataDir);
            }
        }
    }
}
