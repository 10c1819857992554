package text;

/** StringBuilders started with some text (R8 outlined these). */
public final class StringUtils {
    private StringUtils() {
    }

    public static StringBuilder builderWith(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder builderOf(String first) {
        return new StringBuilder().append(first);
    }

    public static StringBuilder builderOf(String first, String second) {
        return builderWith(first, second);
    }
}
