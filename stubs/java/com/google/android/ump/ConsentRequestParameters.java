// Plain stand-in for the UMP consent class ConsentRequestParameters, under the short names its callers use.
package com.google.android.ump;

public class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    /**
     * The under-age flag (c) and debug settings (b) change nothing in this stand-in; a builds.
     */
    public static class Builder {

        public Builder c(boolean tagForUnderAgeOfConsent) {
            return this;
        }

        public Builder b(ConsentDebugSettings debugSettings) {
            return this;
        }

        public ConsentRequestParameters a() {
            return new ConsentRequestParameters();
        }
    }
}
