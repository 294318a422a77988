// Stand-in for Kawa 1.x's gnu.mapping.Values: only the members Screen3 and the other stand-ins call.
package gnu.mapping;

import gnu.lists.Consumer;

public class Values {
    /**
     * No value at all, what a procedure run only for its effect gives.
     */
    public static final Values empty = new Values();

    private Values() {
    }

    /**
     * Writes the value to the consumer; the empty value writes nothing.
     */
    public static void writeValues(Object value, Consumer out) {
        if (value != empty) {
            out.writeObject(value);
        }
    }
}
