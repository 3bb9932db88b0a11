package com.quarolia.zsdksyxj;

/**
 * Layout resource IDs used as R.layout.*. Each value must equal the ID the resource compiler gave
 * the layout file of the same name. A mismatch inflates the wrong layout or throws
 * Resources.NotFoundException at runtime.
 */
public final class R$layout {
    /**
     * These are compile-time constants, so javac copies each value into every class that reads it.
     * Changing a number here without recompiling those classes leaves them using the old ID.
     */
    public static final int activity_about = 2131558428;
    public static final int activity_crop = 2131558430;
    public static final int activity_guide = 2131558432;
    public static final int activity_home = 2131558433;
    public static final int activity_image_display = 2131558434;
    public static final int activity_invite = 2131558435;
    public static final int activity_launcher = 2131558436;
    public static final int activity_location_list = 2131558437;
    public static final int activity_my_team = 2131558441;
    public static final int activity_puzzle_report_page_layout = 2131558447;
    public static final int activity_settings = 2131558449;
    public static final int activity_take_photo_result = 2131558454;
    public static final int activity_team_intro = 2131558455;
    public static final int activity_team_pay = 2131558456;
    public static final int activity_team_settings = 2131558457;
    public static final int activity_text_edit = 2131558459;
    public static final int activity_watermark_save = 2131558460;
    /**
     * Values rise with the names throughout this file, so a new entry belongs where its name
     * sorts.
     */
    public static final int dialog_add_text = 2131558486;
    public static final int dialog_feedback = 2131558490;
    public static final int dialog_invite = 2131558492;
    public static final int dialog_layout_config = 2131558493;
    public static final int dialog_logout_layout = 2131558497;
    public static final int dialog_main_join = 2131558498;
    public static final int dialog_mark_list = 2131558499;
    public static final int dialog_no_copy_join = 2131558501;
    public static final int dialog_permission = 2131558504;
    public static final int dialog_puzzle = 2131558505;
    public static final int dialog_puzzle_report_extra_image_edit = 2131558506;
    public static final int dialog_puzzle_report_header_edit = 2131558507;
    public static final int dialog_shot_confirm = 2131558512;
    public static final int dialog_team_common = 2131558514;
    public static final int dialog_ua_privacy = 2131558516;
    public static final int dialog_watermark_edit = 2131558518;
    public static final int fragment_loading = 2131558522;
    public static final int fragment_photo_record = 2131558527;
    public static final int fragment_puzzle_report_item_layout = 2131558529;
    public static final int fragment_setting = 2131558530;
    public static final int fragment_team_manager = 2131558534;
    public static final int item_filter = 2131558538;
    public static final int item_image_display = 2131558539;
    public static final int item_layout_config_header = 2131558540;
    public static final int item_layout_config_title = 2131558541;
    public static final int item_layout_config_type = 2131558542;
    public static final int item_layout_head = 2131558543;
    public static final int item_layout_type = 2131558544;
    public static final int item_location_list = 2131558545;
    public static final int item_mark_list = 2131558546;
    public static final int item_media_picker = 2131558547;
    public static final int item_media_picker_directory = 2131558548;
    public static final int item_my_team_tab = 2131558551;
    public static final int item_photo = 2131558553;
    public static final int item_puzzle_report_bottom_layout_rec_unit = 2131558554;
    public static final int item_puzzle_report_bottom_template_rec_unit = 2131558555;
    public static final int item_puzzle_report_content_bottom_function_normal = 2131558556;
    public static final int item_puzzle_report_content_bottom_function_normal_vertical = 2131558557;
    public static final int item_puzzle_report_content_bottom_function_picture = 2131558558;
    public static final int item_puzzle_report_dialog_edit = 2131558559;
    /**
     * Each puzzle report style is a separate layout with its own ID. Adding a style needs both an
     * entry here and a matching layout file.
     */
    public static final int item_puzzle_report_style_blank_custom = 2131558560;
    public static final int item_puzzle_report_style_daily_report_one = 2131558561;
    public static final int item_puzzle_report_style_meeting_minutes_one = 2131558562;
    public static final int item_puzzle_report_style_meeting_minutes_three = 2131558563;
    public static final int item_puzzle_report_style_meeting_minutes_two = 2131558564;
    public static final int item_puzzle_report_style_weekly_report_one = 2131558565;
    public static final int item_puzzle_report_style_work_log_one = 2131558566;
    public static final int item_puzzle_report_style_work_log_two = 2131558567;
    public static final int item_puzzle_report_style_work_report_one = 2131558568;
    public static final int item_record = 2131558569;
    public static final int item_settings_radio = 2131558570;
    public static final int item_settings_txt = 2131558571;
    public static final int item_team_manager_header = 2131558576;
    public static final int item_team_manager_member = 2131558577;
    public static final int item_team_manager_name = 2131558578;
    public static final int item_watermark_edit = 2131558580;
    public static final int item_watermark_work = 2131558581;
    /**
     * The layout_box_head_* names are used exactly as spelled. Resource lookup by name is
     * case-sensitive and must match them character for character.
     */
    public static final int layout_box_head_gcjl = 2131558583;
    public static final int layout_box_head_gzhb = 2131558584;
    public static final int layout_box_head_hyjl = 2131558585;
    public static final int layout_box_head_khbf = 2131558586;
    public static final int layout_box_head_kqdk = 2131558587;
    public static final int layout_box_head_nbzj = 2131558588;
    public static final int layout_box_head_xctp = 2131558589;
    public static final int layout_box_head_zqxl = 2131558590;
    public static final int layout_filter_selector = 2131558593;
    public static final int layout_no_location_service = 2131558598;
    public static final int layout_record_option = 2131558603;
    public static final int layout_shot_option = 2131558605;
    public static final int layout_take_photo_option = 2131558609;
    public static final int layout_team_edit_content = 2131558610;
    /**
     * Each watermark layout has its own ID. Code choosing a watermark must pass the matching
     * constant, not a position in this list.
     */
    public static final int layout_watermark_altitude = 2131558612;
    public static final int layout_watermark_attendance = 2131558613;
    public static final int layout_watermark_brand = 2131558614;
    public static final int layout_watermark_camera_preview = 2131558615;
    public static final int layout_watermark_cleaning = 2131558616;
    public static final int layout_watermark_clock = 2131558617;
    public static final int layout_watermark_coordinate = 2131558618;
    public static final int layout_watermark_custom = 2131558619;
    public static final int layout_watermark_delivered = 2131558620;
    public static final int layout_watermark_engineering = 2131558621;
    public static final int layout_watermark_logo = 2131558622;
    public static final int layout_watermark_meeting = 2131558623;
    public static final int layout_watermark_patrol = 2131558624;
    public static final int layout_watermark_project_acceptance = 2131558625;
    public static final int layout_watermark_property = 2131558626;
    public static final int layout_watermark_save_image = 2131558627;
    public static final int layout_watermark_scene = 2131558628;
    public static final int layout_watermark_self_test = 2131558629;
    public static final int layout_watermark_simple_check_in = 2131558630;
    public static final int layout_watermark_suit = 2131558631;
    public static final int layout_watermark_view = 2131558632;
    public static final int permission_description_popup = 2131558705;
    public static final int photo_empty = 2131558706;
    public static final int photo_network_error = 2131558707;
    public static final int team_pay_layout_product_item = 2131558720;

    /**
     * The class only holds constants and is never instantiated.
     */
    private R$layout() {
    }
}
