/*
 * Maps each layout name to a fixed int id for Android calls that take a layout resource, such as
 * setContentView or LayoutInflater.inflate. Every value shares the upper half 0x7f03. The lower 16
 * bits run from 0 at about to 0x6f at whatsnew_viewpager and rise by one per field in the order
 * shown, so the 112 fields hold 112 distinct ids. The fields are static final ints set from
 * constants, so Java copies their values into each class that reads them when that class is
 * compiled, and changing a number here has no effect on readers that are not compiled again.
 */
package com.norrito.biaoqing;

/**
 * Final, so it cannot be extended, and it holds no instance state: callers use only its static
 * fields, for example R$layout.about, whose value 0x7f030000 prints as 2130903040 in decimal.
 */
public final class R$layout {
    public static final int about = 0x7f030000;
    /**
     * The abs__ entries run from index 1 here to index 0x17 (23) at abs__simple_dropdown_hint, a
     * contiguous block of 23 ids that sits together because the names share a prefix and the
     * values follow name order.
     */
    public static final int abs__action_bar_home = 0x7f030001;
    public static final int abs__action_bar_tab = 0x7f030002;
    public static final int abs__action_bar_tab_bar_view = 0x7f030003;
    public static final int abs__action_bar_title_item = 0x7f030004;
    public static final int abs__action_menu_item_layout = 0x7f030005;
    public static final int abs__action_menu_layout = 0x7f030006;
    public static final int abs__action_mode_bar = 0x7f030007;
    public static final int abs__action_mode_close_item = 0x7f030008;
    public static final int abs__activity_chooser_view = 0x7f030009;
    public static final int abs__activity_chooser_view_list_item = 0x7f03000a;
    public static final int abs__dialog_title_holo = 0x7f03000b;
    public static final int abs__list_menu_item_checkbox = 0x7f03000c;
    public static final int abs__list_menu_item_icon = 0x7f03000d;
    public static final int abs__list_menu_item_layout = 0x7f03000e;
    public static final int abs__list_menu_item_radio = 0x7f03000f;
    public static final int abs__popup_menu_item_layout = 0x7f030010;
    public static final int abs__screen_action_bar = 0x7f030011;
    public static final int abs__screen_action_bar_overlay = 0x7f030012;
    public static final int abs__screen_simple = 0x7f030013;
    public static final int abs__screen_simple_overlay_action_mode = 0x7f030014;
    public static final int abs__search_dropdown_item_icons_2line = 0x7f030015;
    public static final int abs__search_view = 0x7f030016;
    public static final int abs__simple_dropdown_hint = 0x7f030017;
    /**
     * custom_loading takes index 0x18 (24), directly after the abs__ block; the lower half of each
     * id equals its zero-based position among the fields, so 0x7f030018 is the 25th field.
     */
    public static final int custom_loading = 0x7f030018;
    /**
     * The four doodle entries hold consecutive ids 0x7f030019 to 0x7f03001c, indices 25 to 28.
     */
    public static final int doodle = 0x7f030019;
    public static final int doodle_color_sel = 0x7f03001a;
    public static final int doodle_pen_sel = 0x7f03001b;
    public static final int doodle_toolbar = 0x7f03001c;
    /**
     * The exp_ entries span 0x1d to 0x24, eight ids; exp_local_girdview_item (0x22) and
     * exp_local_girdview (0x21) are both plain ints, so passing one where the other is meant
     * compiles without error and loads a different layout.
     */
    public static final int exp_list = 0x7f03001d;
    public static final int exp_list_item = 0x7f03001e;
    public static final int exp_list_loading = 0x7f03001f;
    public static final int exp_local = 0x7f030020;
    public static final int exp_local_girdview = 0x7f030021;
    public static final int exp_local_girdview_item = 0x7f030022;
    public static final int exp_local_header = 0x7f030023;
    public static final int exp_local_page = 0x7f030024;
    /**
     * help1 through help4 are consecutive, 0x7f030025 to 0x7f030028 (indices 37 to 40), so with
     * the values shown help1 + 3 equals help4.
     */
    public static final int help1 = 0x7f030025;
    public static final int help2 = 0x7f030026;
    public static final int help3 = 0x7f030027;
    public static final int help4 = 0x7f030028;
    public static final int launch = 0x7f030029;
    public static final int menu_share = 0x7f03002a;
    public static final int settings = 0x7f03002b;
    public static final int share = 0x7f03002c;
    public static final int sherlock_spinner_dropdown_item = 0x7f03002d;
    public static final int sherlock_spinner_item = 0x7f03002e;
    public static final int show_from_wx = 0x7f03002f;
    /**
     * From here to umeng_xp_webview_landing_page the umeng_ entries fill indices 0x30 to 0x6e, 63
     * ids, the largest group in this class.
     */
    public static final int umeng_common_download_notification = 0x7f030030;
    public static final int umeng_fb_atom = 0x7f030031;
    public static final int umeng_fb_conversation = 0x7f030032;
    public static final int umeng_fb_conversation_item = 0x7f030033;
    public static final int umeng_fb_conversations = 0x7f030034;
    public static final int umeng_fb_conversations_item = 0x7f030035;
    public static final int umeng_fb_list_item = 0x7f030036;
    public static final int umeng_fb_new_reply_alert_dialog = 0x7f030037;
    public static final int umeng_fb_send_feedback = 0x7f030038;
    public static final int umeng_socialize_actionbar = 0x7f030039;
    public static final int umeng_socialize_at_item = 0x7f03003a;
    public static final int umeng_socialize_at_overlay = 0x7f03003b;
    public static final int umeng_socialize_at_view = 0x7f03003c;
    public static final int umeng_socialize_base_alert_dialog = 0x7f03003d;
    public static final int umeng_socialize_base_alert_dialog_button = 0x7f03003e;
    public static final int umeng_socialize_bind_select_dialog = 0x7f03003f;
    public static final int umeng_socialize_comment_detail = 0x7f030040;
    public static final int umeng_socialize_comment_detail_nomap = 0x7f030041;
    public static final int umeng_socialize_comment_item = 0x7f030042;
    public static final int umeng_socialize_comment_more = 0x7f030043;
    public static final int umeng_socialize_comment_view = 0x7f030044;
    public static final int umeng_socialize_composer_header = 0x7f030045;
    public static final int umeng_socialize_failed_load_page = 0x7f030046;
    public static final int umeng_socialize_full_alert_dialog = 0x7f030047;
    public static final int umeng_socialize_full_alert_dialog_item = 0x7f030048;
    public static final int umeng_socialize_full_curtain = 0x7f030049;
    public static final int umeng_socialize_oauth_dialog = 0x7f03004a;
    public static final int umeng_socialize_post_comment = 0x7f03004b;
    public static final int umeng_socialize_post_comment_platform = 0x7f03004c;
    public static final int umeng_socialize_post_share = 0x7f03004d;
    public static final int umeng_socialize_pull_to_refresh_header = 0x7f03004e;
    public static final int umeng_socialize_simple_spinner_item = 0x7f03004f;
    public static final int umeng_socialize_titile_bar = 0x7f030050;
    public static final int umeng_socialize_ucenter = 0x7f030051;
    public static final int umeng_socialize_ucenter_platform_item = 0x7f030052;
    public static final int umeng_xp_banner = 0x7f030053;
    public static final int umeng_xp_clould_dialog = 0x7f030054;
    public static final int umeng_xp_component_back_bottom = 0x7f030055;
    public static final int umeng_xp_component_back_top = 0x7f030056;
    public static final int umeng_xp_component_flipper_content = 0x7f030057;
    public static final int umeng_xp_component_focus_banner = 0x7f030058;
    public static final int umeng_xp_component_foucused_app = 0x7f030059;
    public static final int umeng_xp_container_banner = 0x7f03005a;
    public static final int umeng_xp_container_banner_more = 0x7f03005b;
    public static final int umeng_xp_download_dialog = 0x7f03005c;
    public static final int umeng_xp_download_dialog_landscape = 0x7f03005d;
    public static final int umeng_xp_floatdialog_content = 0x7f03005e;
    public static final int umeng_xp_full_screen_focus = 0x7f03005f;
    public static final int umeng_xp_full_screen_list = 0x7f030060;
    public static final int umeng_xp_full_screen_list_layout = 0x7f030061;
    public static final int umeng_xp_handler_gallery = 0x7f030062;
    public static final int umeng_xp_handler_grid_item = 0x7f030063;
    public static final int umeng_xp_handler_template = 0x7f030064;
    public static final int umeng_xp_highlight_banner = 0x7f030065;
    public static final int umeng_xp_highlight_banner_more = 0x7f030066;
    public static final int umeng_xp_large_gallery = 0x7f030067;
    public static final int umeng_xp_large_gallery_item = 0x7f030068;
    public static final int umeng_xp_normal_banner = 0x7f030069;
    public static final int umeng_xp_partners_banner = 0x7f03006a;
    public static final int umeng_xp_partners_banner_grid_item = 0x7f03006b;
    public static final int umeng_xp_recom_header = 0x7f03006c;
    public static final int umeng_xp_scroll_view_list = 0x7f03006d;
    public static final int umeng_xp_webview_landing_page = 0x7f03006e;
    /**
     * The last and highest id, index 0x6f (111); any int above 0x7f03006f or below 0x7f030000
     * matches no field here.
     */
    public static final int whatsnew_viewpager = 0x7f03006f;
}
