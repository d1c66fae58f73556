package util;

/**
 * The values of an enum kept as 1-based ints.
 */
public final class EnumValues {
    private EnumValues() {
    }

    /**
     * The values 1 to count, in order.
     */
    public static int[] range(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
