// Plain stand-in for the IronSource class IntegrationHelper: validating does nothing.
package com.ironsource.mediationsdk.integration;

import android.app.Activity;

public class IntegrationHelper {

    public static void validateIntegration(Activity activity) {
    }
}
