/*
 * Holds numeric Android string resource ids as compile-time int constants, for use with resource
 * lookups such as getString. Every value shares the high bytes 0x7f12: under Android's resource id
 * layout, 0x7f is the package byte and 0x12 the type byte, and the low 16 bits are the entry
 * index. For example, 0x7f120299 splits into 0x7f, 0x12 and entry 0x0299. The class has only
 * constants and keeps no state, so there is no call order to follow.
 */
package payment.ui;

/**
 * String resource ids used by this module.
 */
public final class StringIds {

    /**
     * These fields are static final ints set to literals, so javac inlines each value into every
     * class that reads it; after changing a number, every caller must be recompiled or it keeps
     * the old id.
     */
    public static final int surepay_js = 0x7f120299;

    /**
     * Fields are not sorted by value (0x7f12006d comes right after 0x7f120299), so don't rely on
     * declaration order to find ids or to check ranges.
     */
    public static final int cb_nb_image = 0x7f12006d;

    public static final int cb_payu_icon = 0x7f120074;
    /**
     * A value that names no entry in the app's compiled string table makes Resources.getString
     * throw Resources.NotFoundException at run time; nothing catches that at compile time.
     */
    public static final int cb_otp_received = 0x7f120071;
    public static final int cb_waiting_for_otp = 0x7f1200b1;

    /**
     * ViewIds also has a text_or, with 0x7f0a038a. The two cannot collide because their type bytes
     * differ (0x12 here, 0x0a there), so pick the class that matches the kind of lookup.
     */
    public static final int text_or = 0x7f1202a9;
    public static final int cb_button = 0x7f120050;
    public static final int cb_registeration_detail = 0x7f120086;
    public static final int cb_register_for_pin = 0x7f120084;
    public static final int cb_remember_user = 0x7f120087;
    public static final int cb_verify_message_received = 0x7f1200b0;
    public static final int cb_bank_logo = 0x7f12004c;

    public static final int order_information = 0x7f120209;

    /**
     * cb_resuming_transaction (0x7f120089) and resuming_your_transaction (0x7f120262) are separate
     * ids, so choosing one over the other loads a different resource.
     */
    public static final int cb_resuming_transaction = 0x7f120089;
    public static final int cb_slownetwork_status = 0x7f120092;
    public static final int cb_transaction_sucess = 0x7f1200a9;
    public static final int cb_snooze_network_down_message = 0x7f120096;
    public static final int cb_use_sms_otp = 0x7f1200ac;
    public static final int cb_no_internet_error = 0x7f12006f;
    /**
     * Ids are plain ints, so nothing stops one of these from being passed to a view lookup by
     * mistake; findViewById with a string id finds no view and returns null.
     */
    public static final int sp_internet_restored_ttl = 0x7f12028f;

    public static final int cb_snooze_verify_api_status = 0x7f12009e;

    public static final int cb_fill_otp = 0x7f120063;

    public static final int internet_restored = 0x7f120164;
    public static final int payu_debug_mode_enabled = 0x7f12021b;


