/*
 * Holds named int identifiers as public static final fields, with values that rise in ascending
 * order down the list. Most fields get their value in their own declaration, so they are
 * compile-time constants. Twelve are blank finals, and the static initializer at the end assigns
 * them when the class is initialized. Declaration order and static-block order together cover one
 * ascending sequence, so a value's place in that sequence matters more than which form holds it.
 * Code that reads these fields only reads them; nothing here changes after class initialization.
 */
package app.resources;

public final class DimenIds {
	/**
	 * Blank final: its value, 2131102877, comes from the static block. Java requires exactly one
	 * assignment there, so deleting that assignment or adding a second one fails compilation.
	 * Readers in other classes fetch it at run time rather than having it copied in, and it cannot
	 * be used as a switch case label.
	 */
	public static final int abc_action_bar_stacked_max_height;
	public static final int abc_action_bar_stacked_tab_max_width;
	/**
	 * Initialized in place, so javac copies 2131102868 into every class that reads it. If this
	 * number changes, every referencing class must be recompiled, or it keeps the old value. The
	 * run continues one by one up to 2131102876 on the overflow padding field.
	 */
	public static final int abc_action_bar_content_inset_material = 2131102868;
	public static final int abc_action_bar_content_inset_with_nav = 2131102869;
	public static final int abc_action_bar_default_height_material = 2131102870;
	public static final int abc_action_bar_default_padding_end_material = 2131102871;
	public static final int abc_action_bar_default_padding_start_material = 2131102872;
	public static final int abc_action_bar_elevation_material = 2131102873;
	public static final int abc_action_bar_icon_vertical_padding_material = 2131102874;
	public static final int abc_action_bar_overflow_padding_end_material = 2131102875;
	public static final int abc_action_bar_overflow_padding_start_material = 2131102876;
	/**
	 * The run skips from 2131102876 to 2131102879. The two stacked fields declared first take
	 * 2131102877 and 2131102878 in the static block, so no number is used twice.
	 */
	public static final int abc_action_bar_subtitle_bottom_margin_material = 2131102879;
	public static final int abc_action_bar_subtitle_top_margin_material = 2131102880;
	public static final int abc_action_button_min_height_material = 2131102881;
	public static final int abc_action_button_min_width_material = 2131102882;
	public static final int abc_action_button_min_width_overflow_material = 2131102883;
	public static final int abc_alert_dialog_button_bar_height = 2131102884;
	public static final int abc_alert_dialog_button_dimen = 2131102885;
	public static final int abc_button_inset_horizontal_material = 2131102886;
	public static final int abc_button_inset_vertical_material = 2131102887;
	public static final int abc_button_padding_horizontal_material = 2131102888;
	public static final int abc_button_padding_vertical_material = 2131102889;
	/**
	 * These two blank finals fill 2131102890 and 2131102891, between the vertical button padding
	 * at 2131102889 and the control corner at 2131102892. Any new field must avoid a number
	 * already held by either form.
	 */
	public static final int abc_cascading_menus_min_smallest_width;
	public static final int abc_config_prefDialogWidth;
	public static final int abc_control_corner_material = 2131102892;
	public static final int abc_control_inset_material = 2131102893;
	public static final int abc_control_padding_material = 2131102894;
	public static final int abc_dialog_corner_radius_material = 2131102895;
	public static final int abc_dialog_fixed_height_major = 2131102896;
	public static final int abc_dialog_fixed_height_minor = 2131102897;
	public static final int abc_dialog_fixed_width_major = 2131102898;
	public static final int abc_dialog_fixed_width_minor = 2131102899;
	public static final int abc_dialog_list_padding_bottom_no_buttons = 2131102900;
	public static final int abc_dialog_list_padding_top_no_title = 2131102901;
	public static final int abc_dialog_min_width_major = 2131102902;
	public static final int abc_dialog_min_width_minor = 2131102903;
	public static final int abc_dialog_padding_material = 2131102904;
	public static final int abc_dialog_padding_top_material = 2131102905;
	public static final int abc_dialog_title_divider_material = 2131102906;
	public static final int abc_disabled_alpha_material_dark = 2131102907;
	public static final int abc_disabled_alpha_material_light = 2131102908;
	/**
	 * Icon width and left padding are assigned 2131102909 and 2131102910 in the static block.
	 * Right padding, declared inline, continues the sequence at 2131102911.
	 */
	public static final int abc_dropdownitem_icon_width;
	public static final int abc_dropdownitem_text_padding_left;
	public static final int abc_dropdownitem_text_padding_right = 2131102911;
	public static final int abc_edit_text_inset_bottom_material = 2131102912;
	public static final int abc_edit_text_inset_horizontal_material = 2131102913;
	public static final int abc_edit_text_inset_top_material = 2131102914;
	public static final int abc_floating_window_z = 2131102915;
	public static final int abc_list_item_height_large_material = 2131102916;
	public static final int abc_list_item_height_material = 2131102917;
	public static final int abc_list_item_height_small_material = 2131102918;
	public static final int abc_list_item_padding_horizontal_material = 2131102919;
	public static final int abc_panel_menu_list_width = 2131102920;
	public static final int abc_progress_bar_height_material = 2131102921;
	/**
	 * The preferred height and width take 2131102922 and 2131102923 from the static block. The
	 * following seekbar track field resumes at 2131102924.
	 */
	public static final int abc_search_view_preferred_height;
	public static final int abc_search_view_preferred_width;
	public static final int abc_seekbar_track_background_height_material = 2131102924;
	public static final int abc_seekbar_track_progress_height_material = 2131102925;
	public static final int abc_select_dialog_padding_start_material = 2131102926;
	public static final int abc_switch_padding = 2131102927;
	public static final int abc_text_size_body_1_material = 2131102928;
	public static final int abc_text_size_body_2_material = 2131102929;
	public static final int abc_text_size_button_material = 2131102930;
	public static final int abc_text_size_caption_material = 2131102931;
	public static final int abc_text_size_display_1_material = 2131102932;
	public static final int abc_text_size_display_2_material = 2131102933;
	public static final int abc_text_size_display_3_material = 2131102934;
	public static final int abc_text_size_display_4_material = 2131102935;
	public static final int abc_text_size_headline_material = 2131102936;
	public static final int abc_text_size_large_material = 2131102937;
	public static final int abc_text_size_medium_material = 2131102938;
	public static final int abc_text_size_menu_header_material = 2131102939;
	public static final int abc_text_size_menu_material = 2131102940;
	public static final int abc_text_size_small_material = 2131102941;
	public static final int abc_text_size_subhead_material = 2131102942;
	public static final int abc_text_size_subtitle_material_toolbar = 2131102943;
	public static final int abc_text_size_title_material = 2131102944;
	public static final int abc_text_size_title_material_toolbar = 2131102945;
	/**
	 * Numbering jumps from 2131102945 to 2131102955 here. No field in this class holds the numbers
	 * in between, and nothing in this class relies on the values being contiguous.
	 */
	public static final int compat_button_inset_horizontal_material = 2131102955;
	public static final int compat_button_inset_vertical_material = 2131102956;
	public static final int compat_button_padding_horizontal_material = 2131102957;
	public static final int compat_button_padding_vertical_material = 2131102958;
	public static final int compat_control_corner_material = 2131102959;
	public static final int compat_notification_large_icon_max_height = 2131102960;
	public static final int compat_notification_large_icon_max_width = 2131102961;
	/**
	 * These names lack the leading prefix of the similar fields above, and they have separate
	 * values. For example, 2131103016 here differs from 2131102907 on
	 * abc_disabled_alpha_material_dark, so the two are not interchangeable.
	 */
	public static final int disabled_alpha_material_dark = 2131103016;
	public static final int disabled_alpha_material_light = 2131103017;
	public static final int highlight_alpha_material_colored = 2131103046;
	public static final int highlight_alpha_material_dark = 2131103047;
	public static final int highlight_alpha_material_light = 2131103048;
	public static final int hint_alpha_material_dark = 2131103049;
	public static final int hint_alpha_material_light = 2131103050;
	public static final int hint_pressed_alpha_material_dark = 2131103051;
	public static final int hint_pressed_alpha_material_light = 2131103052;
	/**
	 * Fifteen inline constants run from 2131103268 to 2131103282, each one more than the last.
	 */
	public static final int notification_action_icon_size = 2131103268;
	public static final int notification_action_text_size = 2131103269;
	public static final int notification_big_circle_margin = 2131103270;
	public static final int notification_content_margin_start = 2131103271;
	public static final int notification_large_icon_height = 2131103272;
	public static final int notification_large_icon_width = 2131103273;
	public static final int notification_main_column_padding_top = 2131103274;
	public static final int notification_media_narrow_margin = 2131103275;
	public static final int notification_right_icon_size = 2131103276;
	public static final int notification_right_side_padding_top = 2131103277;
	public static final int notification_small_icon_background_padding = 2131103278;
	public static final int notification_small_icon_size_as_large = 2131103279;
	public static final int notification_subtext_size = 2131103280;
	public static final int notification_top_pad = 2131103281;
	public static final int notification_top_pad_large_text = 2131103282;
	/**
	 * In the tooltip run, inline and blank final fields alternate: 2131103284 to 2131103286 are
	 * inline, 2131103287 and 2131103288 come from the static block, 2131103289 is inline, and
	 * 2131103290 and 2131103291 come from the static block.
	 */
	public static final int tooltip_corner_radius = 2131103284;
	public static final int tooltip_horizontal_padding = 2131103285;
	public static final int tooltip_margin = 2131103286;
	public static final int tooltip_precise_anchor_extra_offset;
	public static final int tooltip_precise_anchor_threshold;
	public static final int tooltip_vertical_padding = 2131103289;
	public static final int tooltip_y_offset_non_touch;
	public static final int tooltip_y_offset_touch;
	static {
		// Runs once, when the class is first initialized, for example when another class first
		// reads one of these blank finals. Each assignment fills the gap its field leaves in the
		// ascending sequence, for example 2131103287 between tooltip_margin at 2131103286 and
		// tooltip_vertical_padding at 2131103289.
		abc_action_bar_stacked_max_height = 2131102877;
		abc_action_bar_stacked_tab_max_width = 2131102878;
		abc_cascading_menus_min_smallest_width = 2131102890;
		abc_config_prefDialogWidth = 2131102891;
		abc_dropdownitem_icon_width = 2131102909;
		abc_dropdownitem_text_padding_left = 2131102910;
		abc_search_view_preferred_height = 2131102922;
		abc_search_view_preferred_width = 2131102923;
		tooltip_precise_anchor_extra_offset = 2131103287;
		tooltip_precise_anchor_threshold = 2131103288;
		tooltip_y_offset_non_touch = 2131103290;
		tooltip_y_offset_touch = 2131103291;
	}
}
