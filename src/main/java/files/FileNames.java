package files;

/** A file name from two parts (R8 outlined this). */
public final class FileNames {
    private FileNames() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
