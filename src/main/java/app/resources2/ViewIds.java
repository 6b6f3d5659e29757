/*
 * Names int values in the same way as StringIds, but with values from 2131361806 to 2131362834.
 * That range lies wholly below StringIds' lowest value of 2131886082, so no value appears in both
 * classes. Most fields carry their value in the declaration, and the Java compiler inlines them
 * into any class that reads them. Nine are blank finals set in the static block and read at run
 * time. No two fields in the class share a value.
 */
package app.resources2;

/**
 * The class is final and has only static fields, so readers use qualified names such as
 * ViewIds.webview.
 */
public final class ViewIds {
    /**
     * From action0 (2131361907) down to wvCollect, each line's value is higher than the line
     * before, but with gaps. action_bar is 2131361909, two above action0, so neighbouring fields
     * are not reliably one apart.
     */
    public static final int action0 = 2131361907;
    public static final int action_bar = 2131361909;
    public static final int action_bar_activity_content = 2131361910;
    public static final int action_bar_container = 2131361911;
    public static final int action_bar_root = 2131361912;
    public static final int action_bar_spinner = 2131361913;
    public static final int action_bar_subtitle = 2131361914;
    public static final int action_bar_title = 2131361915;
    public static final int action_container = 2131361917;
    public static final int action_context_bar = 2131361918;
    public static final int action_divider = 2131361920;
    public static final int action_image = 2131361921;
    public static final int action_menu_divider = 2131361922;
    public static final int action_menu_presenter = 2131361923;
    public static final int action_mode_bar = 2131361924;
    public static final int action_mode_bar_stub = 2131361925;
    public static final int action_mode_close_button = 2131361926;
    public static final int action_text = 2131361928;
    public static final int actions = 2131361929;
    public static final int activity_chooser_view_content = 2131361930;
    public static final int add = 2131361933;
    public static final int adjust_height = 2131361943;
    public static final int adjust_width = 2131361944;
    /**
     * Mixed-case names keep to the rising order: alertTitle, 2131361945, comes right after
     * adjust_width at 2131361944 and before approve at 2131361957.
     */
    public static final int alertTitle = 2131361945;
    public static final int approve = 2131361957;
    public static final int arrow = 2131361958;
    public static final int async = 2131361959;
    public static final int auto = 2131361960;
    public static final int b_continue = 2131361968;
    public static final int bank_logo = 2131361970;
    public static final int blocking = 2131361975;
    public static final int bottom = 2131361976;
    public static final int browser_actions_header_text = 2131361981;
    public static final int browser_actions_menu_item_icon = 2131361982;
    public static final int browser_actions_menu_item_text = 2131361983;
    public static final int browser_actions_menu_items = 2131361984;
    public static final int browser_actions_menu_view = 2131361985;
    /**
     * buttonPanel, 2131362007, is 22 above browser_actions_menu_view at 2131361985.
     * btn_webview_review_order, set to 2131362002 in the static block, falls inside that gap.
     */
    public static final int buttonPanel = 2131362007;
    public static final int button_cancel_transaction = 2131362011;
    public static final int button_go_back_snooze = 2131362012;
    public static final int button_retry_anyway = 2131362014;
    public static final int button_retry_transaction = 2131362015;
    public static final int button_snooze_transaction = 2131362016;
    public static final int cancel_action = 2131362019;
    public static final int cb_blank_overlay = 2131362031;
    public static final int cb_progressbar = 2131362034;
    public static final int center = 2131362037;
    public static final int checkbox = 2131362042;
    public static final int choose_text = 2131362048;
    public static final int chronometer = 2131362049;
    public static final int container = 2131362077;
    public static final int contentPanel = 2131362081;
    public static final int coordinator = 2131362084;
    public static final int custom = 2131362088;
    public static final int customPanel = 2131362089;
    public static final int dark = 2131362095;
    public static final int decor_content_parent = 2131362102;
    public static final int default_activity_button = 2131362103;
    public static final int design_bottom_sheet = 2131362105;
    public static final int design_menu_item_action_area = 2131362106;
    public static final int design_menu_item_action_area_stub = 2131362107;
    public static final int design_menu_item_text = 2131362108;
    public static final int design_navigation_view = 2131362109;
    public static final int dialog_desc = 2131362111;
    public static final int dialog_title = 2131362112;
    public static final int dotsProgressBar = 2131362127;
    public static final int drawer_layout = 2131362130;
    public static final int edit_query = 2131362147;
    public static final int edit_vpa = 2131362148;
    public static final int end = 2131362169;
    public static final int end_padder = 2131362170;
    public static final int enter_manually = 2131362173;
    public static final int enter_manually_button = 2131362174;
    public static final int error_message = 2131362175;
    public static final int expand_activities_button = 2131362189;
    public static final int expanded_menu = 2131362196;
    /**
     * firstOuterCircle through fifthOuterCircle hold 2131362208, 2131362594, 2131362714,
     * 2131362213 and 2131362202. They follow name order, not first-to-fifth order, so code cannot
     * step through them by a fixed offset.
     */
    public static final int fifthOuterCircle = 2131362202;
    public static final int fill = 2131362203;
    public static final int firstOuterCircle = 2131362208;
    public static final int fixed = 2131362210;
    public static final int forever = 2131362212;
    public static final int forthOuterCircle = 2131362213;
    public static final int ghost_view = 2131362216;
    public static final int header = 2131362222;
    public static final int help_view = 2131362230;
    public static final int home = 2131362238;
    public static final int i_payu_close_review = 2131362243;
    public static final int icon = 2131362244;
    public static final int icon_group = 2131362246;
    public static final int icon_only = 2131362247;
    public static final int image = 2131362250;
    /**
     * imageView is 2131362261 and imageView2 is 2131362263, a step of two, so a numeric suffix in
     * a name does not mean the value plus one.
     */
    public static final int imageView = 2131362261;
    public static final int imageView2 = 2131362263;
    public static final int img_view = 2131362280;
    public static final int info = 2131362284;
    public static final int italic = 2131362288;
    public static final int item_touch_helper_previous_elevation = 2131362289;
    public static final int ivVpaSuccess = 2131362290;
    public static final int l_nativebutton = 2131362292;
    public static final int largeLabel = 2131362295;
    public static final int left = 2131362313;
    public static final int light = 2131362316;
    public static final int line1 = 2131362317;
    public static final int line3 = 2131362318;
    public static final int linear_layout_waiting_for_otp = 2131362323;
    public static final int listMode = 2131362327;
    public static final int list_item = 2131362328;
    public static final int llPayment = 2131362329;
    public static final int ll_app_selector = 2131362330;
    public static final int ll_separator = 2131362334;
    public static final int ll_vpa = 2131362337;
    public static final int lltop = 2131362338;
    public static final int loading = 2131362339;
    public static final int login_options = 2131362342;
    public static final int logo = 2131362343;
    public static final int magic_retry_container = 2131362351;
    public static final int main_frame = 2131362355;
    public static final int masked = 2131362356;
    public static final int media_actions = 2131362357;
    public static final int message = 2131362358;
    public static final int mini = 2131362361;
    public static final int multiply = 2131362390;
    public static final int navigation_header_container = 2131362408;
    public static final int none = 2131362423;
    public static final int normal = 2131362424;
    public static final int notification_background = 2131362428;
    public static final int notification_main_column = 2131362429;
    public static final int notification_main_column_container = 2131362430;
    public static final int otp = 2131362447;
    public static final int otp_recieved = 2131362456;
    public static final int otp_sms = 2131362457;
    public static final int parallax = 2131362466;
    public static final int parent = 2131362467;
    public static final int parentPanel = 2131362468;
    public static final int parent_matrix = 2131362470;
    public static final int pin = 2131362488;
    public static final int pin_layout_gone = 2131362489;
    public static final int plastic = 2131362490;
    public static final int progress = 2131362496;
    public static final int progressBar2 = 2131362499;
    public static final int progress_circular = 2131362504;
    public static final int progress_horizontal = 2131362505;
    public static final int r_payu_constant_height = 2131362510;
    public static final int r_payu_review_order = 2131362511;
    public static final int radio = 2131362513;
    public static final int regenerate_layout = 2131362532;
    public static final int regenerate_text = 2131362533;
    public static final int retry = 2131362541;
    public static final int retry_text = 2131362542;
    public static final int right = 2131362548;
    public static final int right_icon = 2131362550;
    public static final int right_side = 2131362551;
    public static final int rlInputVpa = 2131362554;
    public static final int rvApps = 2131362562;
    public static final int s_payu_review_details = 2131362563;
    public static final int save_non_transition_alpha = 2131362564;
    public static final int screen = 2131362577;
    public static final int scrollIndicatorDown = 2131362579;
    public static final int scrollIndicatorUp = 2131362580;
    public static final int scrollView = 2131362581;
    public static final int scrollable = 2131362583;
    public static final int search_badge = 2131362584;
    public static final int search_bar = 2131362585;
    public static final int search_button = 2131362586;
    public static final int search_close_btn = 2131362587;
    public static final int search_edit_frame = 2131362588;
    public static final int search_go_btn = 2131362589;
    public static final int search_mag_icon = 2131362590;
    public static final int search_plate = 2131362591;
    public static final int search_src_text = 2131362592;
    public static final int search_voice_btn = 2131362593;
    public static final int secondOuterCircle = 2131362594;
    public static final int select_dialog_listview = 2131362595;
    public static final int shortcut = 2131362601;
    /**
     * smallLabel (2131362616) and largeLabel (2131362295) are far apart, so names that look
     * related give no hint that their values are close.
     */
    public static final int smallLabel = 2131362616;
    public static final int snackbar_action = 2131362617;
    public static final int snackbar_text = 2131362618;
    public static final int snooze_header_txt = 2131362621;
    public static final int snooze_loader_view = 2131362622;
    public static final int snooze_status_icon = 2131362623;
    public static final int spacer = 2131362624;
    public static final int split_action_bar = 2131362631;
    public static final int src_atop = 2131362635;
    public static final int src_in = 2131362636;
    public static final int src_over = 2131362637;
    public static final int standard = 2131362638;
    public static final int start = 2131362639;
    public static final int status_bar_latest_event_content = 2131362645;
    public static final int submenuarrow = 2131362651;
    public static final int submit_area = 2131362653;
    public static final int t_confirm = 2131362659;
    public static final int t_nconfirm = 2131362660;
    public static final int t_payu_review_option = 2131362661;
    public static final int t_payu_review_order = 2131362662;
    public static final int t_payu_review_order_cb = 2131362663;
    public static final int t_payu_review_order_information = 2131362664;
    public static final int t_review_order_details_key = 2131362665;
    public static final int t_review_order_details_value = 2131362666;
    public static final int tabMode = 2131362669;
    public static final int tag_transition_group = 2131362675;
    public static final int text = 2131362683;
    public static final int text2 = 2131362684;
    public static final int textSpacerNoButtons = 2131362686;
    public static final int textSpacerNoTitle = 2131362687;
    /**
     * text_or here is 2131362698, while StringIds.text_or is 2131886761. email, login and password
     * likewise appear in both classes with different values, so passing one where the other
     * belongs compiles but yields a different number.
     */
    public static final int text_or = 2131362698;
    public static final int text_view_ac_debited_twice = 2131362699;
    public static final int text_view_cancel_snooze_window = 2131362700;
    public static final int text_view_retry_message_detail = 2131362702;
    public static final int text_view_snooze_header = 2131362703;
    public static final int text_view_snooze_message = 2131362704;
    public static final int text_view_snooze_slow_user_header = 2131362705;
    public static final int text_view_transaction_snoozed_message1 = 2131362706;
    public static final int textinput_counter = 2131362707;
    public static final int textinput_error = 2131362708;
    public static final int thirdOuterCircle = 2131362714;
    public static final int time = 2131362717;
    public static final int timer = 2131362718;
    public static final int title = 2131362719;
    public static final int titleDividerNoCustom = 2131362720;
    public static final int title_template = 2131362722;
    public static final int top = 2131362731;
    public static final int topPanel = 2131362734;
    public static final int touch_outside = 2131362741;
    public static final int trans_overlay = 2131362742;
    public static final int transition_current_scene = 2131362745;
    public static final int transition_layout_save = 2131362746;
    public static final int transition_position = 2131362747;
    public static final int transition_scene_layoutid_cache = 2131362748;
    public static final int transition_transform = 2131362749;
    public static final int tvHeading = 2131362752;
    public static final int tvVerifyVpa = 2131362753;
    public static final int tvVpaName = 2131362754;
    public static final int tv_vpa_submit = 2131362768;
    public static final int uniform = 2131362783;
    public static final int up = 2131362786;
    public static final int upi_progressBar = 2131362792;
    public static final int v_payu_cb_horizontal_line = 2131362799;
    public static final int v_payu_review_line = 2131362800;
    public static final int v_payu_review_shadow = 2131362801;
    public static final int verifying_logo = 2131362805;
    public static final int view = 2131362809;
    public static final int view_offset_helper = 2131362812;
    public static final int visible = 2131362815;
    public static final int waiting = 2131362816;
    public static final int webview = 2131362826;
    public static final int wide = 2131362829;
    public static final int wrap_content = 2131362833;
    /**
     * wvCollect closes the first group, and its 2131362834 is the largest value in the class.
     */
    public static final int wvCollect = 2131362834;

