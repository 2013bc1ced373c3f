package com.ac.swahilitoenglishtranslator;

/**
 * The XML resource IDs use type byte 0x15, with entries 0 to 9. For example, 0x7f150003 is entry
 * 3.
 */
public final class R$xml {
    /**
     * Each ID refers to a compiled XML file under res/xml. Read it with Resources.getXml.
     */
    public static final int app_tracker = 0x7f150000;
    public static final int gma_ad_services_config = 0x7f150001;
    public static final int image_share_filepaths = 0x7f150002;
    public static final int network_security_config = 0x7f150003;
    public static final int provider_paths = 0x7f150004;
    public static final int standalone_badge = 0x7f150005;
    public static final int standalone_badge_gravity_bottom_end = 0x7f150006;
    public static final int standalone_badge_gravity_bottom_start = 0x7f150007;
    public static final int standalone_badge_gravity_top_start = 0x7f150008;
    public static final int standalone_badge_offset = 0x7f150009;

    /**
     * The private constructor stops instantiation. The class only holds ID constants.
     */
    private R$xml() {
    }
}
