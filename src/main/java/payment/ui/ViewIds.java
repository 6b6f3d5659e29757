/*
 * Holds numeric Android view ids as compile-time int constants, for lookups such as findViewById.
 * Every value shares the high bytes 0x7f0a, the package and type bytes, and the low 16 bits hold
 * the entry index. For example, b_continue = 0x7f0a00b0 has index 0x00b0.
 */
package payment.ui;

/**
 * View resource ids used by this module.
 */
public final class ViewIds {

    /**
     * findViewById returns null when no view with this id is in the searched hierarchy, so even a
     * correct id yields null until a layout that defines it has been inflated there.
     */
    public static final int b_continue = 0x7f0a00b0;
    public static final int bank_logo = 0x7f0a00b2;
    public static final int cb_progressbar = 0x7f0a00f2;
    public static final int cb_blank_overlay = 0x7f0a00ef;
    public static final int main_frame = 0x7f0a0233;
    public static final int status_bar_latest_event_content = 0x7f0a0355;
    public static final int media_actions = 0x7f0a0235;
    public static final int action_bar = 0x7f0a0075;
    public static final int choose_text = 0x7f0a0100;
    public static final int snooze_loader_view = 0x7f0a033e;
    public static final int error_message = 0x7f0a017f;
    public static final int regenerate_layout = 0x7f0a02e4;
    /**
     * pin_layout_gone (0x02b9) and pin (0x02b8) are adjacent entries but separate ids, and so are
     * enter_manually_button (0x017e) and enter_manually (0x017d).
     */
    public static final int pin_layout_gone = 0x7f0a02b9;
    /**
     * Names are case-sensitive: Regenerate_layout_gone (0x7f0a0034) and regenerate_layout
     * (0x7f0a02e4) are different fields with different values.
     */
    public static final int Regenerate_layout_gone = 0x7f0a0034;
    public static final int retry_text = 0x7f0a02ee;
    public static final int enter_manually_button = 0x7f0a017e;
    public static final int regenerate_text = 0x7f0a02e5;
    public static final int help_view = 0x7f0a01b6;
    public static final int i_payu_close_review = 0x7f0a01c3;
    public static final int t_payu_review_option = 0x7f0a0365;
    public static final int s_payu_review_details = 0x7f0a0303;
    public static final int t_review_order_details_key = 0x7f0a0369;
    public static final int t_review_order_details_value = 0x7f0a036a;
    public static final int v_payu_cb_horizontal_line = 0x7f0a03ef;
    public static final int t_payu_review_order = 0x7f0a0366;
    public static final int t_payu_review_order_cb = 0x7f0a0367;
    public static final int v_payu_review_shadow = 0x7f0a03f1;
    public static final int v_payu_review_line = 0x7f0a03f0;
    public static final int t_payu_review_order_information = 0x7f0a0368;
    public static final int webview = 0x7f0a040a;
    public static final int approve = 0x7f0a00a5;

    /**
     * Fields in this upper part are not sorted: imageView 0x7f0a01d5 is followed by timer
     * 0x7f0a039e and then trans_overlay 0x7f0a03b6.
     */
    public static final int imageView = 0x7f0a01d5;
    public static final int timer = 0x7f0a039e;
    public static final int trans_overlay = 0x7f0a03b6;
    /**
     * otp_recieved, otp_sms and otp are three separate ids (0x0298, 0x0299, 0x028f); use each name
     * exactly as spelled here.
     */
    public static final int otp_recieved = 0x7f0a0298;
    public static final int loading = 0x7f0a0223;
    public static final int payu_review_order_list = 0x7f0a02b1;
    public static final int otp_sms = 0x7f0a0299;
    public static final int waiting = 0x7f0a0400;
    public static final int linear_layout_waiting_for_otp = 0x7f0a0213;
    public static final int enter_manually = 0x7f0a017d;
    public static final int pin = 0x7f0a02b8;
    public static final int otp = 0x7f0a028f;
    public static final int progress = 0x7f0a02c0;
    public static final int view = 0x7f0a03f9;
    /**
     * Same name as StringIds.text_or but a different value. If both classes' members are
     * statically imported on demand, an unqualified text_or is an ambiguous reference and won't
     * compile, so qualify it.
     */
    public static final int text_or = 0x7f0a038a;
    public static final int r_payu_review_order = 0x7f0a02cf;
    public static final int payu_review_order = 0x7f0a02b0;

    public static final int text_view_retry_message_detail = 0x7f0a038e;
    public static final int action_text = 0x7f0a0088;
    public static final int parent = 0x7f0a02a3;
    public static final int retry = 0x7f0a02ed;

