package strings;

import text.StringUtils;

/** EditActivity's names for text.StringUtils. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder concat(String first, String second) {
        return StringUtils.builderWith(first, second);
    }

    public static StringBuilder start(String first) {
        return StringUtils.builderOf(first);
    }
}