    public static final int hint_vpa = 0x7f12015f;
    /**
     * The common_ run covers entry indices 0x00d4 to 0x00e5 with no gaps and in ascending order,
     * eighteen ids in all, matching the eighteen fields from here down.
     */
    public static final int common_google_play_services_enable_button = 0x7f1200d4;
    public static final int common_google_play_services_enable_text = 0x7f1200d5;
    public static final int common_google_play_services_enable_title = 0x7f1200d6;
    public static final int common_google_play_services_install_button = 0x7f1200d7;
    public static final int common_google_play_services_install_text = 0x7f1200d8;
    public static final int common_google_play_services_install_title = 0x7f1200d9;
    public static final int common_google_play_services_notification_channel_name = 0x7f1200da;
    public static final int common_google_play_services_notification_ticker = 0x7f1200db;
    public static final int common_google_play_services_unknown_issue = 0x7f1200dc;
    public static final int common_google_play_services_unsupported_text = 0x7f1200dd;
    public static final int common_google_play_services_update_button = 0x7f1200de;
    public static final int common_google_play_services_update_text = 0x7f1200df;
    public static final int common_google_play_services_update_title = 0x7f1200e0;
    public static final int common_google_play_services_updating_text = 0x7f1200e1;
    public static final int common_google_play_services_wear_update_text = 0x7f1200e2;
    public static final int common_open_on_phone = 0x7f1200e3;
    public static final int common_signin_button_text = 0x7f1200e4;
    public static final int common_signin_button_text_long = 0x7f1200e5;
    /**
     * The abc_ ids rise from entry 0x0002 to 0x001c but jump from 0x0009 to 0x0014, so one id
     * can't be worked out from its neighbour; copy each value exactly.
     */
    public static final int abc_action_bar_home_description = 0x7f120002;
    public static final int abc_action_bar_up_description = 0x7f120003;
    public static final int abc_action_menu_overflow_description = 0x7f120004;
    public static final int abc_action_mode_done = 0x7f120005;
    public static final int abc_activity_chooser_view_see_all = 0x7f120006;
    public static final int abc_activitychooserview_choose_application = 0x7f120007;
    public static final int abc_capital_off = 0x7f120008;
    public static final int abc_capital_on = 0x7f120009;
    public static final int abc_search_hint = 0x7f120014;
    public static final int abc_searchview_description_clear = 0x7f120015;
    public static final int abc_searchview_description_query = 0x7f120016;
    public static final int abc_searchview_description_search = 0x7f120017;
    public static final int abc_searchview_description_submit = 0x7f120018;
    public static final int abc_searchview_description_voice = 0x7f120019;
    public static final int abc_shareactionprovider_share_with = 0x7f12001a;
    public static final int abc_shareactionprovider_share_with_application = 0x7f12001b;
    public static final int abc_toolbar_collapse_description = 0x7f12001c;
    public static final int app_name = 0x7f12002c;
    public static final int cb_enter_caps_otp = 0x7f12005c;
    public static final int cb_debug_enabled = 0x7f120059;
    public static final int cb_enter_manually = 0x7f12005d;
    public static final int cb_register_option = 0x7f120085;
    public static final int search_menu_title = 0x7f120277;
    public static final int status_bar_notification_info_overflow = 0x7f120292;
    public static final int cb_populate_user_id = 0x7f120079;


    public static final int cb_no_internet = 0x7f12006e;
    public static final int status_unknown_redirect_to_merchant = 0x7f120293;
    public static final int redirect_back_to_merchant = 0x7f120256;



    public static final int cb_choose = 0x7f120057;
    public static final int cb_result = 0x7f120088;
    public static final int cb_transaction_verified = 0x7f1200aa;

    public static final int cb_detect_otp = 0x7f12005b;
    public static final int cb_btn_text = 0x7f12004f;
    public static final int cb_transaction_failed = 0x7f1200a1;
    public static final int cb_skip_screen = 0x7f120090;
    /**
     * cb_otp, cb_pin and cb_password are ids of text resources, not the values a user enters; the
     * text itself must be fetched through Resources.
     */
    public static final int cb_otp = 0x7f120070;
    public static final int cb_enter_pin = 0x7f120060;
    public static final int cb_pin = 0x7f120077;
    public static final int cb_payu_response = 0x7f120075;
    public static final int cb_please_wait = 0x7f120078;
    /**
     * cb_incorrect_pin, cb_incorrect_password, cb_incorrect_OTP_2 and cb_incorrect_otp_e are four
     * distinct ids, each naming its own resource entry.
     */
    public static final int cb_incorrect_pin = 0x7f12006a;
    public static final int cb_password = 0x7f120072;
    public static final int cb_receive_sms = 0x7f12007e;
    public static final int cb_b_cancel = 0x7f12004b;
    public static final int cb_incorrect_password = 0x7f120069;
    public static final int cb_authenticate_with = 0x7f12004a;
    public static final int cb_retry = 0x7f12008a;
    public static final int cb_register = 0x7f120083;
    public static final int cb_hide = 0x7f120066;
    public static final int cb_pwd_btn = 0x7f12007d;
    public static final int cb_transaction_failed_title = 0x7f1200a4;
    public static final int cb_try_later = 0x7f1200ab;
    public static final int cb_retry_otp = 0x7f12008b;
    public static final int cb_process_otp = 0x7f12007b;

