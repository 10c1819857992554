package review;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import logging.PlayLogger;
import service.ReviewService;

/**
 * Play Core's review manager: the app's package name and the Play Store review service, which
 * exists only when the Play Store app is installed and enabled (null otherwise).
 */
public final class ReviewClient {
    /**
     * One logger shared by all clients.
     */
    public static final PlayLogger logger = new PlayLogger("ReviewService");
    public final String packageName;
    public final ReviewService service;

    public ReviewClient(Context context) {
        this.packageName = context.getPackageName();
        ReviewService found = null;
        try {
            // The Play Store package. If it is installed but disabled, it is treated as absent.
            ApplicationInfo playStore = context.getPackageManager().getApplicationInfo("com.android.vending", 0);
            if (playStore.enabled) {
                found = new ReviewService(context);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no Play Store: requests take the "not found" path
        }
        // Set once in every case, so service is null when there is no usable Play Store.
        this.service = found;
    }
}
