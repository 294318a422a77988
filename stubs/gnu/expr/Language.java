// Stand-in for Kawa 1.x's gnu.expr.Language: only the members Screen3 and the other stand-ins call.
package gnu.expr;

/**
 * A programming language whose procedures the running code evaluates.
 */
public abstract class Language {
    /**
     * Makes the language the default for what runs from now on. Scheme is the only language here,
     * so nothing needs to be kept.
     */
    public static void setDefaults(Language language) {
    }
}
