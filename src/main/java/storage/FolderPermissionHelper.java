package storage;

import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;

/** The export folder check: true when there is no stored folder the app may still write to. */
public final class FolderPermissionHelper {
    private FolderPermissionHelper() {
    }

    /**
     * Returns false only when a persisted grant for exactly this URI includes write access. A null
     * URI, or no such grant, gives true.
     */
    public static boolean hasFolderAccess(Context context, String folderUri) {
        if (folderUri == null) {
            return true;
        }
        Uri uri = Uri.parse(folderUri);
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            if (permission.getUri().equals(uri) && permission.isWritePermission()) {
                return false;
            }
        }
        return true;
    }
}
