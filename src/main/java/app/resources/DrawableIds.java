/*
 * Holds named int ids for the drawable-named fields, in the same form as DimenIds, using a
 * different upper hex prefix so that no value here equals one in DimenIds. Values rise strictly in
 * declaration order, with no duplicates. Some fields get their value inline. The rest are blank
 * finals set in the static block at the end, so only the inline ones are inlined into callers. The
 * static block has to run, at class initialization, before the deferred fields can be read.
 */
package app.resources;

public final class DrawableIds {

    /**
     * The first id in the class, 0x7f080013, is assigned in the static block rather than here. The
     * next field continues at 0x7f080014.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;

    /**
     * This inline value is embedded in callers when they compile. Changing it means every class
     * that reads it must be rebuilt.
     */
    public static final int abc_action_bar_item_background_material = 0x7f080014;

    /**
     * This field and the next three are deferred to the static block, at 0x7f080015 through
     * 0x7f080017. They fill the slots between 0x7f080014 above and the inline 0x7f080018 below.
     */
    public static final int abc_btn_borderless_material;

    public static final int abc_btn_check_material;

    public static final int abc_btn_check_material_anim;

    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080018;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080019;

    /**
     * The four deferred fields starting here take 0x7f08001a to 0x7f08001d. They are interleaved
     * with the inline ...018/...019 above and ...01e/...01f below.
     */
    public static final int abc_btn_colored_material;

    public static final int abc_btn_default_mtrl_shape;

    public static final int abc_btn_radio_material;

    public static final int abc_btn_radio_material_anim;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08001e;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08001f;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080020;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080021;

    /**
     * Deferred trio, set to 0x7f080022, 0x7f080023 and 0x7f080024 in the static block. Like every
     * blank final here, these cannot be used where Java needs a constant expression, such as a
     * switch case label.
     */
    public static final int abc_cab_background_internal_bg;

    public static final int abc_cab_background_top_material;

    public static final int abc_cab_background_top_mtrl_alpha;

    public static final int abc_control_background_material = 0x7f080025;

    /**
     * This field and the next two are deferred, at 0x7f080026 through 0x7f080028. Together with
     * the inline 0x7f080025 above and 0x7f080029 below, they keep the sequence unbroken in this
     * stretch.
     */
    public static final int abc_dialog_material_background;

    public static final int abc_edit_text_material;

    public static final int abc_ic_ab_back_material;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080029;

    public static final int abc_ic_clear_material = 0x7f08002a;

    /**
     * Set in the static block to 0x7f08002b, between the inline 0x7f08002a and 0x7f08002c.
     */
    public static final int abc_ic_commit_search_api_mtrl_alpha;

    public static final int abc_ic_go_search_api_material = 0x7f08002c;

    /**
     * Inline and deferred fields alternate through this group. This field and the next take
     * 0x7f08002d and 0x7f08002e, the inline 0x7f08002f follows, and then three deferred fields
     * take 0x7f080030 to 0x7f080032.
     */
    public static final int abc_ic_menu_copy_mtrl_am_alpha;

    public static final int abc_ic_menu_cut_mtrl_alpha;

    public static final int abc_ic_menu_overflow_material = 0x7f08002f;

    public static final int abc_ic_menu_paste_mtrl_am_alpha;

    public static final int abc_ic_menu_selectall_mtrl_alpha;

    public static final int abc_ic_menu_share_mtrl_alpha;

    public static final int abc_ic_search_api_material = 0x7f080033;

    public static final int abc_ic_star_black_16dp = 0x7f080034;

    public static final int abc_ic_star_black_36dp = 0x7f080035;

    public static final int abc_ic_star_black_48dp = 0x7f080036;

    public static final int abc_ic_star_half_black_16dp = 0x7f080037;

    public static final int abc_ic_star_half_black_36dp = 0x7f080038;

    public static final int abc_ic_star_half_black_48dp = 0x7f080039;

    public static final int abc_ic_voice_search_api_material = 0x7f08003a;

