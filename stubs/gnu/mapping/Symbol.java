// Stand-in for Kawa 1.x's gnu.mapping.Symbol: only the members Screen3 and the other stand-ins call.
package gnu.mapping;

/**
 * A named symbol. Symbols of the same name are one object once interned, so they compare by identity.
 */
public abstract class Symbol {
    final String name;

    Symbol(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
