// Stand-in for the B4A runtime's BA: written from its callers in main.java, not from the library.
// It finds main's "_name" subs, raises events to them by lowercase name and converts values.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static Context applicationContext;
    public final Context context;
    public final BALayout vg;
    public final Activity activity;
    public final SharedProcessBA sharedProcessBA;

    /**
     * State shared by the process BA and the activity BAs made from it: the subs, the pause flag,
     * the current activity BA and the sender of the running event.
     */
    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        final HashMap<String, Method> subs = new HashMap<String, Method>();
        boolean isActivityPaused = true;
        public Object sender;
    }

    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        this.context = context;
        this.vg = vg;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        applicationContext = context.getApplicationContext();
    }

    /** Registers every static "_name" method of the class as the sub "name". */
    public void loadHtSubs(Class<?> cls) {
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers()))
                sharedProcessBA.subs.put(m.getName().substring(1).toLowerCase(cul), m);
        }
    }

    public boolean subExists(String sub) {
        return sharedProcessBA.subs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Runs the sub of the event with the sender set; an event without a sub, or one raised while
     * the activity is paused and not allowed then, is ignored and gives null.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        Method m = sharedProcessBA.subs.get(event.toLowerCase(cul));
        if (m == null || (sharedProcessBA.isActivityPaused && !allowDuringPause))
            return null;
        Object previous = sharedProcessBA.sender;
        sharedProcessBA.sender = sender;
        try {
            return m.invoke(null, params == null ? new Object[0] : params);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            sharedProcessBA.sender = previous;
        }
    }

    /** Raises the event on a later pass of the main loop. */
    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent(sender, event, params);
            }
        });
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, throwErrorIfMissingSub, params);
            }
        });
    }

    /** No hooks are registered by this app, so none handles anything. */
    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void setActivityPaused(boolean value) {
        sharedProcessBA.isActivityPaused = value;
    }

    /** The app starts no activity for a result, so there is nothing to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public static void LogInfo(String message) {
        Log.i("B4A", message);
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    /** Numbers are written as Java writes doubles, so the evaluator reads them back. */
    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static String NumberToString(double value) {
        // Gives "8.0" for eight, as String.valueOf does, unlike the B4A runtime, which writes a
        // whole number without a decimal part.
        return String.valueOf(value);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    /** The index of the first value equal to the tested one, or -1. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(test))
                return i;
        }
        return -1;
    }

    /**
     * A sub that can wait: each resume call continues at the case held in state.
     */
    public abstract static class ResumableSub {
        public int state;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }
}
