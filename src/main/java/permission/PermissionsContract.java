/*
 * An ActivityResultContract that asks the system for a set of runtime permissions and returns a
 * map from each permission to whether it was granted. getSynchronousResult skips the request when
 * nothing is asked or every permission is already held. Otherwise createIntent builds the request,
 * and parseResult pairs the returned names with their grant codes.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Contract that requests a set of runtime permissions.
 *
 * <p>{@link #getSynchronousResult} returns a result right away when every requested permission is already granted.
 */
public final class PermissionsContract extends ActivityResultContract<String[], Map<String, Boolean>> {
    /**
     * Uses the androidx activity-result action and extra keys, so the system reply arrives with
     * the extras that parseResult reads back.
     */
    static Intent buildIntent(String[] input) {
        return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
    }

    @Override
    public Intent createIntent(Context context, String[] input) {
        return buildIntent(input);
    }

    @Override
    public SynchronousResult<Map<String, Boolean>> getSynchronousResult(Context context, String[] input) {
        // Null or empty input answers at once with an empty map, and no request is launched.
        if (input == null || input.length == 0) {
            return new SynchronousResult<>(Collections.<String, Boolean>emptyMap());
        }
        // If CAMERA is granted and RECORD_AUDIO is not, the map becomes {CAMERA=true,
        // RECORD_AUDIO=false}, allGranted turns false, and null is returned so the launcher sends
        // the real request.
        final ArrayMap<String, Boolean> permissionsMap = new ArrayMap<>();
        boolean allGranted = true;
        for (String perm : input) {
            if (ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED) {
                permissionsMap.put(perm, true);
            } else {
                permissionsMap.put(perm, false);
                allGranted = false;
            }
        }
        // Short circuit if we have permission for all requested permissions
        if (allGranted) {
            return new SynchronousResult<>(permissionsMap);
        }

        return null;
    }

    @Override
    public Map<String, Boolean> parseResult(int resultCode, Intent intent) {
        // A cancelled or failed request yields an empty map rather than a map of false values.
        if (resultCode != Activity.RESULT_OK) {
            return Collections.emptyMap();
        }
        if (intent == null) {
            return Collections.emptyMap();
        }
        String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (grantResults == null || permissions == null) {
            return Collections.emptyMap();
        }
        final Map<String, Boolean> result = new HashMap<>();
        // grantResults must be at least as long as permissions, or this loop throws
        // ArrayIndexOutOfBoundsException; extra grant codes are ignored.
        for (int i = 0; i < permissions.length; i++) {
            // A permission named twice keeps the last grant result.
            result.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
        return result;
    }
}
