package com.lanrelor.rubik.registration;

/**
 * Each constant is a layout resource id, passed to calls such as LayoutInflater.inflate or
 * setContentView. The value splits as 0xPPTTEEEE: 0x7f is the app package, 0x03 the layout type
 * and the low four hex digits the entry. For example, 0x7f030030 is layout entry 0x0030, which is
 * 48.
 */
public final class R$layout {
    /**
     * These are compile-time constants, so every caller copies the number into its own class file.
     * A changed value reaches a caller only after that caller is rebuilt.
     */
    public final static int activity_crop = 0x7f030000;
    public final static int dialog_loading = 0x7f030002;
    public final static int layout_bottom_button = 0x7f03000b;
    public final static int layout_done_cancel = 0x7f03000e;
    public final static int layout_empty_textview = 0x7f03000f;
    public final static int layout_fragment_list = 0x7f030011;
    public final static int layout_fragment_refresh = 0x7f030012;
    public final static int layout_fragment_sticky_list = 0x7f030014;
    public final static int layout_header = 0x7f030017;
    public final static int layout_header_contain_fragment = 0x7f030018;
    public final static int layout_list_fragment = 0x7f030021;
    public final static int layout_list_view = 0x7f030022;
    public final static int layout_money = 0x7f030024;
    public final static int layout_notification_item = 0x7f030027;
    public final static int layout_pager_tabs = 0x7f03002b;
    public final static int layout_search = 0x7f03003b;
    public final static int layout_search_list_fragment = 0x7f03003c;
    public final static int layout_search_sticky_listview = 0x7f03003d;
    public final static int layout_take_picture = 0x7f030041;
    public final static int layout_talk_history = 0x7f030042;
    public final static int layout_top_listview = 0x7f03004d;
    public final static int layout_top_search_listview = 0x7f03004e;
    public final static int layout_top_viewpage = 0x7f03004f;
    public final static int layout_webview = 0x7f03005b;
    /**
     * Declaration order does not follow id order. The layout_register group holds entries 0x30 to
     * 0x37, below layout_webview at 0x5b, so any lookup must go by value and never by position in
     * this list.
     */
    public final static int layout_register = 0x7f030030;
    public final static int layout_register_auto_treate = 0x7f030031;
    public final static int layout_register_detail = 0x7f030032;
    public final static int layout_register_doctor = 0x7f030033;
    public final static int layout_register_doctor_schedule = 0x7f030034;
    public final static int layout_register_note = 0x7f030035;
    public final static int layout_register_submit = 0x7f030036;
    public final static int layout_register_time = 0x7f030037;
    public final static int list_item_detail_key_value = 0x7f03006d;
    public final static int list_item_detail_key_value_1 = 0x7f03006e;
    public final static int list_item_detial_content = 0x7f03006f;
    public final static int list_item_detial_title = 0x7f030070;
    public final static int list_item_gridview = 0x7f030072;
    public final static int list_item_image_category = 0x7f030075;
    public final static int list_item_key_title_value = 0x7f030076;
    public final static int list_item_key_value = 0x7f030077;
    public final static int list_item_key_value2 = 0x7f030078;
    public final static int list_item_key_value_noback = 0x7f030079;
    public final static int list_item_key_value_shape = 0x7f03007a;
    public final static int list_item_register_detail_key_value = 0x7f030081;
    public final static int list_item_register_doctor_schedule = 0x7f030082;
    public final static int list_item_register_doctors = 0x7f030083;
    public final static int list_item_register_scheduling = 0x7f030084;
    public final static int list_item_resource_article = 0x7f030086;
    public final static int list_item_sequence_num = 0x7f030087;
    public final static int list_item_singel_key = 0x7f030088;
    public final static int list_item_sticky_header = 0x7f030089;
    public final static int list_item_symptom_age = 0x7f03008a;
    public final static int list_view = 0x7f030091;
    public final static int list_view_foot = 0x7f030092;
    public final static int pager_sliding_tab_strip = 0x7f030096;
    public final static int pull_listview = 0x7f030097;
    public final static int pull_to_refresh_header_horizontal = 0x7f030098;
    public final static int pull_to_refresh_header_vertical = 0x7f030099;
    public final static int sticky_listview = 0x7f03009b;
    public final static int viewpager = 0x7f03009e;
    public final static int widget_date_picker = 0x7f03009f;
}
