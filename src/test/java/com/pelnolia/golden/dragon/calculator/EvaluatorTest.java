/*
 * Checks the evaluator's precedence, associativity, unary minus, number syntax and error flag.
 * Both helpers call Initialize before Evaluate, as main does. value fails the test when the flag
 * is set; assertError fails it when the flag is clear.
 */
package com.pelnolia.golden.dragon.calculator;

import static org.junit.Assert.*;

import anywheresoftware.b4a.agraham.expressionevaluator.Evaluator;

import org.junit.Test;

/** The evaluator's rules, through Initialize, Evaluate and getErrorFlag as main calls them. */
public class EvaluatorTest {
    /**
     * Shared by both helpers within a test, so the reset by Initialize before each expression is
     * what separates them.
     */
    private final Evaluator eval = new Evaluator();

    private double value(String expression) {
        eval.Initialize();
        double result = eval.Evaluate(expression);
        assertFalse(expression, eval.getErrorFlag());
        return result;
    }

    private void assertError(String expression) {
        eval.Initialize();
        eval.Evaluate(expression);
        assertTrue(expression, eval.getErrorFlag());
    }

    @Test
    public void precedenceAndAssociativity() {
        assertEquals(14, value("2+3*4"), 0);
        assertEquals(20, value("(2+3)*4"), 0);
        assertEquals(3, value("10-4-3"), 0);
        assertEquals(1, value("8/4/2"), 0);
    }

    @Test
    public void powerBindsTighterAndIsRightAssociative() {
        assertEquals(18, value("2*3^2"), 0);
        // Power groups from the right: 2^(3^2) is 2^9 = 512, while left grouping would give 64.
        assertEquals(512, value("2^3^2"), 0);
        assertEquals(0.5, value("2^-1"), 0);
    }

    @Test
    public void unaryMinusAtTheStartAfterAnOperatorAndAfterAGroup() {
        assertEquals(2, value("-3+5"), 0);
        assertEquals(-15, value("5*(-3)"), 0);
        // The minus applies after the power: -(2^2) = -4, not (-2)^2 = 4.
        assertEquals(-4, value("-2^2"), 0);
        assertEquals(8, value("5--3"), 0);
    }

    @Test
    public void numbersAsTheKeysAndJavaWriteThem() {
        assertEquals(5, value("5."), 0);
        assertEquals(0.5, value(".5"), 0);
        assertEquals(1.2345678E10, value("1.2345678E10"), 0);
        // This is the exponent form in which Java writes small doubles. A tolerance is needed
        // because 0.00001 + 2 is not exact in binary.
        assertEquals(2.00001, value("1.0E-5+2"), 1e-12);
    }

    @Test
    public void errorFlagOnMalformedOrNonFiniteAndClearedAfterwards() {
        // Covers dangling and doubled operators, empty and unbalanced groups, a number directly
        // before a group, non-finite results and a leading plus.
        for (String bad : new String[] {"5*", "(", "()", "5**2", "1.2.3", "2(3)", "(2+3", "5/0", "0/0", "1E", "+2"})
            assertError(bad);
        // A valid expression after all those failures must evaluate with the flag cleared.
        assertEquals(7, value("3+4"), 0);
    }
}
