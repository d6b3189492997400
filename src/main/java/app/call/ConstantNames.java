/*
 * Static lookups that turn small integer codes into readable state names, plus a fixed provider
 * list for coroutine exception handlers. Codes outside each known range give the literal text
 * "null", not a null reference.
 */
package app.call;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

public final class ConstantNames {

    public static String audioStateName(int i) {
        if(i == 1) {
            return "UNINITIALIZED";
        }
        if(i == 2) {
            return "ERROR";
        }
        if(i == 3) {
            return "HEADSET_UNAVAILABLE";
        }
        if(i == 4) {
            return "HEADSET_AVAILABLE";
        }
        if(i == 5) {
            return "SCO_DISCONNECTING";
        }
        if(i == 6) {
            return "SCO_CONNECTING";
        }

        else if(i == 7) {
            return "SCO_CONNECTED";
        }
        else {
            // Example: audioStateName(0) or audioStateName(8) returns the text "null".
            return "null";
        }
    }
    public static String workRequestName(int i) {
        if(i == 1) {
            return "RUN_AS_NON_EXPEDITED_WORK_REQUEST";
        }
        if(i == 2) {
            return "DROP_WORK_REQUEST";
        }
        return "null";
    }

    // Registered providers of CoroutineExceptionHandler
    public static Iterator loadServices() {
        try {
            // The iterator yields exactly one handler; any throwable while building it is rethrown
            // as ServiceConfigurationError carrying its message and cause.
            CoroutineExceptionHandler[] array = {new AndroidExceptionPreHandler()};
            return Arrays.asList(array).iterator();
        }
        catch(Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }
}