    public static final int abc_item_background_holo_dark = 0x7f08003b;

    public static final int abc_item_background_holo_light = 0x7f08003c;

    public static final int abc_list_divider_material = 0x7f08003d;

    /**
     * The static block sets this field to 0x7f08003e, the only deferred entry in the list-drawable
     * run from 0x7f08003d to 0x7f080048.
     */
    public static final int abc_list_divider_mtrl_alpha;

    public static final int abc_list_focused_holo = 0x7f08003f;

    public static final int abc_list_longpressed_holo = 0x7f080040;

    public static final int abc_list_pressed_holo_dark = 0x7f080041;

    public static final int abc_list_pressed_holo_light = 0x7f080042;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080043;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f080044;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f080045;

    public static final int abc_list_selector_disabled_holo_light = 0x7f080046;

    public static final int abc_list_selector_holo_dark = 0x7f080047;

    public static final int abc_list_selector_holo_light = 0x7f080048;

    /**
     * Five deferred fields in a row, at 0x7f080049 through 0x7f08004d. The inline scrubber fields
     * resume at 0x7f08004e.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult;

    public static final int abc_popup_background_mtrl_mult;

    public static final int abc_ratingbar_indicator_material;

    public static final int abc_ratingbar_material;

    public static final int abc_ratingbar_small_material;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08004e;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08004f;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080050;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080051;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080052;

    /**
     * Deferred through 0x7f08005a, starting at 0x7f080053. The single inline field 0x7f08005b then
     * separates this run from the next deferred one.
     */
    public static final int abc_seekbar_thumb_material;

    public static final int abc_seekbar_tick_mark_material;

    public static final int abc_seekbar_track_material;

    public static final int abc_spinner_mtrl_am_alpha;

    public static final int abc_spinner_textfield_background_material;

    public static final int abc_switch_thumb_material;

    public static final int abc_switch_track_mtrl_alpha;

    public static final int abc_tab_indicator_material;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08005b;

    /**
     * The longest deferred run begins here. It covers 0x7f08005c to 0x7f080067 in the static
     * block, and the inline abc_vector_test field at 0x7f080068 closes it.
     */
    public static final int abc_text_cursor_material;

    public static final int abc_text_select_handle_left_mtrl_dark;

    public static final int abc_text_select_handle_left_mtrl_light;

    public static final int abc_text_select_handle_middle_mtrl_dark;

    public static final int abc_text_select_handle_middle_mtrl_light;

    public static final int abc_text_select_handle_right_mtrl_dark;

    public static final int abc_text_select_handle_right_mtrl_light;

    public static final int abc_textfield_activated_mtrl_alpha;

    public static final int abc_textfield_default_mtrl_alpha;

    public static final int abc_textfield_search_activated_mtrl_alpha;

    public static final int abc_textfield_search_default_mtrl_alpha;

    public static final int abc_textfield_search_material;

    public static final int abc_vector_test = 0x7f080068;

