/*
 * Holds named int ids as static final fields, with values rising in the order the fields are
 * declared and sharing the same upper hex digits. Most fields are set inline. A smaller group is
 * declared blank and set in the static block at the end of the class. Both groups hold fixed
 * values, but they are compiled differently. There is no instance state and no method, so the only
 * moment of note is class initialization, when the static block assigns the deferred fields.
 */
package app.resources;

public final class DimenIds {

    /**
     * An inline constant like this is copied into each class that reads it at compile time. If
     * this value changes, every class that reads it must be recompiled, or that class keeps the
     * old number.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070299;

    public static final int abc_action_bar_content_inset_with_nav = 0x7f07029a;

    public static final int abc_action_bar_default_height_material = 0x7f07029b;

    public static final int abc_action_bar_default_padding_end_material = 0x7f07029c;

    public static final int abc_action_bar_default_padding_start_material = 0x7f07029d;

    public static final int abc_action_bar_elevation_material = 0x7f07029e;

    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f07029f;

    public static final int abc_action_bar_overflow_padding_end_material = 0x7f0702a0;

    public static final int abc_action_bar_overflow_padding_start_material = 0x7f0702a1;

    /**
     * This is a blank final and gets its value, 0x7f0702a2, in the static block below. That value
     * fits the ascending order between 0x7f0702a1 above and 0x7f0702a4 two fields down. Callers
     * read it from this class at run time, and that read triggers initialization of DimenIds.
     */
    public static final int abc_action_bar_stacked_max_height;

    /**
     * Also set in the static block, to 0x7f0702a3, the slot right after the field above.
     */
    public static final int abc_action_bar_stacked_tab_max_width;

    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f0702a4;

    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f0702a5;

    public static final int abc_action_button_min_height_material = 0x7f0702a6;

    public static final int abc_action_button_min_width_material = 0x7f0702a7;

    public static final int abc_action_button_min_width_overflow_material = 0x7f0702a8;

    public static final int abc_alert_dialog_button_bar_height = 0x7f0702a9;

    public static final int abc_alert_dialog_button_dimen = 0x7f0702aa;

    public static final int abc_button_inset_horizontal_material = 0x7f0702ab;

    public static final int abc_button_inset_vertical_material = 0x7f0702ac;

    public static final int abc_button_padding_horizontal_material = 0x7f0702ad;

    public static final int abc_button_padding_vertical_material = 0x7f0702ae;

    /**
     * This field is deferred to the static block (0x7f0702af), as is the next one (0x7f0702b0).
     * Because of that, neither field can serve as a switch case label or an annotation element
     * value, both of which need constant expressions.
     */
    public static final int abc_cascading_menus_min_smallest_width;

    public static final int abc_config_prefDialogWidth;

    public static final int abc_control_corner_material = 0x7f0702b1;

    public static final int abc_control_inset_material = 0x7f0702b2;

    public static final int abc_control_padding_material = 0x7f0702b3;

    public static final int abc_dialog_corner_radius_material = 0x7f0702b4;

    public static final int abc_dialog_fixed_height_major = 0x7f0702b5;

    public static final int abc_dialog_fixed_height_minor = 0x7f0702b6;

    public static final int abc_dialog_fixed_width_major = 0x7f0702b7;

    public static final int abc_dialog_fixed_width_minor = 0x7f0702b8;

    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f0702b9;

    public static final int abc_dialog_list_padding_top_no_title = 0x7f0702ba;

    public static final int abc_dialog_min_width_major = 0x7f0702bb;

    public static final int abc_dialog_min_width_minor = 0x7f0702bc;

    public static final int abc_dialog_padding_material = 0x7f0702bd;

    public static final int abc_dialog_padding_top_material = 0x7f0702be;

    public static final int abc_dialog_title_divider_material = 0x7f0702bf;

    public static final int abc_disabled_alpha_material_dark = 0x7f0702c0;

    public static final int abc_disabled_alpha_material_light = 0x7f0702c1;

    /**
     * The static block sets this field to 0x7f0702c2 and the next one to 0x7f0702c3. The inline
     * field after them, at 0x7f0702c4, continues the sequence.
     */
    public static final int abc_dropdownitem_icon_width;

    public static final int abc_dropdownitem_text_padding_left;

    public static final int abc_dropdownitem_text_padding_right = 0x7f0702c4;

    public static final int abc_edit_text_inset_bottom_material = 0x7f0702c5;

    public static final int abc_edit_text_inset_horizontal_material = 0x7f0702c6;

    public static final int abc_edit_text_inset_top_material = 0x7f0702c7;

    public static final int abc_floating_window_z = 0x7f0702c8;

    public static final int abc_list_item_height_large_material = 0x7f0702c9;

    public static final int abc_list_item_height_material = 0x7f0702ca;

    public static final int abc_list_item_height_small_material = 0x7f0702cb;

    public static final int abc_list_item_padding_horizontal_material = 0x7f0702cc;

    public static final int abc_panel_menu_list_width = 0x7f0702cd;

    public static final int abc_progress_bar_height_material = 0x7f0702ce;

    /**
     * Deferred to the static block, at 0x7f0702cf and 0x7f0702d0 for this field and the next,
     * which keeps them between 0x7f0702ce and 0x7f0702d1.
     */
    public static final int abc_search_view_preferred_height;

    public static final int abc_search_view_preferred_width;

    public static final int abc_seekbar_track_background_height_material = 0x7f0702d1;

    public static final int abc_seekbar_track_progress_height_material = 0x7f0702d2;

    public static final int abc_select_dialog_padding_start_material = 0x7f0702d3;

