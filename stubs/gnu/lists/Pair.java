// Stand-in for Kawa 1.x's gnu.lists.Pair: only the members Screen3 and the other stand-ins call.
package gnu.lists;

public class Pair extends LList {
    /**
     * Here car cannot change; in Kawa both fields are public and settable.
     */
    final Object car;
    Object cdr;

    Pair(Object car, Object cdr) {
        this.car = car;
        this.cdr = cdr;
    }

    public static Pair make(Object car, Object cdr) {
        return new Pair(car, cdr);
    }

    public Object getCar() {
        return car;
    }

    public Object getCdr() {
        return cdr;
    }
}
