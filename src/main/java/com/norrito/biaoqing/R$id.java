/*
 * Maps view identifier names to the integer resource IDs in the Android resource table, so Java
 * code can pass a named constant to view lookups such as findViewById instead of a raw number.
 * Every member is a public static final int with a literal initializer. That makes each one a
 * compile-time constant, which javac copies into the classes that use it. The class has no methods
 * and no changing state; it is only read. Names are listed in ASCII order, so uppercase names come
 * first and the values do not rise down the listing.
 */
package com.norrito.biaoqing;

/**
 * Final, with only static constants, so nothing needs constructing and it is never subclassed.
 * Each value uses the platform's packed layout: the top byte 0x7f is the app's own package, the
 * next byte is the type index (0x06 for every field here), and the low 16 bits are the entry index
 * within that type. Changing a value here without regenerating the resource table leaves callers
 * pointing at the wrong view or none. Failing to recompile every class that read the value has the
 * same effect, because those callers keep the old inlined number.
 */
public final class R$id {
	/**
	 * The uppercase initial sorts this name before all lowercase ones. Its entry, 0x014b, sits
	 * next to horizontalScrolView_list_id at 0x014c near the end, so a name's place in the listing
	 * says nothing about its value.
	 */
	public static final int HorizontalScrollView01 = 0x7f06014b;
	/**
	 * Worked example of the layout: 0x7f060025 splits into package 0x7f, type 0x06 and entry
	 * 0x0025, which is entry 37 of this type. abs__action_bar_container is 0x0024, one lower, even
	 * though it is listed after this one.
	 */
	public static final int abs__action_bar = 0x7f060025;
	public static final int abs__action_bar_container = 0x7f060024;
	public static final int abs__action_bar_subtitle = 0x7f060014;
	public static final int abs__action_bar_title = 0x7f060013;
	public static final int abs__action_context_bar = 0x7f060026;
	public static final int abs__action_menu_divider = 0x7f06000c;
	public static final int abs__action_menu_presenter = 0x7f06000d;
	public static final int abs__action_mode_bar = 0x7f060029;
	public static final int abs__action_mode_bar_stub = 0x7f060028;
	public static final int abs__action_mode_close_button = 0x7f060017;
	public static final int abs__activity_chooser_view_content = 0x7f060018;
	public static final int abs__checkbox = 0x7f060021;
	public static final int abs__content = 0x7f060020;
	public static final int abs__default_activity_button = 0x7f06001b;
	public static final int abs__expand_activities_button = 0x7f060019;
	/**
	 * abs__home (0x000a) and abs__up (0x000b) follow right after the lowest block, entries 0x0000
	 * to 0x0009. That block is held by wrap_content, normal, listMode, tabMode, useLogo, showHome,
	 * homeAsUp, showTitle, showCustom and disableHome, which are scattered through the
	 * alphabetical listing.
	 */
	public static final int abs__home = 0x7f06000a;
	public static final int abs__icon = 0x7f06001d;
	public static final int abs__image = 0x7f06001a;
	public static final int abs__imageButton = 0x7f060015;
	public static final int abs__list_item = 0x7f06001c;
	public static final int abs__progress_circular = 0x7f06000e;
	public static final int abs__progress_horizontal = 0x7f06000f;
	public static final int abs__radio = 0x7f060023;
	public static final int abs__search_badge = 0x7f06002c;
	public static final int abs__search_bar = 0x7f06002b;
	public static final int abs__search_button = 0x7f06002d;
	public static final int abs__search_close_btn = 0x7f060032;
	public static final int abs__search_edit_frame = 0x7f06002e;
	public static final int abs__search_go_btn = 0x7f060034;
	public static final int abs__search_mag_icon = 0x7f06002f;
	public static final int abs__search_plate = 0x7f060030;
	public static final int abs__search_src_text = 0x7f060031;
	public static final int abs__search_voice_btn = 0x7f060035;
	public static final int abs__shortcut = 0x7f060022;
	public static final int abs__split_action_bar = 0x7f060027;
	public static final int abs__submit_area = 0x7f060033;
	public static final int abs__textButton = 0x7f060016;
	public static final int abs__title = 0x7f06001e;
	public static final int abs__titleDivider = 0x7f06001f;
	public static final int abs__up = 0x7f06000b;
	/**
	 * Names without a prefix start here. They share type 0x06 with the prefixed blocks, so a value
	 * shared with any other field in the class would make a lookup by one name reach the other's
	 * view.
	 */
	public static final int btn_download_now = 0x7f06005b;
	public static final int btn_exp_download = 0x7f06004e;
	public static final int btn_left_menu = 0x7f06005f;
	public static final int btn_share = 0x7f060062;
	/**
	 * A short stretch of entries runs across unrelated names: version is 0x0010, confirm 0x0011,
	 * tv_channel 0x0012, then abs__action_bar_title 0x0013.
	 */
	public static final int confirm = 0x7f060011;
	public static final int cousorLayout = 0x7f060065;
	public static final int custom_round_progress_bar = 0x7f060036;
	public static final int custom_round_progress_message = 0x7f060037;
	public static final int disableHome = 0x7f060009;
	public static final int divider = 0x7f06011d;
	public static final int dlCon = 0x7f060128;
	public static final int doodle_pic_view = 0x7f060038;
	public static final int edit_query = 0x7f06002a;
	public static final int exp_empty = 0x7f06005a;
	public static final int explist_layout = 0x7f060059;
	public static final int gif_current = 0x7f060061;
	public static final int gif_from_wx = 0x7f060080;
	public static final int gridView = 0x7f06005d;
	public static final int header = 0x7f0600d7;
	public static final int homeAsUp = 0x7f060006;
	public static final int horizontalScrolView_list_id = 0x7f06014c;
	public static final int iv_exp_gif = 0x7f06004d;
	public static final int iv_gif = 0x7f06005e;
	public static final int iv_list = 0x7f060060;
	public static final int iv_share_douban = 0x7f060072;
	public static final int iv_share_qq = 0x7f06006e;
	public static final int iv_share_renren = 0x7f060070;
	public static final int iv_share_sina = 0x7f06006a;
	public static final int iv_share_tenc = 0x7f06006c;
	public static final int iv_share_wx = 0x7f060068;
	public static final int iv_share_wx_q = 0x7f060074;
	public static final int iv_splash = 0x7f060066;
	/**
	 * l_undo, l_pen, l_color and l_delete take entries 0x0049 to 0x004c, in that value order.
	 * l_color_sel (0x0039) and l_pen_sel (0x0041) sit apart, beside the rect_ and round_ runs.
	 */
	public static final int l_color = 0x7f06004b;
	public static final int l_color_sel = 0x7f060039;
	public static final int l_delete = 0x7f06004c;
	public static final int l_pen = 0x7f06004a;
	public static final int l_pen_sel = 0x7f060041;
	public static final int l_undo = 0x7f060049;
	/**
	 * left_sliding_tab (0x0056) and right_sliding_tab (0x005c) are six entries apart. Between them
	 * lie left_exp_list, sliding_body, explist_layout, exp_empty and btn_download_now, at 0x0057
	 * to 0x005b.
	 */
	public static final int left_exp_list = 0x7f060057;
	public static final int left_sliding_tab = 0x7f060056;
	public static final int listMode = 0x7f060002;
	public static final int listView = 0x7f0600b8;
	/**
	 * This is the highest entry of the type, 0x0153. Entries counted from 0x0000 give 0x0153 + 1 =
	 * 340 slots, matching the 340 fields declared in this class.
	 */
	public static final int menu_item_share_action_provider_action_bar = 0x7f060153;
	public static final int normal = 0x7f060001;
	/**
	 * page0 to page3 take consecutive entries 0x014f to 0x0152, so page0 + 2 equals page2 for now.
	 * Code that picks pages by adding to page0 relies on this run staying unbroken, and IDs can be
	 * reassigned whenever resources are regenerated.
	 */
	public static final int page0 = 0x7f06014f;
	public static final int page1 = 0x7f060150;
	public static final int page2 = 0x7f060151;
	public static final int page3 = 0x7f060152;
	public static final int pb_loading = 0x7f060053;
	public static final int progress_bar_parent = 0x7f0600e6;
	public static final int pull_to_refresh_image = 0x7f0600f8;
	public static final int pull_to_refresh_progress = 0x7f0600f7;
	public static final int pull_to_refresh_text = 0x7f0600f9;
	public static final int pull_to_refresh_updated_at = 0x7f0600fa;
	/**
	 * The r_share_ and iv_share_ ids come in pairs one entry apart: r_share_wx 0x0067 then
	 * iv_share_wx 0x0068, r_share_sina 0x0069 then iv_share_sina 0x006a, and so on through
	 * r_share_wx_q 0x0073 then iv_share_wx_q 0x0074. r_share_more, at 0x0075, has no iv_ partner.
	 */
	public static final int r_share_douban = 0x7f060071;
	public static final int r_share_more = 0x7f060075;
	public static final int r_share_qq = 0x7f06006d;
	public static final int r_share_renren = 0x7f06006f;
	public static final int r_share_sina = 0x7f060069;
	public static final int r_share_tenc = 0x7f06006b;
	public static final int r_share_wx = 0x7f060067;
	public static final int r_share_wx_q = 0x7f060073;
	/**
	 * rect_0 to rect_6 hold entries 0x003a to 0x0040 in step with their suffix, so rect_n equals
	 * rect_0 + n today. round_0 to round_6 do the same from 0x0042 to 0x0048, with l_pen_sel at
	 * 0x0041 between the two runs.
	 */
	public static final int rect_0 = 0x7f06003a;
	public static final int rect_1 = 0x7f06003b;
	public static final int rect_2 = 0x7f06003c;
	public static final int rect_3 = 0x7f06003d;
	public static final int rect_4 = 0x7f06003e;
	public static final int rect_5 = 0x7f06003f;
	public static final int rect_6 = 0x7f060040;
	public static final int right_sliding_tab = 0x7f06005c;
	public static final int round_0 = 0x7f060042;
	public static final int round_1 = 0x7f060043;
	public static final int round_2 = 0x7f060044;
	public static final int round_3 = 0x7f060045;
	public static final int round_4 = 0x7f060046;
	public static final int round_5 = 0x7f060047;
	public static final int round_6 = 0x7f060048;
	public static final int search_text = 0x7f0600b7;
	public static final int section = 0x7f0600b3;
	public static final int showCustom = 0x7f060008;
	public static final int showHome = 0x7f060005;
	public static final int showTitle = 0x7f060007;
	public static final int slideBar = 0x7f0600b9;
	public static final int sliding_body = 0x7f060058;
	public static final int sliding_menu_view = 0x7f060055;
	public static final int tabMode = 0x7f060003;
	public static final int title = 0x7f0600b6;
	public static final int tv_channel = 0x7f060012;
	public static final int tv_download_already = 0x7f06004f;
	public static final int tv_exp_download = 0x7f060051;
	public static final int tv_exp_name = 0x7f060050;
	public static final int tv_gold = 0x7f060052;
	public static final int tv_loading_more = 0x7f060054;
	public static final int tv_send = 0x7f060063;
	/**
	 * The seven umeng_common_ names fill 0x0081 to 0x0087 without a gap. The 26 umeng_fb_ names
	 * that follow fill 0x0088 to 0x00a1, also without a gap.
	 */
	public static final int umeng_common_app = 0x7f060081;
	public static final int umeng_common_appIcon = 0x7f060082;
	public static final int umeng_common_description = 0x7f060086;
	public static final int umeng_common_notification = 0x7f060084;
	public static final int umeng_common_progress_bar = 0x7f060087;
	public static final int umeng_common_progress_text = 0x7f060083;
	public static final int umeng_common_title = 0x7f060085;
	public static final int umeng_fb_age_spinner = 0x7f06009f;
	public static final int umeng_fb_atomLinearLayout = 0x7f060088;
	public static final int umeng_fb_atom_left_margin = 0x7f060089;
	public static final int umeng_fb_atom_right_margin = 0x7f06008d;
	public static final int umeng_fb_atomtxt = 0x7f06008b;
	public static final int umeng_fb_bottom_sub = 0x7f06008f;
	public static final int umeng_fb_btnSendFb = 0x7f060091;
	public static final int umeng_fb_bubble = 0x7f06008a;
	public static final int umeng_fb_content = 0x7f06009e;
	public static final int umeng_fb_conversation_title = 0x7f06008e;
	public static final int umeng_fb_dev_reply = 0x7f060095;
	public static final int umeng_fb_editTxtFb = 0x7f060090;
	public static final int umeng_fb_exitBtn = 0x7f060099;
	public static final int umeng_fb_feedbackpreview = 0x7f060094;
	public static final int umeng_fb_gender_spinner = 0x7f0600a0;
	public static final int umeng_fb_goback_btn = 0x7f06009c;
	public static final int umeng_fb_imgBtn_submitFb = 0x7f060092;
	public static final int umeng_fb_new_dev_reply_box = 0x7f060098;
	public static final int umeng_fb_new_reply_alert_title = 0x7f060097;
	public static final int umeng_fb_new_reply_notifier = 0x7f060093;
	public static final int umeng_fb_rootId = 0x7f06009b;
	public static final int umeng_fb_see_detail_btn = 0x7f06009a;
	public static final int umeng_fb_see_list_btn = 0x7f06009d;
	public static final int umeng_fb_stateOrTime = 0x7f06008c;
	public static final int umeng_fb_state_or_date = 0x7f060096;
	public static final int umeng_fb_submit = 0x7f0600a1;
	/**
	 * The umeng_socialize_ names span 0x0076 to 0x010d, but not as one run. Other names sit inside
	 * that range: gif_from_wx (0x0080), the common and fb blocks (0x0081 to 0x00a1), header
	 * (0x00d7), umeng_xp_ScrollView (0x00d9), webView (0x00e5) and the pull_to_refresh_ names
	 * (0x00f7 to 0x00fa).
	 */
	public static final int umeng_socialize_action_comment_im = 0x7f0600a4;
	public static final int umeng_socialize_action_comment_tv = 0x7f0600a5;
	public static final int umeng_socialize_action_like_tv = 0x7f0600a9;
	public static final int umeng_socialize_action_pv_im = 0x7f0600b1;
	public static final int umeng_socialize_action_pv_tv = 0x7f0600b2;
	public static final int umeng_socialize_action_share_im = 0x7f0600ac;
	public static final int umeng_socialize_action_share_tv = 0x7f0600ad;
	public static final int umeng_socialize_action_user_center_im = 0x7f0600af;
	public static final int umeng_socialize_action_user_center_tv = 0x7f0600b0;
	public static final int umeng_socialize_alert_body = 0x7f0600bc;
	public static final int umeng_socialize_alert_button = 0x7f0600be;
	public static final int umeng_socialize_alert_footer = 0x7f0600bd;
	public static final int umeng_socialize_avatar_imv = 0x7f0600b4;
	public static final int umeng_socialize_bind_cancel = 0x7f0600c5;
	public static final int umeng_socialize_bind_douban = 0x7f0600c3;
	public static final int umeng_socialize_bind_no_tip = 0x7f0600c4;
	public static final int umeng_socialize_bind_qzone = 0x7f0600bf;
	public static final int umeng_socialize_bind_renren = 0x7f0600c2;
	public static final int umeng_socialize_bind_sina = 0x7f0600c1;
	public static final int umeng_socialize_bind_tel = 0x7f0600c0;
	public static final int umeng_socialize_comment_avatar = 0x7f0600cb;
	public static final int umeng_socialize_comment_bt = 0x7f0600a3;
	public static final int umeng_socialize_comment_item = 0x7f0600c9;
	public static final int umeng_socialize_comment_item_content = 0x7f0600cd;
	public static final int umeng_socialize_comment_item_has_location = 0x7f0600ce;
	public static final int umeng_socialize_comment_item_name = 0x7f0600cc;
	public static final int umeng_socialize_comment_item_profile_gp = 0x7f0600ca;
	public static final int umeng_socialize_comment_item_time = 0x7f0600cf;
	public static final int umeng_socialize_comment_list = 0x7f0600d5;
	public static final int umeng_socialize_comment_list_progress = 0x7f0600d6;
	public static final int umeng_socialize_comment_more_root = 0x7f0600d0;
	public static final int umeng_socialize_comment_write = 0x7f0600d4;
	public static final int umeng_socialize_content = 0x7f0600d1;
	public static final int umeng_socialize_divider = 0x7f06010d;
	public static final int umeng_socialize_first_area = 0x7f0600db;
	public static final int umeng_socialize_first_area_title = 0x7f0600da;
	public static final int umeng_socialize_follow = 0x7f0600e3;
	public static final int umeng_socialize_follow_check = 0x7f0600e4;
	public static final int umeng_socialize_full_alert_dialog_divider = 0x7f0600e1;
	public static final int umeng_socialize_full_alert_dialog_item_icon = 0x7f0600de;
	public static final int umeng_socialize_full_alert_dialog_item_status = 0x7f0600e0;
	public static final int umeng_socialize_full_alert_dialog_item_text = 0x7f0600df;
	public static final int umeng_socialize_funcation_area = 0x7f0600a2;
	public static final int umeng_socialize_ic = 0x7f060102;
	public static final int umeng_socialize_icon = 0x7f06010a;
	public static final int umeng_socialize_info = 0x7f0600c8;
	public static final int umeng_socialize_like_bt = 0x7f0600a6;
	public static final int umeng_socialize_like_bt_progress = 0x7f0600aa;
	public static final int umeng_socialize_like_bt_show = 0x7f0600a7;
	public static final int umeng_socialize_like_icon = 0x7f0600a8;
	public static final int umeng_socialize_load_error = 0x7f060109;
	public static final int umeng_socialize_location_ic = 0x7f0600ec;
	public static final int umeng_socialize_location_progressbar = 0x7f0600ed;
	public static final int umeng_socialize_loginAddr = 0x7f060105;
	public static final int umeng_socialize_loginNm = 0x7f060104;
	public static final int umeng_socialize_map = 0x7f0600c6;
	public static final int umeng_socialize_map_invisable = 0x7f0600c7;
	public static final int umeng_socialize_msg = 0x7f06010b;
	public static final int umeng_socialize_pb = 0x7f0600d3;
	public static final int umeng_socialize_post_comment_bottom_area = 0x7f0600e8;
	public static final int umeng_socialize_post_comment_edittext = 0x7f0600ef;
	public static final int umeng_socialize_post_comment_fetch_img = 0x7f0600e9;
	public static final int umeng_socialize_post_comment_location = 0x7f0600ea;
	public static final int umeng_socialize_post_comment_previewImg = 0x7f0600eb;
	public static final int umeng_socialize_post_comment_titlebar = 0x7f0600e7;
	public static final int umeng_socialize_post_cws_ic = 0x7f0600f0;
	public static final int umeng_socialize_post_cws_selected = 0x7f0600f1;
	public static final int umeng_socialize_post_fetch_image = 0x7f0600f2;
	public static final int umeng_socialize_post_ws_area = 0x7f0600ee;
	public static final int umeng_socialize_progress = 0x7f0600ba;
	public static final int umeng_socialize_second_area = 0x7f0600dd;
	public static final int umeng_socialize_second_area_title = 0x7f0600dc;
	public static final int umeng_socialize_share_area = 0x7f060106;
	public static final int umeng_socialize_share_at = 0x7f0600f4;
	public static final int umeng_socialize_share_bottom_area = 0x7f06007b;
	public static final int umeng_socialize_share_bt = 0x7f0600ab;
	public static final int umeng_socialize_share_config_area = 0x7f060108;
	public static final int umeng_socialize_share_edittext = 0x7f06007f;
	public static final int umeng_socialize_share_location = 0x7f0600f3;
	public static final int umeng_socialize_share_name = 0x7f06007c;
	public static final int umeng_socialize_share_previewImg = 0x7f06007e;
	public static final int umeng_socialize_share_previewImg_progressbar = 0x7f0600f6;
	public static final int umeng_socialize_share_previewImg_remove = 0x7f0600f5;
	public static final int umeng_socialize_share_root = 0x7f060076;
	public static final int umeng_socialize_share_titlebar = 0x7f060077;
	public static final int umeng_socialize_share_tv = 0x7f060107;
	public static final int umeng_socialize_share_word_num = 0x7f06007d;
	public static final int umeng_socialize_spinner_img = 0x7f0600fb;
	public static final int umeng_socialize_spinner_txt = 0x7f0600fc;
	public static final int umeng_socialize_text = 0x7f0600d2;
	public static final int umeng_socialize_text_view = 0x7f0600b5;
	public static final int umeng_socialize_tipinfo = 0x7f0600bb;
	public static final int umeng_socialize_title = 0x7f0600d8;
	public static final int umeng_socialize_title_bar_leftBt = 0x7f060078;
	public static final int umeng_socialize_title_bar_middleTv = 0x7f060079;
	public static final int umeng_socialize_title_bar_middle_tab = 0x7f0600fd;
	public static final int umeng_socialize_title_bar_rightBt = 0x7f06007a;
	public static final int umeng_socialize_title_bar_rightBt_progress = 0x7f060100;
	public static final int umeng_socialize_title_middle_left = 0x7f0600fe;
	public static final int umeng_socialize_title_middle_right = 0x7f0600ff;
	public static final int umeng_socialize_title_tv = 0x7f060103;
	public static final int umeng_socialize_titlebar = 0x7f0600e2;
	public static final int umeng_socialize_toggle = 0x7f06010c;
	public static final int umeng_socialize_ucenter_info = 0x7f060101;
	public static final int umeng_socialize_user_center_bt = 0x7f0600ae;
	/**
	 * Despite the umeng_xp_ prefix, this entry, 0x00d9, lies inside the umeng_socialize_ range.
	 * The other umeng_xp_ names run from display_switch at 0x010e to webview at 0x014d, mixed with
	 * divider, dlCon and the two horizontal scroll names, so a prefix is no guide to a value
	 * range.
	 */
	public static final int umeng_xp_ScrollView = 0x7f0600d9;
	public static final int umeng_xp_actionBar = 0x7f060115;
	public static final int umeng_xp_ad_action_btn = 0x7f06012f;
	public static final int umeng_xp_appIcon0 = 0x7f060111;
	public static final int umeng_xp_appname = 0x7f060125;
	public static final int umeng_xp_back = 0x7f06011b;
	public static final int umeng_xp_banner = 0x7f060122;
	public static final int umeng_xp_banner_bg = 0x7f060110;
	public static final int umeng_xp_banner_more_txt = 0x7f060131;
	public static final int umeng_xp_bottom = 0x7f06011a;
	public static final int umeng_xp_cancel = 0x7f060116;
	public static final int umeng_xp_content = 0x7f060130;
	public static final int umeng_xp_content0 = 0x7f060121;
	public static final int umeng_xp_des = 0x7f06012e;
	public static final int umeng_xp_des0 = 0x7f060127;
	public static final int umeng_xp_detail0 = 0x7f060123;
	public static final int umeng_xp_dev = 0x7f060126;
	public static final int umeng_xp_display_first = 0x7f06010f;
	public static final int umeng_xp_display_second = 0x7f060113;
	public static final int umeng_xp_display_switch = 0x7f06010e;
	/**
	 * umeng_xp_dlCon (0x0134) and dlCon (0x0128) differ only by prefix but are separate entries. A
	 * lookup by one name does not find a view tagged with the other.
	 */
	public static final int umeng_xp_dlCon = 0x7f060134;
	public static final int umeng_xp_download = 0x7f060124;
	public static final int umeng_xp_download_popup_title = 0x7f060138;
	public static final int umeng_xp_flipper = 0x7f060112;
	public static final int umeng_xp_float_dialog_close = 0x7f06013a;
	public static final int umeng_xp_float_dialog_root = 0x7f060139;
	public static final int umeng_xp_gallery = 0x7f06013e;
	public static final int umeng_xp_gallery_entity = 0x7f060143;
	public static final int umeng_xp_gallery_errorpage = 0x7f060146;
	public static final int umeng_xp_gallery_page_pointer = 0x7f06013f;
	public static final int umeng_xp_gallery_pointer = 0x7f060144;
	public static final int umeng_xp_gallery_progress = 0x7f060145;
	public static final int umeng_xp_handler_grid_item_icon = 0x7f060140;
	public static final int umeng_xp_handler_grid_item_tv = 0x7f060141;
	public static final int umeng_xp_icon = 0x7f06012b;
	public static final int umeng_xp_icon_area = 0x7f06012a;
	public static final int umeng_xp_large_gallery_item_imv = 0x7f060147;
	public static final int umeng_xp_large_gallery_item_progressbar = 0x7f060148;
	public static final int umeng_xp_list = 0x7f06013c;
	public static final int umeng_xp_loading = 0x7f060118;
	public static final int umeng_xp_loading_progress = 0x7f060119;
	public static final int umeng_xp_loading_view = 0x7f060117;
	public static final int umeng_xp_message = 0x7f060133;
	public static final int umeng_xp_more = 0x7f06011c;
	public static final int umeng_xp_name = 0x7f06012d;
	public static final int umeng_xp_name0 = 0x7f06011f;
	public static final int umeng_xp_new_tip = 0x7f06012c;
	public static final int umeng_xp_ok = 0x7f060137;
	public static final int umeng_xp_open_type = 0x7f060142;
	public static final int umeng_xp_panelHeight = 0x7f060132;
	public static final int umeng_xp_pb = 0x7f060129;
	public static final int umeng_xp_photo = 0x7f060135;
	public static final int umeng_xp_recom = 0x7f06014a;
	public static final int umeng_xp_rootId = 0x7f06013b;
	public static final int umeng_xp_scroll_view_item_id = 0x7f060149;
	public static final int umeng_xp_size = 0x7f060136;
	public static final int umeng_xp_size0 = 0x7f060120;
	public static final int umeng_xp_template_content = 0x7f06013d;
	public static final int umeng_xp_titleContainer = 0x7f06011e;
	public static final int umeng_xp_web_main = 0x7f060114;
	public static final int umeng_xp_webview = 0x7f06014d;
	public static final int useLogo = 0x7f060004;
	public static final int vPager = 0x7f060064;
	public static final int version = 0x7f060010;
	public static final int webView = 0x7f0600e5;
	public static final int whatsnew_viewpager = 0x7f06014e;
	/**
	 * wrap_content holds entry 0x0000, the first of the type. Every value in this class is
	 * therefore nonzero and at least 0x7f060000.
	 */
	public static final int wrap_content = 0x7f060000;
}
