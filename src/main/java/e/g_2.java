package e;

import androidx.activity.result.ActivityResultLauncher;

/** An activity-result launcher under its short names. */
public final class g_2 extends launcher.ResultLauncher {
    @SuppressWarnings("rawtypes")
    public g_2(ActivityResultLauncher launcher) {
        super(launcher);
    }

    @SuppressWarnings("unchecked")
    public void a(Object input) {
        launcher.launch(input);
    }
}
