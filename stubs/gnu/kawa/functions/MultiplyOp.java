// Stand-in for Kawa 1.x's gnu.kawa.functions.MultiplyOp: only the members Screen3 and the other stand-ins call.
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import gnu.math.IntNum;

/**
 * Scheme's *. Exact integers stay exact; an inexact argument makes the result inexact.
 */
public class MultiplyOp extends Procedure {
    public static final MultiplyOp $St = new MultiplyOp();

    private MultiplyOp() {
    }

    @Override
    public Object applyN(Object[] args) {
        Number product = IntNum.make(1);
        for (Object arg : args) {
            // Exact products wrap past the long range here, unlike Kawa's bignums.
            product = AddOp.combine(product, (Number) arg, '*');
        }
        return product;
    }
}
