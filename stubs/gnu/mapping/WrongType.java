// Stand-in for Kawa 1.x's gnu.mapping.WrongType: only the members Screen3 and the other stand-ins call.
package gnu.mapping;

/**
 * An argument of the wrong type: the procedure, the argument's position and the value it got.
 */
public class WrongType extends RuntimeException {
    /**
     * Kawa's WrongType is an IllegalArgumentException; this one is only a RuntimeException.
     */
    public WrongType(ClassCastException cause, String procedure, int arg, Object value) {
        super("Argument " + arg + " to '" + procedure + "' has wrong type ("
                + (value == null ? "null" : value.getClass().getName()) + ")", cause);
    }
}
