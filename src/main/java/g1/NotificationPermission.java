package g1;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import permission.PermissionsContract;

/**
 * Asks for the permission the daily word notifications need.
 */
public class NotificationPermission {

    static final int NOTIFICATION_PERMISSION_REQUEST = 7;

    /**
     * From API 33 notifications need POST_NOTIFICATIONS; it is asked for unless already granted.
     */
    public static void request(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return;
        }
        String[] permissions = {Manifest.permission.POST_NOTIFICATIONS};
        if (new PermissionsContract().getSynchronousResult(activity, permissions) == null) {
            ActivityCompat.requestPermissions(activity, permissions, NOTIFICATION_PERMISSION_REQUEST);
        }
    }
}