    /**
     * The values jump from 0x7f080068 to 0x7f08007e here, and later from 0x7f080085 to 0x7f0800d5
     * and from 0x7f0800e0 to 0x7f0800f0. Ordering holds across the whole class, but adjacency does
     * not, so no id may be derived by offset.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f08007e;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08007f;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f080080;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080081;

    public static final int btn_radio_off_mtrl = 0x7f080082;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080083;

    public static final int btn_radio_on_mtrl = 0x7f080084;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080085;

    public static final int notification_action_background = 0x7f0800d5;

    public static final int notification_bg = 0x7f0800d6;

    public static final int notification_bg_low = 0x7f0800d7;

    public static final int notification_bg_low_normal = 0x7f0800d8;

    public static final int notification_bg_low_pressed = 0x7f0800d9;

    public static final int notification_bg_normal = 0x7f0800da;

    public static final int notification_bg_normal_pressed = 0x7f0800db;

    public static final int notification_icon_background = 0x7f0800dc;

    public static final int notification_template_icon_bg = 0x7f0800dd;

    public static final int notification_template_icon_low_bg = 0x7f0800de;

    public static final int notification_tile_bg = 0x7f0800df;

    public static final int notify_panel_notification_icon_bg = 0x7f0800e0;

    public static final int tooltip_frame_dark = 0x7f0800f0;

    public static final int tooltip_frame_light = 0x7f0800f1;

    // Assigned here rather than inline so they are not compile-time constants
    static {
        // This block runs once, at class initialization, and assigns every blank final declared
        // above, in declaration order. Each field must be assigned exactly once, or compilation
        // fails. A reader of one of these fields gets the value only after this block completes.
        abc_ab_share_pack_mtrl_alpha = 0x7f080013;
        abc_btn_borderless_material = 0x7f080015;
        abc_btn_check_material = 0x7f080016;
        abc_btn_check_material_anim = 0x7f080017;
        abc_btn_colored_material = 0x7f08001a;
        abc_btn_default_mtrl_shape = 0x7f08001b;
        abc_btn_radio_material = 0x7f08001c;
        abc_btn_radio_material_anim = 0x7f08001d;
        abc_cab_background_internal_bg = 0x7f080022;
        abc_cab_background_top_material = 0x7f080023;
        abc_cab_background_top_mtrl_alpha = 0x7f080024;
        abc_dialog_material_background = 0x7f080026;
        abc_edit_text_material = 0x7f080027;
        abc_ic_ab_back_material = 0x7f080028;
        abc_ic_commit_search_api_mtrl_alpha = 0x7f08002b;
        abc_ic_menu_copy_mtrl_am_alpha = 0x7f08002d;
        abc_ic_menu_cut_mtrl_alpha = 0x7f08002e;
        abc_ic_menu_paste_mtrl_am_alpha = 0x7f080030;
        abc_ic_menu_selectall_mtrl_alpha = 0x7f080031;
        abc_ic_menu_share_mtrl_alpha = 0x7f080032;
        abc_list_divider_mtrl_alpha = 0x7f08003e;
        abc_menu_hardkey_panel_mtrl_mult = 0x7f080049;
        abc_popup_background_mtrl_mult = 0x7f08004a;
        abc_ratingbar_indicator_material = 0x7f08004b;
        abc_ratingbar_material = 0x7f08004c;
        abc_ratingbar_small_material = 0x7f08004d;
        abc_seekbar_thumb_material = 0x7f080053;
        abc_seekbar_tick_mark_material = 0x7f080054;
        abc_seekbar_track_material = 0x7f080055;
        abc_spinner_mtrl_am_alpha = 0x7f080056;
        abc_spinner_textfield_background_material = 0x7f080057;
        abc_switch_thumb_material = 0x7f080058;
        abc_switch_track_mtrl_alpha = 0x7f080059;
        abc_tab_indicator_material = 0x7f08005a;
        // The last group of assignments fills 0x7f08005c through 0x7f080067 without gaps, matching
        // the declaration order of the text-cursor, selection-handle and text-field fields.
        abc_text_cursor_material = 0x7f08005c;
        abc_text_select_handle_left_mtrl_dark = 0x7f08005d;
        abc_text_select_handle_left_mtrl_light = 0x7f08005e;
        abc_text_select_handle_middle_mtrl_dark = 0x7f08005f;
        abc_text_select_handle_middle_mtrl_light = 0x7f080060;
        abc_text_select_handle_right_mtrl_dark = 0x7f080061;
        abc_text_select_handle_right_mtrl_light = 0x7f080062;
        abc_textfield_activated_mtrl_alpha = 0x7f080063;
        abc_textfield_default_mtrl_alpha = 0x7f080064;
        abc_textfield_search_activated_mtrl_alpha = 0x7f080065;
        abc_textfield_search_default_mtrl_alpha = 0x7f080066;
        abc_textfield_search_material = 0x7f080067;
    }
}
