package com.ac.swahilitoenglishtranslator;

/**
 * Each constant is a raw resource ID with three fields: package byte 0x7f, type byte 0x11 and a
 * 16-bit entry index. For example, 0x7f11000c is package 0x7f, type 0x11, entry 12.
 */
public final class R$raw {
    /**
     * These are static final int constants, so the compiler copies their values into any class
     * that reads them. Callers must be rebuilt whenever the IDs are reassigned.
     */
    public static final int applovin_consent_flow_gdpr = 0x7f110000;
    public static final int applovin_consent_flow_privacy_policy = 0x7f110001;
    public static final int applovin_consent_flow_terms_of_service_and_privacy_policy = 0x7f110002;
    public static final int consumer_onesignal_keep = 0x7f110003;
    public static final int correct_opt = 0x7f110004;
    public static final int firebase_common_keep = 0x7f110005;
    public static final int keep_cronet_api = 0x7f110006;
    public static final int omsdk_v_1_0 = 0x7f110007;
    public static final int question_next = 0x7f110008;
    public static final int questions_hint = 0x7f110009;
    public static final int questions_skip = 0x7f11000a;
    public static final int result_tone = 0x7f11000b;
    public static final int wrong_opt = 0x7f11000c;

    /**
     * The private constructor stops instantiation. The class only holds ID constants.
     */
    private R$raw() {
    }
}
