/*
 * Gives names to int values so that other code can refer to each one by a field rather than a
 * literal. Two kinds of field sit side by side. Most get their value where they are declared and
 * are compile-time constants. Nine are blank finals filled in by the static initializer. The split
 * matters because the compiler inlines reads of constants, while reads of blank finals go through
 * the field at run time. Every value lies between 2131886082 and 2131886804, and no two fields
 * share a value.
 */
package app.resources2;

/**
 * The class is final and has only static members, so readers use qualified names such as
 * StringIds.app_name.
 */
public final class StringIds {
    /**
     * From here down, each field gets its value in its declaration. A class compiled against
     * StringIds therefore copies the number into its own bytecode, and after a value changes here,
     * every reader must be recompiled or it keeps the old number. Values rise line by line but are
     * not contiguous, so code must not derive one field from another by adding an offset.
     */
    public static final int abc_action_bar_home_description = 2131886082;
    public static final int abc_action_bar_up_description = 2131886083;
    public static final int abc_action_menu_overflow_description = 2131886084;
    public static final int abc_action_mode_done = 2131886085;
    public static final int abc_activity_chooser_view_see_all = 2131886086;
    public static final int abc_activitychooserview_choose_application = 2131886087;
    public static final int abc_capital_off = 2131886088;
    public static final int abc_capital_on = 2131886089;
    /**
     * An example of a gap: abc_capital_on just above is 2131886089 and abc_search_hint is
     * 2131886100, a jump of 11, so the next field's value is not always one more.
     */
    public static final int abc_search_hint = 2131886100;
    public static final int abc_searchview_description_clear = 2131886101;
    public static final int abc_searchview_description_query = 2131886102;
    public static final int abc_searchview_description_search = 2131886103;
    public static final int abc_searchview_description_submit = 2131886104;
    public static final int abc_searchview_description_voice = 2131886105;
    public static final int abc_shareactionprovider_share_with = 2131886106;
    public static final int abc_shareactionprovider_share_with_application = 2131886107;
    public static final int abc_toolbar_collapse_description = 2131886108;
    /**
     * Reading any of these inline fields does not initialize StringIds, because the compiler
     * replaces the read with the literal; only the blank finals further down make the static block
     * run.
     */
    public static final int app_name = 2131886124;
    public static final int appbar_scrolling_view_behavior = 2131886125;
    public static final int bottom_sheet_behavior = 2131886138;
    /**
     * The 106 fields whose names begin with cb_ run with no gaps from 2131886152 to 2131886257,
     * each exactly one above the line before: cb_ac_debited_twice is 2131886152, cb_approve_otp is
     * 2131886153, and so on.
     */
    public static final int cb_ac_debited_twice = 2131886152;
    public static final int cb_approve_otp = 2131886153;
    public static final int cb_authenticate_with = 2131886154;
    public static final int cb_b_cancel = 2131886155;
    public static final int cb_bank_logo = 2131886156;
    public static final int cb_bank_page_loading = 2131886157;
    public static final int cb_btn_action = 2131886158;
    public static final int cb_btn_text = 2131886159;
    public static final int cb_button = 2131886160;
    public static final int cb_cancel = 2131886161;
    public static final int cb_cancel_transaction = 2131886162;
    public static final int cb_card_not_registered_with_pin = 2131886163;
    public static final int cb_catchAll_success_msg = 2131886164;
    public static final int cb_check_visibility_cajs = 2131886165;
    public static final int cb_checkbox = 2131886166;
    public static final int cb_choose = 2131886167;
    public static final int cb_confirm_transaction = 2131886168;
    public static final int cb_debug_enabled = 2131886169;
    public static final int cb_detect_bank = 2131886170;
    public static final int cb_detect_otp = 2131886171;
    public static final int cb_enter_caps_otp = 2131886172;
    public static final int cb_enter_manually = 2131886173;
    public static final int cb_enter_otp = 2131886174;
    public static final int cb_enter_otp_c = 2131886175;
    public static final int cb_enter_pin = 2131886176;
    public static final int cb_error = 2131886177;
    public static final int cb_error_title = 2131886178;
    public static final int cb_fill_otp = 2131886179;
    public static final int cb_find_new_otp = 2131886180;
    public static final int cb_find_otp = 2131886181;
    public static final int cb_hide = 2131886182;
    /**
     * Java names are case-sensitive, so cb_incorrect_OTP_2 (2131886183) and cb_incorrect_otp_e
     * (2131886184) are unrelated fields, and a reference must match the capitalization exactly.
     */
    public static final int cb_incorrect_OTP_2 = 2131886183;
    public static final int cb_incorrect_otp_e = 2131886184;
    public static final int cb_incorrect_password = 2131886185;
    public static final int cb_incorrect_pin = 2131886186;
    public static final int cb_init = 2131886187;
    public static final int cb_invalid_vpa = 2131886188;
    public static final int cb_nb_image = 2131886189;
    public static final int cb_no_internet = 2131886190;
    public static final int cb_no_internet_error = 2131886191;
    public static final int cb_otp = 2131886192;
    public static final int cb_otp_received = 2131886193;
    public static final int cb_password = 2131886194;
    public static final int cb_password_value = 2131886195;
    public static final int cb_payu_icon = 2131886196;
    public static final int cb_payu_response = 2131886197;
    public static final int cb_payu_review_order = 2131886198;
    public static final int cb_pin = 2131886199;
    public static final int cb_please_wait = 2131886200;
    public static final int cb_populate_user_id = 2131886201;
    public static final int cb_powered_by = 2131886202;
    public static final int cb_process_otp = 2131886203;
    public static final int cb_process_request = 2131886204;
    public static final int cb_pwd_btn = 2131886205;
    public static final int cb_receive_sms = 2131886206;
    /**
     * cb_regen_otp, cb_regenerate, cb_regenerate_otp and cb_regenerate_otp_text are four separate
     * fields, 2131886207 to 2131886210. Picking the wrong one still compiles, since each is a
     * plain int.
     */
    public static final int cb_regen_otp = 2131886207;
    public static final int cb_regenerate = 2131886208;
    public static final int cb_regenerate_otp = 2131886209;
    public static final int cb_regenerate_otp_text = 2131886210;
    public static final int cb_register = 2131886211;
    public static final int cb_register_for_pin = 2131886212;
    public static final int cb_register_option = 2131886213;
    public static final int cb_registeration_detail = 2131886214;
    public static final int cb_remember_user = 2131886215;
    public static final int cb_result = 2131886216;
    public static final int cb_resuming_transaction = 2131886217;
    public static final int cb_retry = 2131886218;
    public static final int cb_retry_otp = 2131886219;
    public static final int cb_retry_restart = 2131886220;
    public static final int cb_retry_transaction = 2131886221;
    public static final int cb_review_order = 2131886222;
    public static final int cb_show_password = 2131886223;
    public static final int cb_skip_screen = 2131886224;
    public static final int cb_slow_internet_confirmation = 2131886225;
    public static final int cb_slownetwork_status = 2131886226;
    public static final int cb_sms_otp = 2131886227;
    public static final int cb_snooze = 2131886228;
    public static final int cb_snooze_cookie = 2131886229;
    public static final int cb_snooze_network_down_message = 2131886230;
    public static final int cb_snooze_network_error = 2131886231;
    public static final int cb_snooze_payuid = 2131886232;
    public static final int cb_snooze_phpsessid = 2131886233;
    public static final int cb_snooze_retry_anyway = 2131886234;
    public static final int cb_snooze_slow_user_warning = 2131886235;
    public static final int cb_snooze_slow_user_warning_header = 2131886236;
    public static final int cb_snooze_try_later = 2131886237;
    public static final int cb_snooze_verify_api_status = 2131886238;
    public static final int cb_toggle_field = 2131886239;
    public static final int cb_top_arrow = 2131886240;
    /**
     * Every field is a plain int, so the compiler cannot tell these values apart from ViewIds
     * values or any other int. The ranges do not overlap, because ViewIds tops out at 2131362834,
     * below this class's lowest value, so a value mixed up between the classes never equals a
     * field of the other class.
     */
    public static final int cb_transaction_failed = 2131886241;
    public static final int cb_transaction_failed_debited = 2131886242;
    public static final int cb_transaction_failed_retry = 2131886243;
    public static final int cb_transaction_failed_title = 2131886244;
    public static final int cb_transaction_paused = 2131886245;
    public static final int cb_transaction_state_unknown = 2131886246;
    public static final int cb_transaction_status = 2131886247;
    public static final int cb_transaction_success_msg = 2131886248;
    public static final int cb_transaction_sucess = 2131886249;
    public static final int cb_transaction_verified = 2131886250;
    public static final int cb_try_later = 2131886251;
    public static final int cb_use_sms_otp = 2131886252;
    public static final int cb_user_input_confirm_transaction = 2131886253;
    public static final int cb_verify = 2131886254;
    public static final int cb_verify_and_proceed = 2131886255;
    public static final int cb_verify_message_received = 2131886256;
    public static final int cb_waiting_for_otp = 2131886257;
    public static final int character_counter_pattern = 2131886260;
    /**
     * The 18 fields whose names begin with common_ span 2131886292 to 2131886309 with no gaps.
     */
    public static final int common_google_play_services_enable_button = 2131886292;
    public static final int common_google_play_services_enable_text = 2131886293;
    public static final int common_google_play_services_enable_title = 2131886294;
    public static final int common_google_play_services_install_button = 2131886295;
    public static final int common_google_play_services_install_text = 2131886296;
    public static final int common_google_play_services_install_title = 2131886297;
    public static final int common_google_play_services_notification_channel_name = 2131886298;
    public static final int common_google_play_services_notification_ticker = 2131886299;
    public static final int common_google_play_services_unknown_issue = 2131886300;
    public static final int common_google_play_services_unsupported_text = 2131886301;
    public static final int common_google_play_services_update_button = 2131886302;
    public static final int common_google_play_services_update_text = 2131886303;
    public static final int common_google_play_services_update_title = 2131886304;
    public static final int common_google_play_services_updating_text = 2131886305;
    public static final int common_google_play_services_wear_update_text = 2131886306;
    public static final int common_open_on_phone = 2131886307;
    public static final int common_signin_button_text = 2131886308;
    public static final int common_signin_button_text_long = 2131886309;
    /**
     * The inline list skips values between common_signin_button_text_long (2131886309) and this
     * field (2131886334). disconnected_from_internet, which the static block sets to 2131886332,
     * takes one of the numbers in that gap.
     */
    public static final int do_you_really_want_to_cancel_the_transaction = 2131886334;
    public static final int double_click_back_button_webview = 2131886336;
    /**
     * email here is a different field from ViewIds.email, which is 2131362158. Both classes also
     * declare login, password and text_or, so importing both classes' members statically makes
     * those simple names ambiguous, and they must be qualified.
     */
    public static final int email = 2131886346;
    public static final int email_phone_no = 2131886349;
    public static final int enter_email_id = 2131886360;
    public static final int enter_the_otp_password = 2131886362;
    public static final int error_invalid_response = 2131886392;
    public static final int forgot_password = 2131886413;
    public static final int hint_vpa = 2131886431;
    public static final int internet_restored = 2131886436;
    public static final int invalid_email_id = 2131886439;
    public static final int invalid_email_or_password = 2131886440;
    public static final int invalid_otp = 2131886441;
    public static final int order_information = 2131886601;
    public static final int otp_is_send_to_mobile_number = 2131886602;
    public static final int otp_password = 2131886603;
    public static final int password = 2131886604;
    public static final int password_toggle_content_description = 2131886606;
    public static final int path_password_eye = 2131886607;
    public static final int path_password_eye_mask_strike_through = 2131886608;
    public static final int path_password_eye_mask_visible = 2131886609;
    public static final int path_password_strike_through = 2131886610;
    public static final int payu_debug_mode_enabled = 2131886619;
    public static final int payu_gpay_module_is_not_imported = 2131886620;
    public static final int payu_logging_enabled = 2131886622;
    public static final int payu_logs_level = 2131886623;
    public static final int payu_network_please_wait = 2131886624;
    public static final int payu_network_process_request = 2131886625;
    public static final int payu_network_result = 2131886626;
    public static final int payu_phonepe_module_is_not_imported = 2131886627;
    public static final int payu_samsung_module_is_not_imported = 2131886628;
    /**
     * payumoney_image is 2131886630, and payumoney_color_string, set to 2131886629 in the static
     * block, sits just below it, so sorting every field by value keeps the two payumoney names
     * together.
     */
    public static final int payumoney_image = 2131886630;
    public static final int please_enabled_gms_provider = 2131886639;
    public static final int please_provide_merchant_key_in_manifest = 2131886642;
    public static final int proceed_to_pay = 2131886652;
    public static final int redirect_back_to_merchant = 2131886678;
    public static final int resend_otp = 2131886688;
    public static final int resuming_your_transaction = 2131886690;
    public static final int search_menu_title = 2131886711;
    public static final int slogan = 2131886733;
    public static final int sp_internet_restored_ttl = 2131886735;
    public static final int status_bar_notification_info_overflow = 2131886738;
    public static final int status_unknown_redirect_to_merchant = 2131886739;
    public static final int surepay_js = 2131886745;
    public static final int text_or = 2131886761;
    public static final int upi_chooser_title = 2131886791;
    public static final int verified_by_visa_image = 2131886802;
    /**
     * vpa_title's 2131886804 is the largest value in the class, inline or assigned in the static
     * block.
     */
    public static final int vpa_title = 2131886804;