    public static final int abc_switch_padding = 0x7f0702d4;

    public static final int abc_text_size_body_1_material = 0x7f0702d5;

    public static final int abc_text_size_body_2_material = 0x7f0702d6;

    public static final int abc_text_size_button_material = 0x7f0702d7;

    public static final int abc_text_size_caption_material = 0x7f0702d8;

    public static final int abc_text_size_display_1_material = 0x7f0702d9;

    public static final int abc_text_size_display_2_material = 0x7f0702da;

    public static final int abc_text_size_display_3_material = 0x7f0702db;

    public static final int abc_text_size_display_4_material = 0x7f0702dc;

    public static final int abc_text_size_headline_material = 0x7f0702dd;

    public static final int abc_text_size_large_material = 0x7f0702de;

    public static final int abc_text_size_medium_material = 0x7f0702df;

    public static final int abc_text_size_menu_header_material = 0x7f0702e0;

    public static final int abc_text_size_menu_material = 0x7f0702e1;

    public static final int abc_text_size_small_material = 0x7f0702e2;

    public static final int abc_text_size_subhead_material = 0x7f0702e3;

    public static final int abc_text_size_subtitle_material_toolbar = 0x7f0702e4;

    public static final int abc_text_size_title_material = 0x7f0702e5;

    public static final int abc_text_size_title_material_toolbar = 0x7f0702e6;

    /**
     * The values jump here from 0x7f0702e6 to 0x7f0702ea. Ids in this class are ascending but not
     * contiguous, so no code should derive one id from another by adding an offset.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f0702ea;

    public static final int compat_button_inset_vertical_material = 0x7f0702eb;

    public static final int compat_button_padding_horizontal_material = 0x7f0702ec;

    public static final int compat_button_padding_vertical_material = 0x7f0702ed;

    public static final int compat_control_corner_material = 0x7f0702ee;

    public static final int compat_notification_large_icon_max_height = 0x7f0702ef;

    public static final int compat_notification_large_icon_max_width = 0x7f0702f0;

    /**
     * Another jump, from 0x7f0702f0 to 0x7f07031d, followed by further jumps before the
     * notification fields (0x7f070334 to 0x7f07036c) and before the tooltip fields (0x7f07037a to
     * 0x7f07038d).
     */
    public static final int disabled_alpha_material_dark = 0x7f07031d;

    public static final int disabled_alpha_material_light = 0x7f07031e;

    public static final int highlight_alpha_material_colored = 0x7f07032e;

    public static final int highlight_alpha_material_dark = 0x7f07032f;

    public static final int highlight_alpha_material_light = 0x7f070330;

    public static final int hint_alpha_material_dark = 0x7f070331;

    public static final int hint_alpha_material_light = 0x7f070332;

    public static final int hint_pressed_alpha_material_dark = 0x7f070333;

    public static final int hint_pressed_alpha_material_light = 0x7f070334;

    public static final int notification_action_icon_size = 0x7f07036c;

    public static final int notification_action_text_size = 0x7f07036d;

    public static final int notification_big_circle_margin = 0x7f07036e;

    public static final int notification_content_margin_start = 0x7f07036f;

    public static final int notification_large_icon_height = 0x7f070370;

    public static final int notification_large_icon_width = 0x7f070371;

    public static final int notification_main_column_padding_top = 0x7f070372;

    public static final int notification_media_narrow_margin = 0x7f070373;

    public static final int notification_right_icon_size = 0x7f070374;

    public static final int notification_right_side_padding_top = 0x7f070375;

    public static final int notification_small_icon_background_padding = 0x7f070376;

    public static final int notification_small_icon_size_as_large = 0x7f070377;

    public static final int notification_subtext_size = 0x7f070378;

    public static final int notification_top_pad = 0x7f070379;

    public static final int notification_top_pad_large_text = 0x7f07037a;

    public static final int tooltip_corner_radius = 0x7f07038d;

    public static final int tooltip_horizontal_padding = 0x7f07038e;

    public static final int tooltip_margin = 0x7f07038f;

    /**
     * The four tooltip fields that are blank here get 0x7f070390, 0x7f070391, 0x7f070393 and
     * 0x7f070394 in the static block. They sit around the inline 0x7f070392, so the ascending
     * order holds across both ways of assigning.
     */
    public static final int tooltip_precise_anchor_extra_offset;

    public static final int tooltip_precise_anchor_threshold;

    public static final int tooltip_vertical_padding = 0x7f070392;

    public static final int tooltip_y_offset_non_touch;

    public static final int tooltip_y_offset_touch;

    // Assigned here rather than inline so they are not compile-time constants
    static {
        // This block runs once, when the class is initialized, and the static fields are not read
        // from outside until it finishes. The language requires each blank final above to be
        // assigned exactly once here. Leaving one out, or assigning one twice, stops compilation.
        abc_action_bar_stacked_max_height = 0x7f0702a2;
        abc_action_bar_stacked_tab_max_width = 0x7f0702a3;
        abc_cascading_menus_min_smallest_width = 0x7f0702af;
        abc_config_prefDialogWidth = 0x7f0702b0;
        abc_dropdownitem_icon_width = 0x7f0702c2;
        abc_dropdownitem_text_padding_left = 0x7f0702c3;
        abc_search_view_preferred_height = 0x7f0702cf;
        abc_search_view_preferred_width = 0x7f0702d0;
        tooltip_precise_anchor_extra_offset = 0x7f070390;
        tooltip_precise_anchor_threshold = 0x7f070391;
        tooltip_y_offset_non_touch = 0x7f070393;
        tooltip_y_offset_touch = 0x7f070394;
    }
}
