// Stand-in for Kawa 1.x's gnu.kawa.functions.Format: only the members Screen3 and the other stand-ins call.
package gnu.kawa.functions;

public class Format {
    /**
     * The format string args[0] with each ~A in it replaced by the text of the next argument.
     */
    public static String formatToString(int column, Object... args) {
        String format = args[0].toString();
        StringBuilder text = new StringBuilder();
        int next = 1;
        int from = 0;
        // Only ~A is read here. Kawa's format also reads ~S, ~D and others.
        for (int at = format.indexOf("~A"); at >= 0; at = format.indexOf("~A", from)) {
            text.append(format, from, at).append(next < args.length ? args[next++] : "~A");
            from = at + 2;
        }
        return text.append(format.substring(from)).toString();
    }
}