    /**
     * The nine fields from here on are blank finals. Java requires each to be assigned exactly
     * once in the static block, or the class does not compile. They are not compile-time
     * constants, so callers read the field at run time rather than an inlined copy, and a switch
     * statement cannot use them as case labels.
     */
    public static final int disconnected_from_internet;
    public static final int email_phone_invalid;
    public static final int error_api_failed;
    public static final int error_incorrect_upi_id;
    public static final int error_unable_to_validate_vpa;
    public static final int logging_in;
    public static final int login;
    public static final int payumoney_color_string;
    public static final int review_order_default_text;

    static {
        // The static block runs once, when StringIds is first initialized, and the first read of
        // any of these nine fields triggers that. Adding a blank final above without a matching
        // line here is a compile error.
        disconnected_from_internet = 2131886332;
        // Each assignment falls between its inline neighbours in name order, for example email
        // 2131886346, then email_phone_invalid 2131886348, then email_phone_no 2131886349.
        email_phone_invalid = 2131886348;
        // error_api_failed 2131886383, error_incorrect_upi_id 2131886391, the inline
        // error_invalid_response 2131886392 and error_unable_to_validate_vpa 2131886398 follow the
        // same name-and-value order.
        error_api_failed = 2131886383;
        error_incorrect_upi_id = 2131886391;
        error_unable_to_validate_vpa = 2131886398;
        // logging_in and login take the consecutive values 2131886518 and 2131886519, both between
        // the inline invalid_otp (2131886441) and order_information (2131886601).
        logging_in = 2131886518;
        login = 2131886519;
        payumoney_color_string = 2131886629;
        // review_order_default_text, 2131886693, falls between resuming_your_transaction at
        // 2131886690 and search_menu_title at 2131886711.
        review_order_default_text = 2131886693;
    }
}
