// Stand-in for Kawa 1.x's gnu.math.IntNum: only the members Screen3 and the other stand-ins call.
package gnu.math;

/**
 * An exact integer. This stand-in holds up to 64 bits, enough for the numbers a screen uses.
 */
public class IntNum extends Number {
    private final long value;

    private IntNum(long value) {
        this.value = value;
    }

    public static IntNum make(int value) {
        return new IntNum(value);
    }

    public static IntNum make(long value) {
        return new IntNum(value);
    }

    /**
     * The integer whose two's-complement 32-bit words these are, least significant first.
     */
    public static IntNum make(int[] words) {
        // More than two words keep only the low 64 bits here, while Kawa keeps them all.
        long value = words[words.length - 1];
        for (int i = words.length - 2; i >= 0; i--) {
            value = (value << 32) | (words[i] & 0xFFFFFFFFL);
        }
        return new IntNum(value);
    }

    @Override
    public int intValue() {
        return (int) value;
    }

    @Override
    public long longValue() {
        return value;
    }

    @Override
    public float floatValue() {
        return value;
    }

    @Override
    public double doubleValue() {
        return value;
    }

    @Override
    public String toString() {
        return Long.toString(value);
    }
}
