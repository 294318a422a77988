// Stand-in for Kawa 1.x's gnu.kawa.functions.AddOp: only the members Screen3 and the other stand-ins call.
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import gnu.math.DFloNum;
import gnu.math.IntNum;

/**
 * Scheme's + and -. Exact integers stay exact; an inexact argument makes the result inexact.
 */
public class AddOp extends Procedure {
    public static final AddOp $Pl = new AddOp('+');
    public static final AddOp $Mn = new AddOp('-');

    private final char op;

    private AddOp(char op) {
        this.op = op;
    }

    /**
     * (+ x ...) adds, (- x y ...) takes the rest from x, and (- x) negates x.
     */
    @Override
    public Object applyN(Object[] args) {
        if (args.length == 1 && op == '-') {
            return combine(IntNum.make(0), (Number) args[0], op);
        }
        Number result = IntNum.make(0);
        for (int i = 0; i < args.length; i++) {
            result = combine(result, (Number) args[i], i == 0 ? '+' : op);
        }
        return result;
    }

    static Number combine(Number x, Number y, char op) {
        if (x instanceof IntNum && y instanceof IntNum) {
            long a = x.longValue(), b = y.longValue();
            // Exact results wrap past the long range here, so Long.MAX_VALUE + 1 gives
            // Long.MIN_VALUE. Kawa's IntNum grows without bound.
            return IntNum.make(op == '+' ? a + b : op == '-' ? a - b : a * b);
        }
        double a = x.doubleValue(), b = y.doubleValue();
        return DFloNum.make(op == '+' ? a + b : op == '-' ? a - b : a * b);
    }
}
