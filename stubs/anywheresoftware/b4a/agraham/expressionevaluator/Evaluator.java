// Stand-in for the expression evaluator library, written from main.java's calls: + - * / ^ with the
// usual precedence, parentheses, unary minus and numbers as Java writes doubles.
package anywheresoftware.b4a.agraham.expressionevaluator;

public class Evaluator {
    private String text;
    private int pos;
    private boolean error;

    public void Initialize() {
        error = false;
    }

    /** The value of the expression; the error flag is set when it is malformed or not finite. */
    public double Evaluate(String expression) {
        text = expression;
        pos = 0;
        error = false;
        double value = 0;
        try {
            value = sum();
            if (pos != text.length())
                throw new NumberFormatException("unexpected '" + text.charAt(pos) + "'");
        } catch (NumberFormatException e) {
            error = true;
        }
        if (Double.isNaN(value) || Double.isInfinite(value))
            error = true;
        return value;
    }

    public boolean getErrorFlag() {
        return error;
    }

    private boolean take(char c) {
        if (pos < text.length() && text.charAt(pos) == c) {
            pos++;
            return true;
        }
        return false;
    }

    private double sum() {
        double value = product();
        while (true) {
            if (take('+'))
                value += product();
            else if (take('-'))
                value -= product();
            else
                return value;
        }
    }

    private double product() {
        double value = signed();
        while (true) {
            if (take('*'))
                value *= signed();
            else if (take('/'))
                value /= signed();
            else
                return value;
        }
    }

    /** A unary minus binds looser than ^, so -2^2 is -4. */
    private double signed() {
        return take('-') ? -signed() : power();
    }

    /** ^ is right associative and its exponent may be negative, as in 2^-1. */
    private double power() {
        double base = primary();
        return take('^') ? Math.pow(base, signed()) : base;
    }

    private double primary() {
        if (take('(')) {
            double value = sum();
            if (!take(')'))
                throw new NumberFormatException("missing ')'");
            return value;
        }
        int start = pos;
        while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.'))
            pos++;
        if (pos > start && take('E')) {
            take('-');
            while (pos < text.length() && Character.isDigit(text.charAt(pos)))
                pos++;
        }
        // Double.parseDouble reads "5.", ".5" and "1.0E-5", and refuses "" and "1.2.3".
        return Double.parseDouble(text.substring(start, pos));
    }
}
