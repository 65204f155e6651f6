/*
 * One test per user-visible feature. Each test starts a fresh process through AppDriver.start in
 * @Before and presses keys by main's field names. Tests read txtFuncion for the expression and
 * txtResultado for the live value. rateFile and rating read the rating file that the app keeps
 * under its files folder. The rating tests share this with RulesTest.
 */
package com.pelnolia.golden.dragon.calculator;

import static com.pelnolia.golden.dragon.calculator.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ButtonWrapper;

import com.pelnolia.golden.dragon.calculator.designerscripts.LS_layout1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;

/** One test for each feature of the app, driven through the screen from the launch intent. */
@RunWith(RobolectricTestRunner.class)
public class FeaturesTest {
    private final AppDriver app = new AppDriver();
    private main activity;

    @Before
    public void start() throws Exception {
        activity = app.start();
    }

    static File rateFile() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "DragonCalculator/rate.funcion");
    }

    static String rating() throws Exception {
        // trim drops surrounding whitespace, such as a trailing line break, so the stored value
        // compares as a bare string.
        return new String(Files.readAllBytes(rateFile().toPath())).trim();
    }

    @Test
    public void startBuildsTheScreenCopiesTheRatingFileAndSurvivesPauseAndANewInstance() throws Exception {
        // The numeric keypad panel holds 21 views once the layout is loaded.
        assertEquals(21, ((ViewGroup) view("panelNumeral")).getChildCount());
        assertEquals(View.VISIBLE, view("btnHistorial").getVisibility());
        assertNotEquals(View.VISIBLE, view("panelHist").getVisibility());
        // A nonzero width shows that the layout pass placed the keys.
        assertTrue(view("btn7").getWidth() > 0);
        // A fresh install holds "0", which means not yet rated.
        assertEquals("0", rating());

        app.controller.pause().resume();
        idle();
        tap("btn7");
        assertEquals("7", text("txtFuncion"));

        app.controller.pause();
        // A second instance made from the same intent takes over: the first finishes and
        // mostCurrent points to the new one.
        main second = Robolectric.buildActivity(main.class, activity.getIntent()).setup().get();
        idle();
        assertTrue(activity.isFinishing());
        assertSame(second, main.mostCurrent);
        tap("btn8");
        // The new instance starts with an empty expression, so the 7 typed earlier is gone. The
        // live value is written as Java writes doubles.
        assertEquals("8", text("txtFuncion"));
        assertEquals("8.0", text("txtResultado"));
    }

    @Test
    public void typingInsertsDigitsAndShowsTheLiveValue() throws Exception {
        tap("btn1", "btn2", "btn3", "btn4", "btnPunto", "btn5");
        assertEquals("1234.5", text("txtFuncion"));
        // The live value groups thousands here, while smaller values such as "8.0" appear
        // unchanged.
        assertEquals("1,234.5", text("txtResultado"));
        tap("btn00");
        // The double-zero key appends two zeros: "1234.5" becomes "1234.500".
        assertEquals("1234.500", text("txtFuncion"));
    }

    @Test
    public void operatorsNeedACharacterBeforeTheCursorAndMinusMayStart() throws Exception {
        // With nothing before the cursor these four keys insert nothing.
        tap("btnMas", "btnPor", "btnDiv", "btnExp");
        assertEquals("", text("txtFuncion"));
        tap("btnMenos", "btn6", "btnPor", "btnMenos", "btn2", "btnExp", "btn2");
        // A minus after "×" opens a group, giving "×(-". The open group is closed for evaluation,
        // so -6×(-(2^2)) = -6×-4 = 24.
        assertEquals("-6×(-2^2", text("txtFuncion"));
        assertEquals("24.0", text("txtResultado"));
        tap("btnDiv", "btnPor");
        // An expression that ends on an operator has no value, so the result shows ERROR.
        assertEquals("ERROR", text("txtResultado"));
        tap("btnAC", "btnPunto", "btn5");
        // A point on an empty expression gets a leading zero, so ".5" is typed as "0.5".
        assertEquals("0.5", text("txtFuncion"));
    }

    @Test
    public void parenthesesKeyOpensClosesAndWraps() throws Exception {
        tap("btnParentesis", "btn2", "btnMas", "btn3");
        assertEquals("(2+3", text("txtFuncion"));
        // "(2+3" is evaluated with its group closed, giving 5.
        assertEquals("5.0", text("txtResultado"));
        tap("btnParentesis", "btnParentesis", "btn4");
        // The first bracket press closes the open group. The second comes after ")" and inserts
        // "×(", giving (2+3)×(4 = 20.
        assertEquals("(2+3)×(4", text("txtFuncion"));
        assertEquals("20.0", text("txtResultado"));
        longPress("btnParentesis");
        // A long press wraps the whole expression: "(" goes at the start and ")" at the end.
        assertEquals("((2+3)×(4)", text("txtFuncion"));
    }

    @Test
    public void equalsStoresTheCalculationAndContinuesFromTheResult() throws Exception {
        tap("btn2", "btnPor", "btnParentesis", "btn3", "btnMas", "btn4");
        assertEquals("14.0", text("txtResultado"));
        tap("btnIgual");
        assertEquals("14.0", text("txtFuncion"));
        assertEquals("", text("txtResultado"));
        // History entries are stored as expression;result, with the expression as typed and still
        // missing its ")".
        assertEquals("2×(3+4;14.0", main.mostCurrent._historial.Get(0));
        tap("btnPor", "btn2", "btnIgual");
        // 14 × 2 = 28: the operator continues from the stored result instead of starting over.
        assertEquals(28, Double.parseDouble(text("txtFuncion")), 0);
        tap("btn5", "btnDiv", "btn0");
        // After equals a digit starts a new expression, and division by zero shows ERROR.
        assertEquals("ERROR", text("txtResultado"));
        // After "=" on an open group, the bracket key opens a new group that closes once.
        tap("btnAC", "btnParentesis", "btn1", "btnIgual", "btnParentesis", "btn5");
        assertEquals("(5", text("txtFuncion"));
        assertEquals("5.0", text("txtResultado"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editingDeletesClearsMovesTheCursorAndShrinksTheFont() throws Exception {
        tap("btn1", "btn2", "btn3", "btnDel");
        assertEquals("12", text("txtFuncion"));
        assertEquals("12.0", text("txtResultado"));

        // Offset 1 puts the cursor between "1" and "2", so the 9 is inserted there and "12"
        // becomes "192".
        tapExpressionAt(1);
        tap("btn9");
        assertEquals("192", text("txtFuncion"));

        EditText expression = (EditText) view("txtFuncion");
        float density = activity.getResources().getDisplayMetrics().density;
        // With "192" the text is 28 dip. After 17 more fives the expression is 20 characters long
        // and the text shrinks to 22 dip.
        assertEquals(28 * density, expression.getTextSize(), 0.5);
        for (int i = 0; i < 17; i++)
            tap("btn5");
        assertEquals(22 * density, expression.getTextSize(), 0.5);

        // A long press on delete clears the whole expression, while a tap removes one character.
        longPress("btnDel");
        assertEquals("", text("txtFuncion"));
        tap("btn4", "btnAC");
        assertEquals("", text("txtFuncion"));
        assertEquals("", text("txtResultado"));
    }

    @Test
    public void historyListsTheCalculationsNewestFirstAndPutsOneBack() throws Exception {
        tap("btn1", "btnMas", "btn2", "btnIgual", "btnAC", "btn3", "btnPor", "btn3", "btnIgual");
        tap("btnHistorial");
        assertEquals(View.VISIBLE, view("panelHist").getVisibility());
        assertNotEquals(View.VISIBLE, view("panelNumeral").getVisibility());
        ViewGroup rows = main.mostCurrent._scrollhist.getPanel().getObject();
        assertEquals(2, rows.getChildCount());
        ViewGroup newest = (ViewGroup) rows.getChildAt(0);
        // Row 0 is the newest calculation. It shows the expression followed by " =" in its first
        // label and the result in its second.
        assertEquals("3×3 =", ((TextView) newest.getChildAt(0)).getText().toString());
        assertEquals("9.0", ((TextView) newest.getChildAt(1)).getText().toString());

        View older = rows.getChildAt(1);
        touch(older, MotionEvent.ACTION_DOWN);
        touch(older, MotionEvent.ACTION_UP);
        idle();
        // Touching a row puts its expression back, recomputes the live value and switches from the
        // history panel back to the keypad.
        assertEquals("1+2", text("txtFuncion"));
        assertEquals("3.0", text("txtResultado"));
        assertNotEquals(View.VISIBLE, view("panelHist").getVisibility());
        assertEquals(View.VISIBLE, view("panelNumeral").getVisibility());

        // The hide key closes history and shows the history button again.
        tap("btnHistorial", "btnOcultar");
        assertNotEquals(View.VISIBLE, view("panelHist").getVisibility());
        assertEquals(View.VISIBLE, view("btnHistorial").getVisibility());
    }

    @Test
    public void pressingAKeyShowsItsPressedImageAndVibrates() throws Exception {
        View seven = view("btn7");
        touch(seven, MotionEvent.ACTION_DOWN);
        // Pressing a key swaps its background for the pressed bitmap and starts a 30 ms vibration.
        // Releasing it restores the normal bitmap.
        assertSame(main.mostCurrent._bit71.getObject(), seven.getBackground());
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(30, shadowOf(vibrator).getMilliseconds());
        touch(seven, MotionEvent.ACTION_UP);
        assertSame(main.mostCurrent._bit7.getObject(), seven.getBackground());
    }

    @Test
    public void backAsksBeforeQuitting() throws Exception {
        // The negative answer to the quit question keeps the app running.
        app.back(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Do you want to quit the app?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertFalse(activity.isFinishing());
        // POSITIVE quits, which brings up the rating question. NEUTRAL answers that, and the
        // activity finishes with the rating left at "0".
        app.back(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ratingIsAskedUntilTheAppIsRated() throws Exception {
        app.back(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL);
        assertEquals("Like this App?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals("0", rating());

        // A relaunch in the same process reads the rating file again. This time the positive
        // rating answer stores "1", opens the store page, shows a toast and finishes.
        activity = app.launch();
        app.back(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Like this App?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals("1", rating());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.pelnolia.golden.dragon.calculator", store.getDataString());
        assertEquals("Thanks for rating this app", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        activity = app.launch();
        // Once the file holds "1", quitting asks only the quit question. The single POSITIVE
        // answer is enough to finish.
        app.back(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Do you want to quit the app?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerShowsOnlyWithTheHistory() throws Exception {
        View banner = main.mostCurrent._bannerad.getObject();
        // The banner is added to the main panel and stays hidden until history is shown.
        assertSame(view("panelPrincipal"), banner.getParent());
        assertNotEquals(View.VISIBLE, banner.getVisibility());
        tap("btnHistorial");
        assertEquals(View.VISIBLE, banner.getVisibility());
        tap("btnOcultar");
        assertNotEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void layoutScriptScalesItsViewsByTheRate() throws Exception {
        ButtonWrapper key = new ButtonWrapper();
        key.Initialize(main.mostCurrent.activityBA, "key");
        // AddView takes left, top, width and height, so the key starts at 100, 200 with a size of
        // 300 by 400.
        main.mostCurrent._activity.AddView(key.getObject(), 100, 200, 300, 400);
        LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        views.put("key", new LayoutBuilder.ViewWrapperAndAnchor(key));
        View root = view("panelPrincipal");
        // The script is run directly on this one view, using the real root size and density.
        LS_layout1.LS_general(views, root.getWidth(), root.getHeight(), activity.getResources().getDisplayMetrics().density);
        idle();
        // 1080 x 1920 pixels at density 3 is 1000 dip against the design's 800: 1 + 0.3 x 0.25.
        assertEquals(107, key.getObject().getLeft());
        assertEquals(322, key.getObject().getWidth());
        assertEquals(430, key.getObject().getHeight());
    }
}
