package com.ac.swahilitoenglishtranslator;

/**
 * Every string ID shares package byte 0x7f and type byte 0x12, and entries run from 0x0000 upward
 * in name order. For example, 0x7f120000 is entry 0, and 0x7f12012b is entry 299, the last one.
 */
public final class R$string {
    /**
     * The IDs are compile-time constants, so reordering or adding a string can shift later
     * entries. Code that stores an ID number across builds would then point at a different string.
     * Store the resource name if the value must persist.
     */
    public static final int ADMOB_AD_INTERTITIAL_INSIDE = 0x7f120000;
    public static final int ADMOB_APP_OPEN = 0x7f120001;
    public static final int ADMOB_BANNER_ID = 0x7f120002;
    public static final int ADMOB_INTERSTITIAL = 0x7f120003;
    public static final int ADMOB_NATIVE_ID = 0x7f120004;
    public static final int ADMOB_REWORDED_ID = 0x7f120005;
    /**
     * This ID only identifies the resource. Its text is looked up at runtime through the Resources
     * API.
     */
    public static final int BASE_URL1 = 0x7f120006;
    /**
     * The entry order puts uppercase names before lowercase ones, so this name sorts after every
     * BASE_ name.
     */
    public static final int CronetProviderClassName = 0x7f120007;
    /**
     * The abc_ entries are contiguous, from 0x7f120008 (entry 8) to 0x7f120022 (entry 34), which
     * is 27 strings.
     */
    public static final int abc_action_bar_home_description = 0x7f120008;
    public static final int abc_action_bar_up_description = 0x7f120009;
    public static final int abc_action_menu_overflow_description = 0x7f12000a;
    public static final int abc_action_mode_done = 0x7f12000b;
    public static final int abc_activity_chooser_view_see_all = 0x7f12000c;
    public static final int abc_activitychooserview_choose_application = 0x7f12000d;
    public static final int abc_capital_off = 0x7f12000e;
    public static final int abc_capital_on = 0x7f12000f;
    public static final int abc_menu_alt_shortcut_label = 0x7f120010;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f120011;
    public static final int abc_menu_delete_shortcut_label = 0x7f120012;
    public static final int abc_menu_enter_shortcut_label = 0x7f120013;
    public static final int abc_menu_function_shortcut_label = 0x7f120014;
    public static final int abc_menu_meta_shortcut_label = 0x7f120015;
    public static final int abc_menu_shift_shortcut_label = 0x7f120016;
    public static final int abc_menu_space_shortcut_label = 0x7f120017;
    public static final int abc_menu_sym_shortcut_label = 0x7f120018;
    public static final int abc_prepend_shortcut_label = 0x7f120019;
    public static final int abc_search_hint = 0x7f12001a;
    public static final int abc_searchview_description_clear = 0x7f12001b;
    public static final int abc_searchview_description_query = 0x7f12001c;
    public static final int abc_searchview_description_search = 0x7f12001d;
    public static final int abc_searchview_description_submit = 0x7f12001e;
    public static final int abc_searchview_description_voice = 0x7f12001f;
    public static final int abc_shareactionprovider_share_with = 0x7f120020;
    public static final int abc_shareactionprovider_share_with_application = 0x7f120021;
    public static final int abc_toolbar_collapse_description = 0x7f120022;
    public static final int action_settings = 0x7f120023;
    public static final int ad_mob_ad_badge = 0x7f120024;
    public static final int adinit = 0x7f120025;
    /**
     * The al_exo_ block spans entries 0x26 to 0x5b, which is 54 strings in a row. Inserting a
     * string anywhere before it moves every later ID by one.
     */
    public static final int al_exo_controls_cc_disabled_description = 0x7f120026;
    public static final int al_exo_controls_cc_enabled_description = 0x7f120027;
    public static final int al_exo_controls_custom_playback_speed = 0x7f120028;
    public static final int al_exo_controls_fastforward_description = 0x7f120029;
    public static final int al_exo_controls_fullscreen_enter_description = 0x7f12002a;
    public static final int al_exo_controls_fullscreen_exit_description = 0x7f12002b;
    public static final int al_exo_controls_hide = 0x7f12002c;
    public static final int al_exo_controls_next_description = 0x7f12002d;
    public static final int al_exo_controls_overflow_hide_description = 0x7f12002e;
    public static final int al_exo_controls_overflow_show_description = 0x7f12002f;
    public static final int al_exo_controls_pause_description = 0x7f120030;
    public static final int al_exo_controls_play_description = 0x7f120031;
    public static final int al_exo_controls_playback_speed = 0x7f120032;
    public static final int al_exo_controls_playback_speed_normal = 0x7f120033;
    public static final int al_exo_controls_previous_description = 0x7f120034;
    public static final int al_exo_controls_repeat_all_description = 0x7f120035;
    public static final int al_exo_controls_repeat_off_description = 0x7f120036;
    public static final int al_exo_controls_repeat_one_description = 0x7f120037;
    public static final int al_exo_controls_rewind_description = 0x7f120038;
    public static final int al_exo_controls_seek_bar_description = 0x7f120039;
    public static final int al_exo_controls_settings_description = 0x7f12003a;
    public static final int al_exo_controls_show = 0x7f12003b;
    public static final int al_exo_controls_shuffle_off_description = 0x7f12003c;
    public static final int al_exo_controls_shuffle_on_description = 0x7f12003d;
    public static final int al_exo_controls_stop_description = 0x7f12003e;
    public static final int al_exo_controls_time_placeholder = 0x7f12003f;
    public static final int al_exo_controls_vr_description = 0x7f120040;
    public static final int al_exo_download_completed = 0x7f120041;
    public static final int al_exo_download_description = 0x7f120042;
    public static final int al_exo_download_downloading = 0x7f120043;
    public static final int al_exo_download_failed = 0x7f120044;
    public static final int al_exo_download_notification_channel_name = 0x7f120045;
    public static final int al_exo_download_paused = 0x7f120046;
    public static final int al_exo_download_paused_for_network = 0x7f120047;
    public static final int al_exo_download_paused_for_wifi = 0x7f120048;
    public static final int al_exo_download_removing = 0x7f120049;
    public static final int al_exo_item_list = 0x7f12004a;
    public static final int al_exo_track_bitrate = 0x7f12004b;
    public static final int al_exo_track_mono = 0x7f12004c;
    public static final int al_exo_track_resolution = 0x7f12004d;
    public static final int al_exo_track_role_alternate = 0x7f12004e;
    public static final int al_exo_track_role_closed_captions = 0x7f12004f;
    public static final int al_exo_track_role_commentary = 0x7f120050;
    public static final int al_exo_track_role_supplementary = 0x7f120051;
    public static final int al_exo_track_selection_auto = 0x7f120052;
    public static final int al_exo_track_selection_none = 0x7f120053;
    public static final int al_exo_track_selection_title_audio = 0x7f120054;
    public static final int al_exo_track_selection_title_text = 0x7f120055;
    public static final int al_exo_track_selection_title_video = 0x7f120056;
    public static final int al_exo_track_stereo = 0x7f120057;
    public static final int al_exo_track_surround = 0x7f120058;
    public static final int al_exo_track_surround_5_point_1 = 0x7f120059;
    public static final int al_exo_track_surround_7_point_1 = 0x7f12005a;
    public static final int al_exo_track_unknown = 0x7f12005b;
    public static final int androidx_startup = 0x7f12005c;
    /**
     * A string's ID can be turned back into text with Context.getString. An ID that isn't in the
     * table makes that lookup throw Resources.NotFoundException.
     */
    public static final int app_name = 0x7f12005d;
    public static final int appbar_scrolling_view_behavior = 0x7f12005e;
    public static final int applovin_agree_message = 0x7f12005f;
    public static final int applovin_alt_privacy_policy_text = 0x7f120060;
    public static final int applovin_continue_button_text = 0x7f120061;
    public static final int applovin_creative_debugger_disabled_text = 0x7f120062;
    public static final int applovin_creative_debugger_no_ads_text = 0x7f120063;
    public static final int applovin_gdpr_advertising_partners_screen_message = 0x7f120064;
    public static final int applovin_gdpr_advertising_partners_screen_title = 0x7f120065;
    public static final int applovin_gdpr_analytics_partners_screen_message = 0x7f120066;
    public static final int applovin_gdpr_analytics_partners_screen_title = 0x7f120067;
    public static final int applovin_gdpr_are_you_sure_screen_message = 0x7f120068;
    public static final int applovin_gdpr_are_you_sure_screen_title = 0x7f120069;
    public static final int applovin_gdpr_back_button_text = 0x7f12006a;
    public static final int applovin_gdpr_learn_more_screen_bullet_1 = 0x7f12006b;
    public static final int applovin_gdpr_learn_more_screen_bullet_2 = 0x7f12006c;
    public static final int applovin_gdpr_learn_more_screen_bullet_3 = 0x7f12006d;
    public static final int applovin_gdpr_learn_more_screen_bullet_4 = 0x7f12006e;
    public static final int applovin_gdpr_learn_more_screen_message_1 = 0x7f12006f;
    public static final int applovin_gdpr_learn_more_screen_message_2 = 0x7f120070;
    public static final int applovin_gdpr_main_screen_analytics_purposes_switch_text = 0x7f120071;
    public static final int applovin_gdpr_main_screen_learn_more_button_text = 0x7f120072;
    public static final int applovin_gdpr_main_screen_message = 0x7f120073;
    public static final int applovin_gdpr_main_screen_personalized_advertising_purposes_switch_text = 0x7f120074;
    public static final int applovin_gdpr_main_screen_pp_and_tos_switch_text = 0x7f120075;
    public static final int applovin_gdpr_main_screen_privacy_policy_switch_text = 0x7f120076;
    public static final int applovin_gdpr_main_screen_title = 0x7f120077;
    public static final int applovin_gdpr_understand_and_continue_button_text = 0x7f120078;
    public static final int applovin_learn_more_screen_title = 0x7f120079;
    public static final int applovin_list_item_image_description = 0x7f12007a;
    public static final int applovin_pp_and_tos_title = 0x7f12007b;
    public static final int applovin_pp_title = 0x7f12007c;
    public static final int applovin_privacy_policy_text = 0x7f12007d;
    public static final int applovin_terms_of_service_text = 0x7f12007e;
    public static final int applovin_terms_of_use_text = 0x7f12007f;
    public static final int bottom_sheet_behavior = 0x7f120080;
    public static final int bottomsheet_action_expand_halfway = 0x7f120081;
    public static final int character_counter_content_description = 0x7f120082;
    public static final int character_counter_overflowed_content_description = 0x7f120083;
    public static final int character_counter_pattern = 0x7f120084;
    public static final int chip_text = 0x7f120085;
    public static final int clear_text_end_icon_content_description = 0x7f120086;
    public static final int close_nav = 0x7f120087;
    /**
     * Entries 0x88 through 0x99 are contiguous, so no ID range is skipped here. Type byte 0x12
     * holds only strings.
     */
    public static final int common_google_play_services_enable_button = 0x7f120088;
    public static final int common_google_play_services_enable_text = 0x7f120089;
    public static final int common_google_play_services_enable_title = 0x7f12008a;
    public static final int common_google_play_services_install_button = 0x7f12008b;
    public static final int common_google_play_services_install_text = 0x7f12008c;
    public static final int common_google_play_services_install_title = 0x7f12008d;
    public static final int common_google_play_services_notification_channel_name = 0x7f12008e;
    public static final int common_google_play_services_notification_ticker = 0x7f12008f;
    public static final int common_google_play_services_unknown_issue = 0x7f120090;
    public static final int common_google_play_services_unsupported_text = 0x7f120091;
    public static final int common_google_play_services_update_button = 0x7f120092;
    public static final int common_google_play_services_update_text = 0x7f120093;
    public static final int common_google_play_services_update_title = 0x7f120094;
    public static final int common_google_play_services_updating_text = 0x7f120095;
    public static final int common_google_play_services_wear_update_text = 0x7f120096;
    public static final int common_open_on_phone = 0x7f120097;
    public static final int common_signin_button_text = 0x7f120098;
    public static final int common_signin_button_text_long = 0x7f120099;
    public static final int copy_toast_msg = 0x7f12009a;
    public static final int error_icon_content_description = 0x7f12009b;
    public static final int exposed_dropdown_menu_content_description = 0x7f12009c;
    public static final int fab_transformation_scrim_behavior = 0x7f12009d;
    public static final int fab_transformation_sheet_behavior = 0x7f12009e;
    public static final int facebook_app_id = 0x7f12009f;
    public static final int fallback_menu_item_copy_link = 0x7f1200a0;
    public static final int fallback_menu_item_open_in_browser = 0x7f1200a1;
    public static final int fallback_menu_item_share_link = 0x7f1200a2;
    public static final int fb_login_protocol_scheme = 0x7f1200a3;
    public static final int fcm_fallback_notification_channel_label = 0x7f1200a4;
    public static final int gujratifont = 0x7f1200a5;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f1200a6;
    public static final int hindifont = 0x7f1200a7;
    public static final int icon_content_description = 0x7f1200a8;
    public static final int interstitial_ad_sample = 0x7f1200a9;
    public static final int item_view_role_description = 0x7f1200aa;
    /**
     * The ID is used as it stands. Entry 0xab is 171.
     */
    public static final int key = 0x7f1200ab;
    public static final int language_not_supported = 0x7f1200ac;
    public static final int language_pack_missing = 0x7f1200ad;
    public static final int location_permission_missing_message = 0x7f1200ae;
    public static final int location_permission_missing_title = 0x7f1200af;
    public static final int location_permission_name_for_title = 0x7f1200b0;
    public static final int location_permission_settings_message = 0x7f1200b1;
    public static final int material_clock_display_divider = 0x7f1200b2;
    public static final int material_clock_toggle_content_description = 0x7f1200b3;
    public static final int material_hour_selection = 0x7f1200b4;
    public static final int material_hour_suffix = 0x7f1200b5;
    public static final int material_minute_selection = 0x7f1200b6;
    public static final int material_minute_suffix = 0x7f1200b7;
    public static final int material_slider_range_end = 0x7f1200b8;
    public static final int material_slider_range_start = 0x7f1200b9;
    public static final int material_timepicker_am = 0x7f1200ba;
    public static final int material_timepicker_clock_mode_description = 0x7f1200bb;
    public static final int material_timepicker_hour = 0x7f1200bc;
    public static final int material_timepicker_minute = 0x7f1200bd;
    public static final int material_timepicker_pm = 0x7f1200be;
    public static final int material_timepicker_select_time = 0x7f1200bf;
    public static final int material_timepicker_text_input_mode_description = 0x7f1200c0;
    public static final int meaninginlang = 0x7f1200c1;
    public static final int mtrl_badge_numberless_content_description = 0x7f1200c2;
    public static final int mtrl_chip_close_icon_content_description = 0x7f1200c3;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1200c4;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1200c5;
    public static final int mtrl_picker_a11y_next_month = 0x7f1200c6;
    public static final int mtrl_picker_a11y_prev_month = 0x7f1200c7;
    public static final int mtrl_picker_announce_current_selection = 0x7f1200c8;
    public static final int mtrl_picker_cancel = 0x7f1200c9;
    public static final int mtrl_picker_confirm = 0x7f1200ca;
    public static final int mtrl_picker_date_header_selected = 0x7f1200cb;
    public static final int mtrl_picker_date_header_title = 0x7f1200cc;
    public static final int mtrl_picker_date_header_unselected = 0x7f1200cd;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f1200ce;
    public static final int mtrl_picker_invalid_format = 0x7f1200cf;
    public static final int mtrl_picker_invalid_format_example = 0x7f1200d0;
    public static final int mtrl_picker_invalid_format_use = 0x7f1200d1;
    public static final int mtrl_picker_invalid_range = 0x7f1200d2;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f1200d3;
    public static final int mtrl_picker_out_of_range = 0x7f1200d4;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f1200d5;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f1200d6;
    public static final int mtrl_picker_range_header_selected = 0x7f1200d7;
    public static final int mtrl_picker_range_header_title = 0x7f1200d8;
    public static final int mtrl_picker_range_header_unselected = 0x7f1200d9;
    public static final int mtrl_picker_save = 0x7f1200da;
    public static final int mtrl_picker_text_input_date_hint = 0x7f1200db;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1200dc;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1200dd;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f1200de;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f1200df;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f1200e0;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1200e1;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f1200e2;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1200e3;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f1200e4;
    public static final int native_body = 0x7f1200e5;
    public static final int native_headline = 0x7f1200e6;
    public static final int native_media_view = 0x7f1200e7;
    public static final int nav_app_bar_navigate_up_description = 0x7f1200e8;
    public static final int nav_app_bar_open_drawer_description = 0x7f1200e9;
    public static final int next_level = 0x7f1200ea;
    public static final int no_internet_connection = 0x7f1200eb;
    public static final int notification_permission_name_for_title = 0x7f1200ec;
    public static final int notification_permission_settings_message = 0x7f1200ed;
    public static final int notifications_permission_confirm = 0x7f1200ee;
    public static final int notifications_permission_decline = 0x7f1200ef;
    public static final int notifications_permission_title = 0x7f1200f0;
    public static final int offline_notification_text = 0x7f1200f1;
    public static final int offline_notification_title = 0x7f1200f2;
    public static final int offline_opt_in_confirm = 0x7f1200f3;
    public static final int offline_opt_in_confirmation = 0x7f1200f4;
    public static final int offline_opt_in_decline = 0x7f1200f5;
    public static final int offline_opt_in_message = 0x7f1200f6;
    public static final int offline_opt_in_title = 0x7f1200f7;
    public static final int open_nav = 0x7f1200f8;
    public static final int password_toggle_content_description = 0x7f1200f9;
    public static final int path_password_eye = 0x7f1200fa;
    public static final int path_password_eye_mask_strike_through = 0x7f1200fb;
    public static final int path_password_eye_mask_visible = 0x7f1200fc;
    public static final int path_password_strike_through = 0x7f1200fd;
    public static final int permission_not_available_message = 0x7f1200fe;
    public static final int permission_not_available_open_settings_option = 0x7f1200ff;
    public static final int permission_not_available_title = 0x7f120100;
    public static final int process_tts = 0x7f120101;
    /**
     * The seven s-entries take consecutive IDs, 0x7f120102 through 0x7f120108. Code must not
     * compute one from another by adding offsets, because the IDs are only contiguous for this
     * build.
     */
    public static final int s1 = 0x7f120102;
    public static final int s2 = 0x7f120103;
    public static final int s3 = 0x7f120104;
    public static final int s4 = 0x7f120105;
    public static final int s5 = 0x7f120106;
    public static final int s6 = 0x7f120107;
    public static final int s7 = 0x7f120108;
    public static final int search_menu_title = 0x7f120109;
    public static final int select_matching_text = 0x7f12010a;
    public static final int speech_not_supported = 0x7f12010b;
    public static final int speech_prompt = 0x7f12010c;
    public static final int splashdescription = 0x7f12010d;
    public static final int splashtitle = 0x7f12010e;
    public static final int start_level = 0x7f12010f;
    public static final int status_bar_notification_info_overflow = 0x7f120110;
    public static final int text_con = 0x7f120111;
    public static final int text_cust = 0x7f120112;
    public static final int text_fav = 0x7f120113;
    public static final int text_favorites = 0x7f120114;
    public static final int text_gram = 0x7f120115;
    public static final int text_grammer = 0x7f120116;
    public static final int text_home = 0x7f120117;
    public static final int text_miss = 0x7f120118;
    public static final int text_online = 0x7f120119;
    public static final int text_pha = 0x7f12011a;
    public static final int text_quiz = 0x7f12011b;
    public static final int text_rate = 0x7f12011c;
    public static final int text_setting = 0x7f12011d;
    public static final int text_sharedialog = 0x7f12011e;
    public static final int text_tras = 0x7f12011f;
    public static final int text_word = 0x7f120120;
    public static final int title_activity_interstial_ad = 0x7f120121;
    /**
     * Mixed-case names keep their exact spelling in the constant. The underlying resource is named
     * the same way in the resource files.
     */
    public static final int totQuestion = 0x7f120122;
    public static final int totWordGame = 0x7f120123;
    public static final int txtCamera = 0x7f120124;
    public static final int txtFeedback = 0x7f120125;
    public static final int txtPhoto = 0x7f120126;
    public static final int txtSelectCamera = 0x7f120127;
    public static final int txtSelectPhoto = 0x7f120128;
    public static final int txtSentenseList = 0x7f120129;
    public static final int urlShorter = 0x7f12012a;
    /**
     * This is the last string entry, index 0x12b (299). A new string that sorts after it gets
     * 0x7f12012c.
     */
    public static final int watermark_label_prefix = 0x7f12012b;

    /**
     * The private constructor stops instantiation. The class only holds ID constants.
     */
    private R$string() {
    }
}