    /**
     * The second group mixes the two kinds of field. Enter_manually_gone and
     * Regenerate_layout_gone carry their values inline, and both are below action0's 2131361907,
     * which makes them the two smallest values in the class.
     */
    public static final int Enter_manually_gone = 2131361806;
    public static final int Regenerate_layout_gone = 2131361844;
    /**
     * btn_webview_review_order and every other field here without an initializer is a blank final.
     * Reads of these are not inlined, so a caller sees the value held by the loaded ViewIds, and
     * the first such read triggers class initialization.
     */
    public static final int btn_webview_review_order;
    public static final int email;
    public static final int img_webview_review_order_back;
    public static final int login;
    public static final int opt_message;
    public static final int password;
    /**
     * payu_review_order through payu_review_row are inline constants with the consecutive values
     * 2131362480 to 2131362483, even though they sit among blank finals. A switch may use them as
     * case labels, which it cannot do with their blank-final neighbours.
     */
    public static final int payu_review_order = 2131362480;
    public static final int payu_review_order_list = 2131362481;
    public static final int payu_review_order_view = 2131362482;
    public static final int payu_review_row = 2131362483;
    public static final int text_view_resend_otp;
    public static final int toolbar;
    public static final int tv_webview_review_order_title;

    static {
        // The static block runs once, during class initialization, and assigns each blank final
        // above exactly once. Dropping a line here, or adding a blank final without a line here,
        // stops the class from compiling.
        btn_webview_review_order = 2131362002;
        // email gets 2131362158, between edit_vpa at 2131362148 and end at 2131362169 in the first
        // group, which keeps the value order in step with name order.
        email = 2131362158;
        img_webview_review_order_back = 2131362281;
        // login, 2131362341, sits one below login_options at 2131362342 and two above loading at
        // 2131362339.
        login = 2131362341;
        opt_message = 2131362439;
        // password is 2131362472, two above parent_matrix at 2131362470 and below pin at
        // 2131362488.
        password = 2131362472;
        // text_view_resend_otp takes 2131362701, the one value left between
        // text_view_cancel_snooze_window (2131362700) and text_view_retry_message_detail
        // (2131362702).
        text_view_resend_otp = 2131362701;
        // toolbar, 2131362728, falls between title_template at 2131362722 and top at 2131362731.
        toolbar = 2131362728;
        // tv_webview_review_order_title gets 2131362769, the largest value set in this block and
        // one above tv_vpa_submit.
        tv_webview_review_order_title = 2131362769;
    }
}
