package launcher;

import androidx.activity.result.ActivityResultLauncher;

/** An activity-result launcher. */
public class ResultLauncher {
    @SuppressWarnings("rawtypes")
    public final ActivityResultLauncher launcher;

    @SuppressWarnings("rawtypes")
    public ResultLauncher(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }
}
