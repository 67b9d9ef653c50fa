/*
 * Maps each string name to a fixed int id for Android calls that take a string resource, such as
 * Context.getString or TextView.setText(int). All 194 fields share the upper half 0x7f0b, and
 * their lower halves run from 0x0000 to 0x00c1. Unlike the layout ids, the values do not follow
 * the listed order: names are sorted by character while numbers are spread across them. The upper
 * half differs from the 0x7f03 layout ids and the 0x7f0e menu id, so no string id equals an id
 * from those classes. Readers get these constants copied in at compile time.
 */
package com.norrito.biaoqing;

/**
 * Final and holding only static fields; app_name, for example, is 0x7f0b000f, which is 2131427343
 * in decimal.
 */
public final class R$string {
    /**
     * Names starting with capital UM are listed first because upper-case letters sort before
     * lower-case ones, yet their values sit in the 0x7c to 0xb0 range, above most lower-case
     * names' values; UMAppUpdate is 0x7f0b00ad, index 173.
     */
    public static final int UMAppUpdate = 0x7f0b00ad;
    public static final int UMBreak_Network = 0x7f0b00a8;
    public static final int UMContentTooLong = 0x7f0b007d;
    public static final int UMDeleteFeedback = 0x7f0b0092;
    public static final int UMDeleteMsg = 0x7f0b0094;
    public static final int UMDeleteThread = 0x7f0b0090;
    public static final int UMDialog_InstallAPK = 0x7f0b00b0;
    public static final int UMEmptyFbNotAllowed = 0x7f0b007c;
    /**
     * The UMFbList_ and UMFb_Atom_ state strings are not in value order: UMFb_Atom_State_Resending
     * is 0x98, while the other three UMFb_Atom_ states lie between 0x82 and 0x84.
     */
    public static final int UMFbList_ListItem_State_Fail = 0x7f0b0081;
    public static final int UMFbList_ListItem_State_ReSend = 0x7f0b007e;
    public static final int UMFbList_ListItem_State_Resending = 0x7f0b0080;
    public static final int UMFbList_ListItem_State_Sending = 0x7f0b007f;
    public static final int UMFb_Atom_State_Fail = 0x7f0b0082;
    public static final int UMFb_Atom_State_Resend = 0x7f0b0084;
    public static final int UMFb_Atom_State_Resending = 0x7f0b0098;
    public static final int UMFb_Atom_State_Sending = 0x7f0b0083;
    public static final int UMFeedbackContent = 0x7f0b0089;
    public static final int UMFeedbackConversationTitle = 0x7f0b0087;
    public static final int UMFeedbackGoBack = 0x7f0b008b;
    public static final int UMFeedbackGotIt = 0x7f0b008c;
    public static final int UMFeedbackListTitle = 0x7f0b0086;
    public static final int UMFeedbackSeeDetail = 0x7f0b008d;
    public static final int UMFeedbackSummit = 0x7f0b008a;
    public static final int UMFeedbackTitle = 0x7f0b0088;
    public static final int UMFeedbackUmengTitle = 0x7f0b0085;
    public static final int UMGprsCondition = 0x7f0b00ab;
    public static final int UMNewReplyAlertTitle = 0x7f0b008f;
    /**
     * UMNewReplyFlick (0x95), UMNewReplyTitle (0x96) and UMNewReplyHint (0x97) are consecutive by
     * value but listed in a different order by name.
     */
    public static final int UMNewReplyFlick = 0x7f0b0095;
    public static final int UMNewReplyHint = 0x7f0b0097;
    public static final int UMNewReplyTitle = 0x7f0b0096;
    public static final int UMNewVersion = 0x7f0b00aa;
    public static final int UMNotNow = 0x7f0b00ae;
    public static final int UMResendFeedback = 0x7f0b0093;
    public static final int UMToast_IsUpdating = 0x7f0b00af;
    public static final int UMUpdateNow = 0x7f0b00ac;
    public static final int UMUpdateTitle = 0x7f0b00a9;
    public static final int UMViewFeedback = 0x7f0b0091;
    public static final int UMViewThread = 0x7f0b008e;
    public static final int about = 0x7f0b0029;
    public static final int about_dialog_channel = 0x7f0b005f;
    public static final int about_dialog_declaration = 0x7f0b005e;
    /**
     * The abs__ strings hold the lowest values, 0x0000 to 0x000e, fifteen ids;
     * abs__activity_chooser_view_see_all (0x04) is below
     * abs__activity_chooser_view_dialog_title_default (0x05) by value although it is listed after
     * it.
     */
    public static final int abs__action_bar_home_description = 0x7f0b0000;
    public static final int abs__action_bar_up_description = 0x7f0b0001;
    public static final int abs__action_menu_overflow_description = 0x7f0b0002;
    public static final int abs__action_mode_done = 0x7f0b0003;
    public static final int abs__activity_chooser_view_dialog_title_default = 0x7f0b0005;
    public static final int abs__activity_chooser_view_see_all = 0x7f0b0004;
    public static final int abs__activitychooserview_choose_application = 0x7f0b0007;
    public static final int abs__searchview_description_clear = 0x7f0b000c;
    public static final int abs__searchview_description_query = 0x7f0b000b;
    public static final int abs__searchview_description_search = 0x7f0b000a;
    public static final int abs__searchview_description_submit = 0x7f0b000d;
    public static final int abs__searchview_description_voice = 0x7f0b000e;
    public static final int abs__share_action_provider_share_with = 0x7f0b0006;
    public static final int abs__shareactionprovider_share_with = 0x7f0b0008;
    public static final int abs__shareactionprovider_share_with_application = 0x7f0b0009;
    /**
     * app_name, 0x000f, directly follows the last abs__ value, 0x000e.
     */
    public static final int app_name = 0x7f0b000f;
    public static final int are_you_sure_delete_exp = 0x7f0b0052;
    public static final int are_you_sure_delete_gif = 0x7f0b0053;
    public static final int cancel = 0x7f0b0055;
    public static final int change_account = 0x7f0b004b;
    public static final int check_update = 0x7f0b0027;
    public static final int check_update_summary = 0x7f0b0028;
    public static final int clear_cache = 0x7f0b0023;
    public static final int clear_cache_ok = 0x7f0b0024;
    public static final int clear_cache_summary = 0x7f0b0025;
    public static final int common_use = 0x7f0b004c;
    public static final int common_use_not_delete = 0x7f0b0050;
    public static final int confirm = 0x7f0b0060;
    public static final int delete_exp = 0x7f0b004f;
    public static final int delete_finish = 0x7f0b0051;
    /**
     * done (0x11) sits between doodle (0x10) and hint (0x12), and use_help (0x13) follows them, so
     * this run continues right after app_name.
     */
    public static final int done = 0x7f0b0011;
    public static final int doodle = 0x7f0b0010;
    public static final int doodle_save_fail = 0x7f0b005c;
    public static final int download = 0x7f0b0019;
    public static final int download_already = 0x7f0b001b;
    public static final int download_cancel = 0x7f0b0035;
    public static final int download_count = 0x7f0b001c;
    public static final int download_exp = 0x7f0b001a;
    public static final int download_finish = 0x7f0b0034;
    public static final int download_hint = 0x7f0b0068;
    /**
     * The errcode_ strings span 0x40 to 0x48; errcode_success is the lowest at 0x40, and the three
     * numbered names take 0x46 to 0x48 in the order 5016, 5027, 5005.
     */
    public static final int errcode_5005 = 0x7f0b0048;
    public static final int errcode_5016 = 0x7f0b0046;
    public static final int errcode_5027 = 0x7f0b0047;
    public static final int errcode_auth_failed = 0x7f0b0045;
    public static final int errcode_cancel = 0x7f0b0041;
    public static final int errcode_deny = 0x7f0b0042;
    public static final int errcode_success = 0x7f0b0040;
    public static final int errcode_unauthed = 0x7f0b0044;
    public static final int errcode_unknown = 0x7f0b0043;
    public static final int exit_confirm = 0x7f0b0058;
    public static final int exp_downloading = 0x7f0b0033;
    public static final int expression = 0x7f0b0014;
    public static final int expression_local = 0x7f0b0015;
    public static final int expression_online = 0x7f0b0016;
    public static final int feedback = 0x7f0b001e;
    public static final int feedback_summary = 0x7f0b001f;
    public static final int function = 0x7f0b0022;
    public static final int function_desc = 0x7f0b002b;
    public static final int gold = 0x7f0b001d;
    public static final int hint = 0x7f0b0012;
    public static final int larger_than_140 = 0x7f0b0049;
    public static final int list = 0x7f0b004e;
    public static final int loading_more = 0x7f0b002d;
    public static final int more = 0x7f0b0036;
    public static final int network_err = 0x7f0b002f;
    public static final int network_none = 0x7f0b0030;
    public static final int no_exp = 0x7f0b0062;
    public static final int no_market = 0x7f0b0073;
    public static final int no_more = 0x7f0b002e;
    public static final int no_sdcard = 0x7f0b0069;
    public static final int no_update = 0x7f0b0059;
    public static final int no_wifi = 0x7f0b005a;
    /**
     * offers_get, offers_less and offers_spend hold 0x6c, 0x6b and 0x6a: the names ascend while
     * the values descend, so name order says nothing about numeric order.
     */
    public static final int offers_get = 0x7f0b006c;
    public static final int offers_less = 0x7f0b006b;
    public static final int offers_spend = 0x7f0b006a;
    public static final int other = 0x7f0b0026;
    public static final int plz_rate_me = 0x7f0b0070;
    public static final int plz_rate_me_tip = 0x7f0b0071;
    public static final int plz_rate_me_tip_normal = 0x7f0b0072;
    public static final int processing = 0x7f0b005d;
    /**
     * The pull_to_refresh_ strings take 0x99 to 0x9c; release_label (0x9a) falls between
     * pull_label (0x99) and refreshing_label (0x9b) by value.
     */
    public static final int pull_to_refresh_pull_label = 0x7f0b0099;
    public static final int pull_to_refresh_refreshing_label = 0x7f0b009b;
    public static final int pull_to_refresh_release_label = 0x7f0b009a;
    public static final int pull_to_refresh_tap_label = 0x7f0b009c;
    public static final int qq_group = 0x7f0b002a;
    public static final int rank = 0x7f0b0020;
    public static final int rank_summary = 0x7f0b0021;
    public static final int read_gif_err = 0x7f0b003e;
    public static final int request_err = 0x7f0b0032;
    public static final int request_waiting = 0x7f0b0031;
    public static final int say_something = 0x7f0b004a;
    public static final int search = 0x7f0b0017;
    public static final int search_hint = 0x7f0b0018;
    public static final int send = 0x7f0b004d;
    public static final int setting = 0x7f0b002c;
    /**
     * The share_ strings cover 0x37 to 0x3f except 0x3e, plus 0x56, 0x57 and 0x6d to 0x6f;
     * share_wx (0x37) is the lowest even though it is listed near the end of the group.
     */
    public static final int share_app = 0x7f0b006f;
    public static final int share_content = 0x7f0b003f;
    public static final int share_douban = 0x7f0b003d;
    public static final int share_qq = 0x7f0b003c;
    public static final int share_renren = 0x7f0b003b;
    public static final int share_sina = 0x7f0b0039;
    public static final int share_tenc = 0x7f0b003a;
    public static final int share_to = 0x7f0b006e;
    public static final int share_to_friend = 0x7f0b006d;
    public static final int share_wx = 0x7f0b0037;
    public static final int share_wx_q = 0x7f0b0038;
    public static final int share_wx_q_not_install = 0x7f0b0057;
    public static final int share_wx_q_not_support = 0x7f0b0056;
    public static final int start = 0x7f0b0067;
    public static final int sure = 0x7f0b0054;
    public static final int timeout = 0x7f0b005b;
    /**
     * The umeng_common_ strings take 0x74 to 0x7b, eight ids, just below the lowest capital-UM
     * value, 0x7c.
     */
    public static final int umeng_common_action_cancel = 0x7f0b0078;
    public static final int umeng_common_action_continue = 0x7f0b0077;
    public static final int umeng_common_action_info_exist = 0x7f0b0074;
    public static final int umeng_common_action_pause = 0x7f0b0076;
    public static final int umeng_common_download_failed = 0x7f0b007a;
    public static final int umeng_common_download_notification_prefix = 0x7f0b0079;
    public static final int umeng_common_info_interrupt = 0x7f0b0075;
    public static final int umeng_common_network_break_alert = 0x7f0b007b;
    /**
     * The umeng_socialize_ strings take 0x9d to 0xa7, eleven ids.
     */
    public static final int umeng_socialize_back = 0x7f0b009f;
    public static final int umeng_socialize_comment = 0x7f0b009e;
    public static final int umeng_socialize_friends = 0x7f0b00a1;
    public static final int umeng_socialize_msg_hor = 0x7f0b00a7;
    public static final int umeng_socialize_msg_min = 0x7f0b00a6;
    public static final int umeng_socialize_msg_sec = 0x7f0b00a5;
    public static final int umeng_socialize_near_At = 0x7f0b00a0;
    public static final int umeng_socialize_network_break_alert = 0x7f0b009d;
    public static final int umeng_socialize_send = 0x7f0b00a2;
    public static final int umeng_socialize_tip_blacklist = 0x7f0b00a3;
    public static final int umeng_socialize_tip_loginfailed = 0x7f0b00a4;
    /**
     * The umeng_xp_ strings hold the highest values, 0xb1 to 0xc1, seventeen ids;
     * umeng_xp_no_browser_tips at 0x7f0b00c1 is the largest value in this class.
     */
    public static final int umeng_xp_action_browse = 0x7f0b00b3;
    public static final int umeng_xp_action_callphone = 0x7f0b00c0;
    public static final int umeng_xp_action_download = 0x7f0b00b4;
    public static final int umeng_xp_action_open = 0x7f0b00b2;
    public static final int umeng_xp_back = 0x7f0b00b8;
    public static final int umeng_xp_back_to_top = 0x7f0b00b6;
    public static final int umeng_xp_dowloadOrNot = 0x7f0b00bc;
    public static final int umeng_xp_dowload_dialog_cinfo = 0x7f0b00bb;
    public static final int umeng_xp_dowload_dialog_dinfo = 0x7f0b00ba;
    public static final int umeng_xp_failed_loading = 0x7f0b00bd;
    public static final int umeng_xp_info_banner_deprecated = 0x7f0b00bf;
    public static final int umeng_xp_more = 0x7f0b00b7;
    public static final int umeng_xp_network_break_alert = 0x7f0b00b5;
    public static final int umeng_xp_no_browser_tips = 0x7f0b00c1;
    public static final int umeng_xp_size = 0x7f0b00b1;
    public static final int umeng_xp_tip_download_pre = 0x7f0b00be;
    public static final int umeng_xp_title_info = 0x7f0b00b9;
    public static final int use_help = 0x7f0b0013;
    public static final int version = 0x7f0b0061;
    /**
     * whatsnew1 through whatsnew4 are consecutive, 0x63 to 0x66, in the same order as their names.
     */
    public static final int whatsnew1 = 0x7f0b0063;
    public static final int whatsnew2 = 0x7f0b0064;
    public static final int whatsnew3 = 0x7f0b0065;
    public static final int whatsnew4 = 0x7f0b0066;
}
