// Stand-in for Kawa 1.x's gnu.lists.VoidConsumer: only the members Screen3 and the other stand-ins call.
package gnu.lists;

/**
 * A consumer that discards whatever is written to it.
 */
public class VoidConsumer implements Consumer {
    public static final VoidConsumer instance = new VoidConsumer();

    @Override
    public void writeObject(Object value) {
    }
}