    /**
     * Java names are case-sensitive, so references must spell cb_incorrect_OTP_2 with exactly this
     * mix of upper and lower case.
     */
    public static final int cb_incorrect_OTP_2 = 0x7f120067;
    public static final int cb_enter_otp = 0x7f12005e;
    public static final int cb_confirm_transaction = 0x7f120058;
    public static final int cb_retry_restart = 0x7f12008c;
    public static final int cb_detect_bank = 0x7f12005a;
    public static final int cb_sms_otp = 0x7f120093;
    public static final int cb_transaction_status = 0x7f1200a7;
    /**
     * cb_regenerate, cb_regenerate_otp, cb_regen_otp and cb_regenerate_otp_text are four different
     * ids (0x0080, 0x0081, 0x007f, 0x0082), not aliases of one string.
     */
    public static final int cb_regenerate = 0x7f120080;

    public static final int cb_slow_internet_confirmation = 0x7f120091;
    public static final int cb_snooze_slow_user_warning = 0x7f12009b;
    public static final int cb_transaction_paused = 0x7f1200a5;
    public static final int cb_snooze_network_error = 0x7f120097;

    /**
     * The text behind these snooze ids lives in the resource table and is resolved against the
     * device's current configuration, so getString can return different text per locale when
     * translations exist.
     */
    public static final int cb_snooze_cookie = 0x7f120095;
    public static final int cb_snooze_payuid = 0x7f120098;
    public static final int cb_snooze_phpsessid = 0x7f120099;
    public static final int cb_snooze_retry_anyway = 0x7f12009a;
    public static final int cb_snooze_try_later = 0x7f12009d;
    public static final int cb_snooze_slow_user_warning_header = 0x7f12009c;
    public static final int cb_transaction_failed_debited = 0x7f1200a2;
    public static final int cb_transaction_failed_retry = 0x7f1200a3;

    public static final int cb_cancel_transaction = 0x7f120052;
    public static final int cb_card_not_registered_with_pin = 0x7f120053;

    public static final int cb_process_request = 0x7f12007c;
    public static final int cb_regenerate_otp = 0x7f120081;
    public static final int cb_transaction_state_unknown = 0x7f1200a6;


    /**
     * cb_transaction_success_msg (0x7f1200a8) and cb_transaction_sucess (0x7f1200a9) are
     * neighbouring but distinct entries; spell each name exactly as declared.
     */
    public static final int cb_transaction_success_msg = 0x7f1200a8;
    public static final int cb_catchAll_success_msg = 0x7f120054;
    public static final int cb_ac_debited_twice = 0x7f120048;
    public static final int cb_show_password = 0x7f12008f;

    public static final int cb_regen_otp = 0x7f12007f;
    public static final int cb_toggle_field = 0x7f12009f;
    public static final int cb_user_input_confirm_transaction = 0x7f1200ad;
    public static final int cb_check_visibility_cajs = 0x7f120055;

    /**
     * Entry indices in this last group are scattered, for example 0x0049, 0x004d, 0x004e, 0x0051,
     * so a new field can go anywhere here as long as its number is right.
     */
    public static final int cb_approve_otp = 0x7f120049;
    public static final int cb_bank_page_loading = 0x7f12004d;
    public static final int cb_btn_action = 0x7f12004e;
    public static final int cb_cancel = 0x7f120051;
    public static final int cb_checkbox = 0x7f120056;
    public static final int cb_enter_otp_c = 0x7f12005f;
    public static final int cb_error = 0x7f120061;
    public static final int cb_error_title = 0x7f120062;
    public static final int cb_find_new_otp = 0x7f120064;
    public static final int cb_find_otp = 0x7f120065;
    public static final int cb_incorrect_otp_e = 0x7f120068;
    public static final int cb_init = 0x7f12006b;
    /**
     * cb_password_value is the id of a string resource and holds no password.
     */
    public static final int cb_password_value = 0x7f120073;
    public static final int cb_payu_review_order = 0x7f120076;
    public static final int cb_powered_by = 0x7f12007a;
    public static final int cb_regenerate_otp_text = 0x7f120082;
    public static final int cb_retry_transaction = 0x7f12008d;
    public static final int cb_review_order = 0x7f12008e;
    public static final int cb_snooze = 0x7f120094;
    public static final int cb_top_arrow = 0x7f1200a0;
    /**
     * resuming_your_transaction sits at entry 0x0262, far from the cb_ entries, yet still in the
     * same 0x7f12 type table as every other field here.
     */
    public static final int resuming_your_transaction = 0x7f120262;
}
