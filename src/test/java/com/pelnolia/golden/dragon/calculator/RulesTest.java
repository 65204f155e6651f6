/*
 * Checks the rules beneath the features, each test on a fresh process. The rating file is copied
 * only while it is missing, and only its first field counts. Dismissing a dialog with Back has its
 * own outcomes. The open-group count must follow deletes, equals and history. Keys behave
 * differently after equals, and a result in exponent form must read back. The expected texts are
 * traced through key sequences, so every key's effect on the expression and the live value
 * matters.
 */
package com.pelnolia.golden.dragon.calculator;

import static com.pelnolia.golden.dragon.calculator.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Files;

/** The rules that the features rest on: the rating file, the open-group count and the result mode. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final AppDriver app = new AppDriver();
    private main activity;

    @Before
    public void start() throws Exception {
        activity = app.start();
    }

    @Test
    public void ratingFileIsCopiedOnlyWhileMissingAndOnlyItsFirstFieldCounts() throws Exception {
        // The @Before start has already made the folder, so this write succeeds. The restart must
        // keep the file rather than copy the default over it.
        Files.write(FeaturesTest.rateFile().toPath(), "1;rated\n".getBytes());
        activity = app.start();
        assertEquals("1;rated", FeaturesTest.rating());
        // With the first field "1", quitting shows only the quit dialog, titled "A T T E N T I O
        // N", and the app finishes without asking for a rating.
        app.back(DialogInterface.BUTTON_POSITIVE);
        assertEquals("A T T E N T I O N", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dismissedQuitDialogQuitsAndDismissedRatingAsksAgain() throws Exception {
        // Cancelling the quit dialog still quits. Cancelling the rating dialog leaves "0", so the
        // app will ask again on the next quit.
        app.back(0, 0);
        assertEquals("Like this App?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals("0", FeaturesTest.rating());
        assertTrue(activity.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void openGroupCountFollowsDeletesEqualsAndHistory() throws Exception {
        tap("btn3", "btnParentesis");
        // A bracket after a digit inserts "×(".
        assertEquals("3×(", text("txtFuncion"));
        tap("btn2", "btnMas", "btn3", "btnParentesis", "btnDel");
        // Deleting the ")" reopens the group, so the count is 1 again and "3×(2+3" evaluates to
        // 15.
        assertEquals("3×(2+3", text("txtFuncion"));
        assertEquals("15.0", text("txtResultado"));
        tap("btnDel", "btnDel", "btnDel", "btnDel", "btn4");
        // Four deletes remove "3", "+", "2" and "(", leaving "3×". The count drops back to 0, so
        // "3×4" gets no closing bracket.
        assertEquals("3×4", text("txtFuncion"));
        assertEquals("12.0", text("txtResultado"));
        tap("btnAC", "btnParentesis", "btn2", "btnMas", "btn3", "btnParentesis", "btnPor", "btn4");
        // In "(2+3)×4", offset 5 is just after ")", so the delete removes that bracket and the
        // group is open again: (2+3×4) = 14.
        tapExpressionAt(5);
        tap("btnDel");
        assertEquals("(2+3×4", text("txtFuncion"));
        assertEquals("14.0", text("txtResultado"));

        tap("btnAC", "btn2", "btnPor", "btnParentesis", "btn3", "btnMas", "btn4", "btnIgual", "btnMas", "btn1");
        // Equals turns "2×(3+4" into "14.0", and the plus continues from it: 14 + 1 = 15.
        assertEquals("15.0", text("txtResultado"));
        tap("btnHistorial");
        // Row 0 holds "2×(3+4;14.0". Restoring it must also restore one open group, so "+1" gives
        // 2×(3+4+1) = 16.
        shadowOf(main.mostCurrent._scrollhist.getPanel().getObject().getChildAt(0)).checkedPerformClick();
        idle();
        assertEquals("2×(3+4", text("txtFuncion"));
        tap("btnMas", "btn1");
        assertEquals("16.0", text("txtResultado"));
    }

    @Test
    public void afterEqualsOperatorsContinueAndOtherKeysStartOver() throws Exception {
        tap("btnIgual");
        // Equals on an empty expression gives "0.0" and stores "0;0.0".
        assertEquals("0.0", text("txtFuncion"));
        assertEquals("0;0.0", main.mostCurrent._historial.Get(0));
        tap("btn5");
        assertEquals("5", text("txtFuncion"));
        tap("btnIgual", "btnPunto");
        // After equals, the point and double-zero keys start over as on an empty expression,
        // giving "0." and "0".
        assertEquals("0.", text("txtFuncion"));
        tap("btnIgual", "btn00");
        assertEquals("0", text("txtFuncion"));
        tap("btnIgual", "btnParentesis", "btn7");
        assertEquals("(7", text("txtFuncion"));
        assertEquals("7.0", text("txtResultado"));
        tap("btnIgual", "btnMenos", "btn2");
        // An operator after equals continues from the result text "7.0".
        assertEquals("7.0-2", text("txtFuncion"));

        tap("btnPor", "btnIgual");
        assertEquals("ERROR", text("txtResultado"));
        assertEquals("7.0-2×", text("txtFuncion"));
        // The five entries come from the equals presses on "", "5", "0.", "0" and "(7". The failed
        // equals leaves the expression as it was and stores nothing.
        assertEquals(5, main.mostCurrent._historial.getSize());
    }

    @Test
    public void resultInExponentFormReadsBackAndADigitAfterAGroupMultiplies() throws Exception {
        for (String key : "btn9 btn9 btn9 btn9 btn9 btn9 btn9 btn9 btnPor btn9 btn9 btn9 btn9 btn9 btn9 btn9 btn9 btnIgual".split(" "))
            tap(key);
        // 99999999 × 99999999 = 9999999800000001, which is above 2^53. The double therefore
        // rounds, and Java writes it in exponent form.
        assertEquals("9.9999998E15", text("txtFuncion"));
        tap("btnMas", "btn1", "btnIgual");
        // The expression now starts with that exponent form, and the evaluator must read it back
        // as a number.
        assertEquals(9.9999998E15 + 1, Double.parseDouble(text("txtFuncion")), 0);

        tap("btnAC", "btnParentesis", "btn2", "btnParentesis", "btn3");
        // A digit after ")" inserts "×", so "(2)×3" gives 6.
        assertEquals("(2)×3", text("txtFuncion"));
        assertEquals("6.0", text("txtResultado"));
    }
}
