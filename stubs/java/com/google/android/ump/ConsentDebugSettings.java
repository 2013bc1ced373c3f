// Plain stand-in for the UMP consent class ConsentDebugSettings, under the short names its callers use.
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {

    private ConsentDebugSettings() {
    }

    /**
     * The debug geography (c) and test device id (a) change nothing in this stand-in; b builds.
     */
    public static class Builder {

        public Builder(Context context) {
        }

        public Builder c(int debugGeography) {
            return this;
        }

        public Builder a(String testDeviceHashedId) {
            return this;
        }

        public ConsentDebugSettings b() {
            return new ConsentDebugSettings();
        }
    }
}
