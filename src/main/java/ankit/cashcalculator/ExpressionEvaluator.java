/*
 * Parses the text by recursive descent into a tree of Node lambdas that compute only when evaluate
 * is called. The pos cursor is shared: parse resets it, sum reads plus and minus terms, product
 * reads × and ÷ factors, and factor reads a unary minus or a number, each advancing pos past what
 * it takes. Loops fold operands to the left, so "8-2-1" is (8-2)-1 = 5. Spaces are not skipped: in
 * "1 + 2" the number ends at 1 and parse throws at the space.
 */
package ankit.cashcalculator;

/**
 * The calculator sheet's expression parser (MainActivity.updateResult): numbers, unary minus and
 * + − × ÷ (or + - * /) with the usual precedence. An expression that stops short (empty, or ending
 * in an operator) throws NumberFormatException, a division by zero ArithmeticException, any other
 * character IllegalArgumentException.
 */
public final class ExpressionEvaluator {
    public final String text;
    public int pos;

    public ExpressionEvaluator(String text) {
        this.text = text;
    }

    /** A parsed expression. */
    public interface Node {
        double evaluate();
    }

    public final Node parse() {
        pos = 0;
        Node node = sum();
        // Input left over, as in "3)", is refused here rather than ignored.
        if (pos < text.length()) {
            throw new IllegalArgumentException("Unexpected '" + text.charAt(pos) + "' at " + pos);
        }
        return node;
    }

    private Node sum() {
        Node left = product();
        while (pos < text.length()) {
            char op = text.charAt(pos);
            if (op != '+' && op != '-' && op != '−') {
                break;
            }
            pos++;
            final Node a = left, b = product();
            // Only '+' adds, so both '-' and '−' subtract.
            left = op == '+' ? () -> a.evaluate() + b.evaluate() : () -> a.evaluate() - b.evaluate();
        }
        return left;
    }

    private Node product() {
        Node left = factor();
        while (pos < text.length()) {
            char op = text.charAt(pos);
            if (op != '*' && op != '×' && op != '/' && op != '÷') {
                break;
            }
            pos++;
            final Node a = left, b = factor();
            if (op == '*' || op == '×') {
                left = () -> a.evaluate() * b.evaluate();
            } else {
                left = () -> {
                    // The zero test runs at evaluate time, so parse("1/0") succeeds and the
                    // exception comes from evaluate; -0 also counts as zero.
                    double divisor = b.evaluate();
                    if (divisor == 0) {
                        throw new ArithmeticException("Division by zero");
                    }
                    return a.evaluate() / divisor;
                };
            }
        }
        return left;
    }

    private Node factor() {
        if (pos < text.length() && (text.charAt(pos) == '-' || text.charAt(pos) == '−')) {
            pos++;
            final Node inner = factor();
            return () -> -inner.evaluate();
        }
        int start = pos;
        while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
            pos++;
        }
        // Nothing was read as a number: "5+" ends here and throws NumberFormatException, while
        // "5+x" throws IllegalArgumentException at the x.
        if (start == pos) {
            if (pos < text.length()) {
                throw new IllegalArgumentException("Unexpected '" + text.charAt(pos) + "' at " + pos);
            }
            throw new NumberFormatException("Incomplete expression: " + text);
        }
        final double value = Double.parseDouble(text.substring(start, pos));
        return () -> value;
    }
}
