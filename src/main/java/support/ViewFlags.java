package support;

/** A class-init field MainActivity reads and never uses. */
public final class ViewFlags {
    public static int current;

    private ViewFlags() {
    }
}