    /**
     * snooze_header_txt (0x033d), snooze_loader_view (0x033e) and snooze_status_icon (0x033f) are
     * three consecutive entries, declared apart in this class.
     */
    public static final int snooze_header_txt = 0x7f0a033d;
    public static final int snooze_status_icon = 0x7f0a033f;

    /**
     * This home is an app id with package byte 0x7f, so it differs from the framework's
     * android.R.id.home (package byte 0x01); a check against one never matches the other.
     */
    public static final int home = 0x7f0a01be;

    /**
     * From here to the end, fields are sorted by name in character-code order (uppercase before
     * lowercase, digits and capitals before underscore), and their values rise in the same order,
     * from 0x7f0a000e to 0x7f0a0411.
     */
    public static final int Enter_manually_gone = 0x7f0a000e;
    public static final int action0 = 0x7f0a0073;
    public static final int action_bar_activity_content = 0x7f0a0076;
    public static final int action_bar_container = 0x7f0a0077;
    public static final int action_bar_root = 0x7f0a0078;
    public static final int action_bar_spinner = 0x7f0a0079;
    public static final int action_bar_subtitle = 0x7f0a007a;
    public static final int action_bar_title = 0x7f0a007b;
    public static final int action_container = 0x7f0a007d;
    public static final int action_context_bar = 0x7f0a007e;
    public static final int action_divider = 0x7f0a0080;
    public static final int action_image = 0x7f0a0081;
    public static final int action_menu_divider = 0x7f0a0082;
    public static final int action_menu_presenter = 0x7f0a0083;
    public static final int action_mode_bar = 0x7f0a0084;
    public static final int action_mode_bar_stub = 0x7f0a0085;
    public static final int action_mode_close_button = 0x7f0a0086;
    public static final int actions = 0x7f0a0089;
    public static final int activity_chooser_view_content = 0x7f0a008a;
    public static final int add = 0x7f0a008d;
    public static final int adjust_height = 0x7f0a0097;
    public static final int adjust_width = 0x7f0a0098;
    public static final int alertTitle = 0x7f0a0099;
    public static final int arrow = 0x7f0a00a6;
    public static final int async = 0x7f0a00a7;
    /**
     * Names such as auto, bottom, end, left, right, start and top are view ids, not gravity or
     * layout constants; passing one where such a constant is expected still compiles, because both
     * are ints.
     */
    public static final int auto = 0x7f0a00a8;
    public static final int blocking = 0x7f0a00b7;
    public static final int bottom = 0x7f0a00b8;
    public static final int browser_actions_header_text = 0x7f0a00bd;
    public static final int browser_actions_menu_item_icon = 0x7f0a00be;
    public static final int browser_actions_menu_item_text = 0x7f0a00bf;
    public static final int browser_actions_menu_items = 0x7f0a00c0;
    public static final int browser_actions_menu_view = 0x7f0a00c1;
    public static final int buttonPanel = 0x7f0a00d7;
    public static final int button_cancel_transaction = 0x7f0a00db;
    public static final int button_go_back_snooze = 0x7f0a00dc;
    public static final int button_retry_anyway = 0x7f0a00de;
    public static final int button_retry_transaction = 0x7f0a00df;
    public static final int button_snooze_transaction = 0x7f0a00e0;
    public static final int cancel_action = 0x7f0a00e3;
    public static final int checkbox = 0x7f0a00fa;
    public static final int chronometer = 0x7f0a0101;
    public static final int contentPanel = 0x7f0a0121;
    public static final int custom = 0x7f0a0128;
    public static final int customPanel = 0x7f0a0129;
    public static final int dark = 0x7f0a012f;
    public static final int decor_content_parent = 0x7f0a0136;
    public static final int default_activity_button = 0x7f0a0137;
    public static final int dialog_desc = 0x7f0a013f;
    public static final int dialog_title = 0x7f0a0140;
    public static final int dotsProgressBar = 0x7f0a014f;
    public static final int drawer_layout = 0x7f0a0152;
    public static final int edit_query = 0x7f0a0163;
    public static final int end = 0x7f0a0179;
    public static final int end_padder = 0x7f0a017a;
    public static final int expand_activities_button = 0x7f0a018d;
    public static final int expanded_menu = 0x7f0a0194;
    public static final int forever = 0x7f0a01a4;
    public static final int icon = 0x7f0a01c4;
    public static final int icon_group = 0x7f0a01c6;
    public static final int icon_only = 0x7f0a01c7;
    public static final int image = 0x7f0a01ca;
    public static final int img_view = 0x7f0a01e8;
    public static final int info = 0x7f0a01ec;
    public static final int italic = 0x7f0a01f0;
    public static final int item_touch_helper_previous_elevation = 0x7f0a01f1;
    public static final int l_nativebutton = 0x7f0a01f4;
    public static final int left = 0x7f0a0209;
    public static final int light = 0x7f0a020c;
    public static final int line1 = 0x7f0a020d;
    public static final int line3 = 0x7f0a020e;
    public static final int listMode = 0x7f0a0217;
    public static final int list_item = 0x7f0a0218;
    public static final int magic_retry_container = 0x7f0a022f;
    public static final int message = 0x7f0a0236;
    public static final int multiply = 0x7f0a0256;
    public static final int none = 0x7f0a0277;
    public static final int normal = 0x7f0a0278;
    public static final int notification_background = 0x7f0a027c;
    public static final int notification_main_column = 0x7f0a027d;
    public static final int notification_main_column_container = 0x7f0a027e;
    public static final int parentPanel = 0x7f0a02a4;
    public static final int payu_review_order_view = 0x7f0a02b2;
    public static final int payu_review_row = 0x7f0a02b3;
    public static final int progress_circular = 0x7f0a02c8;
    public static final int progress_horizontal = 0x7f0a02c9;
    public static final int r_payu_constant_height = 0x7f0a02ce;
    public static final int radio = 0x7f0a02d1;
    public static final int right = 0x7f0a02f4;
    public static final int right_icon = 0x7f0a02f6;
    public static final int right_side = 0x7f0a02f7;
    /**
     * screen here is an int view id and has nothing to do with the PaymentScreen fields named
     * screen in the listener classes.
     */
    public static final int screen = 0x7f0a0311;
    public static final int scrollIndicatorDown = 0x7f0a0313;
    public static final int scrollIndicatorUp = 0x7f0a0314;
    public static final int scrollView = 0x7f0a0315;
    public static final int search_badge = 0x7f0a0318;
    public static final int search_bar = 0x7f0a0319;
    public static final int search_button = 0x7f0a031a;
    public static final int search_close_btn = 0x7f0a031b;
    public static final int search_edit_frame = 0x7f0a031c;
    public static final int search_go_btn = 0x7f0a031d;
    public static final int search_mag_icon = 0x7f0a031e;
    public static final int search_plate = 0x7f0a031f;
    public static final int search_src_text = 0x7f0a0320;
    public static final int search_voice_btn = 0x7f0a0321;
    public static final int select_dialog_listview = 0x7f0a0323;
    public static final int shortcut = 0x7f0a0329;
    public static final int spacer = 0x7f0a0340;
    public static final int split_action_bar = 0x7f0a0347;
    public static final int src_atop = 0x7f0a034b;
    public static final int src_in = 0x7f0a034c;
    public static final int src_over = 0x7f0a034d;
    public static final int standard = 0x7f0a034e;
    public static final int start = 0x7f0a034f;
    public static final int submenuarrow = 0x7f0a035b;
    public static final int submit_area = 0x7f0a035d;
    /**
     * t_confirm (0x0363) and t_nconfirm (0x0364) are adjacent but distinct ids.
     */
    public static final int t_confirm = 0x7f0a0363;
    public static final int t_nconfirm = 0x7f0a0364;
    public static final int tabMode = 0x7f0a036d;
    public static final int tag_transition_group = 0x7f0a0373;
    public static final int text = 0x7f0a037b;
    public static final int text2 = 0x7f0a037c;
    public static final int textSpacerNoButtons = 0x7f0a037e;
    public static final int textSpacerNoTitle = 0x7f0a037f;
    public static final int text_view_ac_debited_twice = 0x7f0a038b;
    public static final int text_view_cancel_snooze_window = 0x7f0a038c;
    public static final int text_view_snooze_header = 0x7f0a038f;
    public static final int text_view_snooze_message = 0x7f0a0390;
    public static final int text_view_snooze_slow_user_header = 0x7f0a0391;
    public static final int text_view_transaction_snoozed_message1 = 0x7f0a0392;
    public static final int time = 0x7f0a039d;
    public static final int title = 0x7f0a039f;
    public static final int titleDividerNoCustom = 0x7f0a03a0;
    public static final int title_template = 0x7f0a03a2;
    public static final int top = 0x7f0a03ab;
    public static final int topPanel = 0x7f0a03ae;
    public static final int uniform = 0x7f0a03df;
    public static final int up = 0x7f0a03e2;
    public static final int wide = 0x7f0a040d;
    /**
     * wrap_content is a view id, not ViewGroup.LayoutParams.WRAP_CONTENT (-2); used as a size, it
     * would be taken as 2131362833 pixels.
     */
    public static final int wrap_content = 0x7f0a0411;
}
