// Stand-in for Kawa 1.x's gnu.lists.Consumer: only the members Screen3 and the other stand-ins call.
package gnu.lists;

/**
 * Where values are written.
 */
public interface Consumer {
    void writeObject(Object value);
}
