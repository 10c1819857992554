package androidx.fragment.app;

import android.content.Context;
import android.widget.TextView;

import java.text.DecimalFormat;

/** Small helpers the transactions screen calls: date-part appends and a text colour from a resource. */
public final class s_2 {
    private s_2() {
    }

    /** Appends the formatted number and then the separator. */
    public static StringBuilder s(double value, DecimalFormat format, StringBuilder builder, String separator) {
        // For example, value 5 with format "00" and separator "-" appends "05-".
        return builder.append(format.format(value)).append(separator);
    }

    /** Appends the formatted number and returns the whole text. */
    public static String i(double value, DecimalFormat format, StringBuilder builder) {
        // This is the same as s without a separator; it ends the text.
        return builder.append(format.format(value)).toString();
    }

    /** Sets the text colour from a colour resource. */
    public static void x(Context context, int colorRes, TextView textView) {
        // Resources.getColor(int) without a theme is deprecated from API 23 but still resolves the
        // colour.
        textView.setTextColor(context.getResources().getColor(colorRes));
    }
}
