/*
 * Drives main under Robolectric from outside, the way the launcher and a user's fingers would.
 * start clears main's static process state, including the private processGlobalsRun flag, and then
 * calls launch. launch resolves the launcher activity from the package manager, builds it through
 * its whole lifecycle and lets the main loop run. The static helpers all go through view, which
 * reads main's public "_name" wrapper fields from main.mostCurrent, so they only work after a
 * launch. back relies on controller, so start or launch must come first.
 */
package com.pelnolia.golden.dragon.calculator;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Starts main as the launcher does and drives it as a person would. Not a test. */
class AppDriver {
    ActivityController<main> controller;

    /** A new process: main's static state is cleared before the launch intent starts it. */
    main start() throws Exception {
        main.processBA = null;
        main.mostCurrent = null;
        main.previousOne = null;
        // Statics survive between tests in the same Robolectric sandbox. Without this reset, a
        // later test would begin with the previous test's BA and activity.
        main.isFirst = true;
        // processGlobalsRun is private, so it can only be reached by reflection. Setting it false
        // makes main run its process globals again, as a new process would.
        java.lang.reflect.Field run = main.class.getDeclaredField("processGlobalsRun");
        run.setAccessible(true);
        run.set(null, false);
        return launch();
    }

    /** Starts main from the launch intent in the same process. */
    @SuppressWarnings("unchecked")
    main launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the manifest's launcher entry rather than from main.class, so the
        // launch follows the same path a device would. setup runs create, start, post-create,
        // resume and visible in order.
        controller = Robolectric.buildActivity((Class<main>) Class.forName(launch.getComponent().getClassName()), launch).setup();
        idle();
        // main.mostCurrent is the instance that view reads from, so callers get that same object.
        return main.mostCurrent;
    }

    static void idle() {
        // Advances the paused main looper's clock by 100 ms and runs every task due by then. Work
        // the app posts with a delay of up to 100 ms therefore finishes before the caller reads
        // the screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The view of main's field "_name", named without the underscore in any case. */
    static View view(String name) throws Exception {
        // getField finds public fields only. The name is lowercased because main's fields are
        // lowercase, so "btnPunto" is looked up as "_btnpunto".
        Object wrapper = main.class.getField("_" + name.toLowerCase()).get(main.mostCurrent);
        return ((anywheresoftware.b4a.AbsObjectWrapper<? extends View>) wrapper).getObject();
    }

    static void touch(View v, int action) {
        touch(v, action, v.getWidth() / 2f, v.getHeight() / 2f);
    }

    static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, so a down and up pair is a zero-length press.
        // longPress gets its length by advancing the clock between the two.
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Touch down and up, then the main loop runs. */
    static void tap(String... names) throws Exception {
        for (String name : names) {
            View v = view(name);
            touch(v, MotionEvent.ACTION_DOWN);
            touch(v, MotionEvent.ACTION_UP);
            idle();
        }
    }

    static void longPress(String name) throws Exception {
        View v = view(name);
        touch(v, MotionEvent.ACTION_DOWN);
        // A second of looper time passes while the finger is down, so a pending long-press
        // callback runs before the up arrives.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(v, MotionEvent.ACTION_UP);
        idle();
    }

    /** Taps the expression where the character at the offset begins. */
    static void tapExpressionAt(int offset) throws Exception {
        android.widget.EditText expression = (android.widget.EditText) view("txtFuncion");
        // getPrimaryHorizontal gives x inside the text layout. Adding the total left padding turns
        // it into a view coordinate, so offset 1 lands between the first and second characters.
        // getLayout only gives a layout once the view has been laid out.
        float x = expression.getLayout().getPrimaryHorizontal(offset) + expression.getTotalPaddingLeft();
        touch(expression, MotionEvent.ACTION_DOWN, x, expression.getHeight() / 2f);
        touch(expression, MotionEvent.ACTION_UP, x, expression.getHeight() / 2f);
        idle();
    }

    static String text(String name) throws Exception {
        return ((android.widget.TextView) view(name)).getText().toString();
    }

    /** Presses Back; each dialog shown then is answered in turn with the button given, 0 cancels it. */
    void back(final int... buttons) {
        // Posted before the key is dispatched, so it first runs on the idle after Back. Each run
        // looks at the latest dialog, answers it if it is new and showing, and posts itself again
        // until every button is used. For back(POSITIVE, NEUTRAL), the first dialog gets POSITIVE
        // and the next one to appear gets NEUTRAL.
        new Handler(getMainLooper()).post(new Runnable() {
            int answered;
            AlertDialog last;

            public void run() {
                AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
                // A dialog stays the latest after it is answered. The check against last keeps a
                // later run from answering it a second time with the next button.
                if (d != null && d != last && d.isShowing()) {
                    last = d;
                    if (buttons[answered] == 0)
                        d.cancel();
                    else
                        d.getButton(buttons[answered]).performClick();
                    answered++;
                }
                if (answered < buttons.length)
                    new Handler(getMainLooper()).post(this);
            }
        });
        // The key goes to the activity, so main's own key handling decides which dialogs appear.
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }
}
