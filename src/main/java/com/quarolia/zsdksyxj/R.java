package com.quarolia.zsdksyxj;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int backgroundLayout = 2130968662;

        private attr() {
        }
    }

    public static final class color {
        public static final int color_dcdcdc = 2131099908;

        private color() {
        }
    }

    public static final class drawable {
        public static final int app_ic_right_allow_black = 2131230841;
        public static final int app_unread_dot = 2131230843;
        public static final int b_g_10 = 2131230866;
        public static final int b_p_s_a = 2131230873;
        public static final int bg_3b6cfd_radius_6 = 2131230875;
        public static final int bg_3b6cfd_tl_br_10 = 2131230876;
        public static final int bg_3e7dfd_tl_br_10 = 2131230877;
        public static final int bg_acceptance_seal_inner = 2131230878;
        public static final int bg_acceptance_seal_outer = 2131230879;
        public static final int bg_button_blue = 2131230883;
        public static final int bg_button_gray = 2131230884;
        public static final int bg_count_edit = 2131230887;
        public static final int bg_dialog_puzzle_gradient = 2131230888;
        public static final int bg_edittext_gray = 2131230889;
        public static final int bg_feedback_btn = 2131230892;
        public static final int bg_ffe04a_radius_20 = 2131230893;
        public static final int bg_filter_item_label = 2131230894;
        public static final int bg_item_watermark_list_bottom_10 = 2131230899;
        public static final int bg_layout_config_count = 2131230900;
        public static final int bg_layout_config_count_disabled = 2131230901;
        public static final int bg_layout_config_count_enabled = 2131230902;
        public static final int bg_layout_popup_no_shadow = 2131230903;
        public static final int bg_layout_type = 2131230904;
        public static final int bg_layout_type_selected = 2131230905;
        public static final int bg_layout_type_unselected = 2131230906;
        public static final int bg_puzzle_layout_btn = 2131230928;
        public static final int bg_setting_contact_us = 2131230940;
        public static final int bg_shot_cancel_btn = 2131230942;
        public static final int bg_shot_save_btn = 2131230943;
        public static final int bg_template_type_selected = 2131230952;
        public static final int bg_top_90white_radius_6 = 2131230954;
        public static final int bg_trans_8 = 2131230957;
        public static final int bg_type_double = 2131230958;
        public static final int bg_type_quadruple = 2131230959;
        public static final int bg_type_single = 2131230960;
        public static final int bg_type_triple = 2131230961;
        public static final int bg_wartermark_property_header = 2131230966;
        public static final int bg_watermark_attendance_header = 2131230967;
        public static final int bg_watermark_attendance_pill = 2131230968;
        public static final int bg_watermark_attendance_title = 2131230969;
        public static final int bg_watermark_brand = 2131230970;
        public static final int bg_watermark_brand_header = 2131230971;
        public static final int bg_watermark_cleaning_body = 2131230972;
        public static final int bg_watermark_cleaning_header = 2131230973;
        public static final int bg_watermark_clock = 2131230974;
        public static final int bg_watermark_clock_header = 2131230975;
        public static final int bg_watermark_custom_body = 2131230976;
        public static final int bg_watermark_custom_header = 2131230977;
        public static final int bg_watermark_delivered = 2131230978;
        public static final int bg_watermark_delivered_header = 2131230979;
        public static final int bg_watermark_delivered_status = 2131230980;
        public static final int bg_watermark_delivered_stripe = 2131230981;
        public static final int bg_watermark_engineering_stripes = 2131230982;
        public static final int bg_watermark_gallery_item_mask = 2131230983;
        public static final int bg_watermark_meeting_header = 2131230984;
        public static final int bg_watermark_patrol_header = 2131230985;
        public static final int bg_watermark_patrol_work_label = 2131230986;
        public static final int bg_watermark_project_acceptance = 2131230987;
        public static final int bg_watermark_project_acceptance_header = 2131230988;
        public static final int bg_watermark_property_title_bg = 2131230989;
        public static final int bg_watermark_test_bar = 2131230990;
        public static final int bg_white_radius_6_stroke_1 = 2131230995;
        public static final int home_ratio_selector = 2131231024;
        public static final int ic_about_us = 2131231050;
        public static final int ic_bg_go_to_vip_center = 2131231055;
        public static final int ic_clear_content = 2131231059;
        public static final int ic_clear_title = 2131231060;
        public static final int ic_close_dialog = 2131231063;
        public static final int ic_delivered = 2131231065;
        public static final int ic_delivered_truck = 2131231066;
        public static final int ic_feedback_close = 2131231083;
        public static final int ic_filter_close = 2131231084;
        public static final int ic_go_to_vip_center = 2131231086;
        public static final int ic_home_bottom_album = 2131231087;
        public static final int ic_home_bottom_report = 2131231088;
        public static final int ic_launcher_background = 2131231092;
        public static final int ic_loginout = 2131231093;
        public static final int ic_msg = 2131231097;
        public static final int ic_msg_notice = 2131231098;
        public static final int ic_notifications_flag = 2131231103;
        public static final int ic_puzzle_camera = 2131231138;
        public static final int ic_puzzle_layout_selector_arrow_down = 2131231139;
        public static final int ic_puzzle_layout_selector_arrow_up = 2131231140;
        public static final int ic_puzzle_watermark = 2131231141;
        public static final int ic_renewl = 2131231144;
        public static final int ic_setting_contact_us = 2131231164;
        public static final int ic_setting_contact_us_arrow = 2131231165;
        public static final int ic_splash_logo = 2131231166;
        public static final int ic_user_head_img = 2131231175;
        public static final int ic_user_next = 2131231176;
        public static final int ic_watermark_cleaning_illust = 2131231181;
        public static final int icon_dialog_bg_10 = 2131231186;
        public static final int icon_double_selected = 2131231187;
        public static final int icon_double_unselected = 2131231188;
        public static final int icon_down_arrow = 2131231189;
        public static final int icon_folder_selected = 2131231192;
        public static final int icon_header_attendance = 2131231193;
        public static final int icon_header_duty = 2131231194;
        public static final int icon_header_engineering = 2131231195;
        public static final int icon_header_inner_exam = 2131231196;
        public static final int icon_header_live = 2131231197;
        public static final int icon_header_meeting = 2131231198;
        public static final int icon_header_none = 2131231199;
        public static final int icon_header_visit = 2131231200;
        public static final int icon_header_work_report = 2131231201;
        public static final int icon_increase_enabled = 2131231204;
        public static final int icon_increase_unable = 2131231205;
        public static final int icon_online_custom_close = 2131231207;
        public static final int icon_open_vip_next = 2131231208;
        public static final int icon_pr_extra_image_delete = 2131231216;
        public static final int icon_pr_extra_image_replace = 2131231217;
        public static final int icon_puzzle_report_add_pic = 2131231218;
        public static final int icon_puzzle_report_add_pic_plus = 2131231219;
        public static final int icon_puzzle_report_add_text = 2131231220;
        public static final int icon_puzzle_report_dialog_arrow = 2131231221;
        public static final int icon_puzzle_report_dialog_close = 2131231222;
        public static final int icon_quadruple_selected = 2131231223;
        public static final int icon_quadruple_unselected = 2131231224;
        public static final int icon_reduce_enabled = 2131231225;
        public static final int icon_reduce_unable = 2131231226;
        public static final int icon_restore = 2131231227;
        public static final int icon_shoot_count_increase = 2131231228;
        public static final int icon_shoot_count_reduce = 2131231229;
        public static final int icon_shooting_hint = 2131231230;
        public static final int icon_single_selected = 2131231231;
        public static final int icon_single_unselected = 2131231232;
        public static final int icon_template = 2131231233;
        public static final int icon_triple_selected = 2131231234;
        public static final int icon_triple_unselected = 2131231235;
        public static final int icon_vip_flag = 2131231237;
        public static final int icon_zqxl = 2131231244;
        public static final int img_item_puzzle_report_column_one_selected = 2131231253;
        public static final int img_item_puzzle_report_column_one_unselect = 2131231254;
        public static final int img_item_puzzle_report_column_three_selected = 2131231255;
        public static final int img_item_puzzle_report_column_three_unselect = 2131231256;
        public static final int img_item_puzzle_report_column_two_selected = 2131231257;
        public static final int img_item_puzzle_report_column_two_unselect = 2131231258;
        public static final int img_item_puzzle_report_daily_report_one = 2131231259;
        public static final int img_item_puzzle_report_meeting_minutes_one = 2131231260;
        public static final int img_item_puzzle_report_meeting_minutes_three = 2131231261;
        public static final int img_item_puzzle_report_meeting_minutes_two = 2131231262;
        public static final int img_item_puzzle_report_weekly_report_one = 2131231263;
        public static final int img_item_puzzle_report_work_log_one = 2131231264;
        public static final int img_item_puzzle_report_work_log_two = 2131231265;
        public static final int img_item_puzzle_report_work_report_one = 2131231266;
        public static final int img_puzzle_bg_lb = 2131231268;
        public static final int img_puzzle_bg_rt = 2131231269;
        public static final int img_puzzle_content = 2131231270;
        public static final int img_puzzle_g_c_j_l = 2131231271;
        public static final int img_puzzle_g_z_h_b = 2131231272;
        public static final int img_puzzle_h_y_j_l = 2131231273;
        public static final int img_puzzle_k_h_b_f = 2131231274;
        public static final int img_puzzle_k_q_d_k = 2131231275;
        public static final int img_puzzle_n_b_z_j = 2131231276;
        public static final int img_puzzle_x_c_t_p = 2131231277;
        public static final int img_puzzle_z_q_x_l = 2131231278;
        public static final int img_top_bg = 2131231280;
        public static final int item_puzzle_report_column_one_selector = 2131231282;
        public static final int item_puzzle_report_column_three_selector = 2131231283;
        public static final int item_puzzle_report_column_two_selector = 2131231284;
        public static final int shape_3e7dfd_radius_10 = 2131231398;
        public static final int shape_3e7dfd_radius_6 = 2131231399;
        public static final int shape_b32b2b2b_radius_8_bl_br = 2131231400;
        public static final int shape_bg_white_12_e9eaec_1 = 2131231402;
        public static final int shape_bg_white_6 = 2131231403;
        public static final int shape_dotted_line_999999 = 2131231406;
        public static final int shape_dotted_line_cccccc = 2131231407;
        public static final int shape_f5f5f5_radius_10dp = 2131231409;
        public static final int shape_ffffff_radius_12 = 2131231410;
        public static final int shape_oval_3b6cfd = 2131231411;
        public static final int shape_set_vip_bg = 2131231421;
        public static final int shape_transparent_bottom_1_3883c4 = 2131231423;
        public static final int shape_transparent_bottom_2_00b072 = 2131231424;
        public static final int shape_transparent_stroke_2_0b9a99 = 2131231425;
        public static final int shape_transparent_stroke_2_3883c4 = 2131231426;
        public static final int shape_transparent_top_1_cccccc = 2131231427;
        public static final int shape_transparent_top_bottom_2_0091ff = 2131231428;
        public static final int shape_white_tr_tl_radius_16 = 2131231431;
        public static final int shape_work_log_two_puzzle_bg = 2131231432;
        public static final int splash_logo = 2131231434;
        public static final int zsdk_app_a_i = 2131231473;
        public static final int zsdk_app_b_b_c = 2131231474;
        public static final int zsdk_app_b_b_c_m = 2131231475;
        public static final int zsdk_app_b_b_c_m_seleted = 2131231476;
        public static final int zsdk_app_b_b_c_x = 2131231477;
        public static final int zsdk_app_b_b_i = 2131231478;
        public static final int zsdk_app_b_c = 2131231479;
        public static final int zsdk_app_b_c_c = 2131231480;
        public static final int zsdk_app_b_c_j = 2131231481;
        public static final int zsdk_app_b_c_m_i = 2131231482;
        public static final int zsdk_app_b_c_n_j = 2131231483;
        public static final int zsdk_app_b_c_s = 2131231484;
        public static final int zsdk_app_b_g = 2131231485;
        public static final int zsdk_app_b_g_b = 2131231486;
        public static final int zsdk_app_b_g_o = 2131231487;
        public static final int zsdk_app_b_g_o_p = 2131231488;
        public static final int zsdk_app_b_g_t_s_b = 2131231489;
        public static final int zsdk_app_b_i_b = 2131231490;
        public static final int zsdk_app_b_i_c = 2131231491;
        public static final int zsdk_app_b_j = 2131231492;
        public static final int zsdk_app_b_l = 2131231493;
        public static final int zsdk_app_b_l_t = 2131231494;
        public static final int zsdk_app_b_p_c_b = 2131231495;
        public static final int zsdk_app_b_p_s = 2131231496;
        public static final int zsdk_app_b_r_d = 2131231497;
        public static final int zsdk_app_b_r_s = 2131231498;
        public static final int zsdk_app_b_s = 2131231499;
        public static final int zsdk_app_b_t = 2131231500;
        public static final int zsdk_app_b_t_b = 2131231501;
        public static final int zsdk_app_b_t_e = 2131231502;
        public static final int zsdk_app_b_t_h_f = 2131231503;
        public static final int zsdk_app_b_t_i = 2131231504;
        public static final int zsdk_app_b_w_c = 2131231505;
        public static final int zsdk_app_b_w_c_p = 2131231506;
        public static final int zsdk_app_b_w_e = 2131231507;
        public static final int zsdk_app_b_w_e_t = 2131231508;
        public static final int zsdk_app_b_w_m = 2131231509;
        public static final int zsdk_app_b_w_m_t = 2131231510;
        public static final int zsdk_app_b_w_p_t = 2131231511;
        public static final int zsdk_app_b_w_p_t_i = 2131231512;
        public static final int zsdk_app_b_w_r = 2131231513;
        public static final int zsdk_app_bg_s_c = 2131231514;
        public static final int zsdk_app_bg_white_corner8 = 2131231515;
        public static final int zsdk_app_c_t = 2131231516;
        public static final int zsdk_app_d_t_t_i = 2131231517;
        public static final int zsdk_app_f_t_a = 2131231518;
        public static final int zsdk_app_f_t_b = 2131231519;
        public static final int zsdk_app_f_t_c = 2131231520;
        public static final int zsdk_app_f_t_e = 2131231521;
        public static final int zsdk_app_f_t_f = 2131231522;
        public static final int zsdk_app_f_t_f_p = 2131231523;
        public static final int zsdk_app_f_t_h = 2131231524;
        public static final int zsdk_app_f_t_i = 2131231525;
        public static final int zsdk_app_f_t_l = 2131231526;
        public static final int zsdk_app_f_t_r = 2131231527;
        public static final int zsdk_app_f_t_s = 2131231528;
        public static final int zsdk_app_f_t_s_b = 2131231529;
        public static final int zsdk_app_f_t_s_k = 2131231530;
        public static final int zsdk_app_f_t_s_m = 2131231531;
        public static final int zsdk_app_f_t_s_n = 2131231532;
        public static final int zsdk_app_f_t_s_q = 2131231533;
        public static final int zsdk_app_f_t_s_v = 2131231534;
        public static final int zsdk_app_f_t_t = 2131231535;
        public static final int zsdk_app_f_t_w = 2131231536;
        public static final int zsdk_app_f_t_w_p = 2131231537;
        public static final int zsdk_app_home_customer = 2131231538;
        public static final int zsdk_app_i_a_1 = 2131231539;
        public static final int zsdk_app_i_a_2 = 2131231540;
        public static final int zsdk_app_i_a_3 = 2131231541;
        public static final int zsdk_app_i_a_t_context = 2131231542;
        public static final int zsdk_app_i_a_t_k_context = 2131231543;
        public static final int zsdk_app_i_a_w = 2131231544;
        public static final int zsdk_app_i_b_t_context = 2131231545;
        public static final int zsdk_app_i_c = 2131231546;
        public static final int zsdk_app_i_c_a = 2131231547;
        public static final int zsdk_app_i_c_c = 2131231548;
        public static final int zsdk_app_i_c_f = 2131231549;
        public static final int zsdk_app_i_c_k_t_context = 2131231550;
        public static final int zsdk_app_i_c_m = 2131231551;
        public static final int zsdk_app_i_c_n = 2131231552;
        public static final int zsdk_app_i_c_t_c_context = 2131231553;
        public static final int zsdk_app_i_c_t_context = 2131231554;
        public static final int zsdk_app_i_c_u = 2131231555;
        public static final int zsdk_app_i_cleaning_context = 2131231556;
        public static final int zsdk_app_i_d_p = 2131231557;
        public static final int zsdk_app_i_delivered_context = 2131231558;
        public static final int zsdk_app_i_e = 2131231559;
        public static final int zsdk_app_i_e_t_context = 2131231560;
        public static final int zsdk_app_i_f = 2131231561;
        public static final int zsdk_app_i_f_o = 2131231562;
        public static final int zsdk_app_i_f_o_o = 2131231563;
        public static final int zsdk_app_i_f_o_t = 2131231564;
        public static final int zsdk_app_i_f_s = 2131231565;
        public static final int zsdk_app_i_l = 2131231566;
        public static final int zsdk_app_i_l_b = 2131231567;
        public static final int zsdk_app_i_l_h = 2131231568;
        public static final int zsdk_app_i_l_i = 2131231569;
        public static final int zsdk_app_i_m = 2131231570;
        public static final int zsdk_app_i_m_m = 2131231571;
        public static final int zsdk_app_i_m_t_context = 2131231572;
        public static final int zsdk_app_i_n_e = 2131231573;
        public static final int zsdk_app_i_o_t_context = 2131231574;
        public static final int zsdk_app_i_p = 2131231575;
        public static final int zsdk_app_i_p_a_context = 2131231576;
        public static final int zsdk_app_i_p_t_context = 2131231577;
        public static final int zsdk_app_i_p_t_k_context = 2131231578;
        public static final int zsdk_app_i_p_z = 2131231579;
        public static final int zsdk_app_i_r = 2131231580;
        public static final int zsdk_app_i_r_a = 2131231581;
        public static final int zsdk_app_i_r_o = 2131231582;
        public static final int zsdk_app_i_r_o_g = 2131231583;
        public static final int zsdk_app_i_r_o_n = 2131231584;
        public static final int zsdk_app_i_r_r = 2131231585;
        public static final int zsdk_app_i_r_s = 2131231586;
        public static final int zsdk_app_i_r_s_d = 2131231587;
        public static final int zsdk_app_i_s = 2131231588;
        public static final int zsdk_app_i_s_c_context = 2131231589;
        public static final int zsdk_app_i_s_c_small = 2131231590;
        public static final int zsdk_app_i_s_p = 2131231591;
        public static final int zsdk_app_i_s_p_k = 2131231592;
        public static final int zsdk_app_i_s_q = 2131231593;
        public static final int zsdk_app_i_s_q_home = 2131231594;
        public static final int zsdk_app_i_s_qk = 2131231595;
        public static final int zsdk_app_i_s_v = 2131231596;
        public static final int zsdk_app_i_s_w = 2131231597;
        public static final int zsdk_app_i_s_w_n = 2131231598;
        public static final int zsdk_app_i_t = 2131231599;
        public static final int zsdk_app_i_t_c = 2131231600;
        public static final int zsdk_app_i_t_d = 2131231601;
        public static final int zsdk_app_i_t_e = 2131231602;
        public static final int zsdk_app_i_t_p_c = 2131231603;
        public static final int zsdk_app_i_t_p_o_s = 2131231604;
        public static final int zsdk_app_i_t_t_context = 2131231605;
        public static final int zsdk_app_i_w = 2131231606;
        public static final int zsdk_app_i_w_a_a = 2131231607;
        public static final int zsdk_app_i_w_a_t = 2131231608;
        public static final int zsdk_app_i_w_p_b = 2131231609;
        public static final int zsdk_app_i_w_s = 2131231610;
        public static final int zsdk_app_i_w_t = 2131231611;
        public static final int zsdk_app_i_watermark_item_check = 2131231612;
        public static final int zsdk_app_ic_empty_filter = 2131231613;
        public static final int zsdk_app_l_b = 2131231614;
        public static final int zsdk_app_l_p = 2131231615;
        public static final int zsdk_app_n_f = 2131231616;
        public static final int zsdk_app_n_m_d = 2131231617;
        public static final int zsdk_app_n_r = 2131231618;
        public static final int zsdk_app_s_l = 2131231619;
        public static final int zsdk_app_t_i_1 = 2131231620;
        public static final int zsdk_app_t_i_2 = 2131231621;
        public static final int zsdk_app_t_i_d = 2131231622;
        public static final int zsdk_app_u_d = 2131231623;
        public static final int zsdk_app_w_a_b_b = 2131231624;
        public static final int zsdk_app_w_b_c = 2131231625;
        public static final int zsdk_app_w_d_b_b = 2131231626;
        public static final int zsdk_app_w_s_b = 2131231627;
        public static final int zsdk_pay_b_j_t = 2131231628;
        public static final int zsdk_pay_b_o_b_h = 2131231629;
        public static final int zsdk_pay_b_p_b = 2131231630;
        public static final int zsdk_pay_b_t = 2131231631;
        public static final int zsdk_pay_b_t_p_p_c = 2131231632;
        public static final int zsdk_pay_b_t_p_p_n = 2131231633;
        public static final int zsdk_pay_b_t_p_p_s = 2131231634;
        public static final int zsdk_pay_i_a = 2131231635;
        public static final int zsdk_pay_i_c = 2131231636;
        public static final int zsdk_pay_i_c_c = 2131231637;
        public static final int zsdk_pay_i_c_m = 2131231638;
        public static final int zsdk_pay_i_c_u = 2131231639;
        public static final int zsdk_pay_i_c_v = 2131231640;
        public static final int zsdk_pay_i_d_c = 2131231641;
        public static final int zsdk_pay_i_j_t = 2131231642;
        public static final int zsdk_pay_i_u_h_i = 2131231643;
        public static final int zsdk_pay_i_w = 2131231644;
        public static final int zsdk_pay_i_w_c = 2131231645;
        public static final int zsdk_pay_i_w_u = 2131231646;

        private drawable() {
        }
    }

    public static final class font {
        public static final int alimama_shuheiti_bold = 2131296257;
        public static final int clock_watermark_font = 2131296258;
        public static final int sourcehansanssc_bold = 2131296259;
        public static final int zhenyan_regular = 2131296260;

        private font() {
        }
    }

    public static final class id {
        private id() {}

        public static final int TvTitle = 2131361810;
        public static final int addPicBtn = 2131361871;
        public static final int addTextBtn = 2131361872;
        public static final int altitude = 2131361886;
        public static final int altitude_name1 = 2131361887;
        public static final int altitude_name2 = 2131361888;
        public static final int altitude_name3 = 2131361889;
        public static final int altitude_name4 = 2131361890;
        public static final int altitude_name5 = 2131361891;
        public static final int app_copyright = 2131361899;
        public static final int app_filing = 2131361900;
        public static final int app_link = 2131361902;
        public static final int app_name = 2131361903;
        public static final int app_version = 2131361904;
        public static final int avatar = 2131361934;
        public static final int bg = 2131361944;
        public static final int bingronFragmentSettingRv = 2131361945;
        public static final int bottomBtnArea = 2131361948;
        public static final int bottomFunctionLl = 2131361950;
        public static final int bottomLine = 2131361952;
        public static final int bottomTemplateRec = 2131361955;
        public static final int bottomTemplateRecTopLine = 2131361956;
        public static final int bottom_center = 2131361959;
        public static final int bottom_layout = 2131361960;
        public static final int bottom_menu = 2131361961;
        public static final int bottom_watermark = 2131361965;
        public static final int brand_im = 2131361970;
        public static final int btnAddCustom = 2131361973;
        public static final int btnAreaCl = 2131361974;
        public static final int btnClose = 2131361975;
        public static final int btnDelete = 2131361976;
        public static final int btnSave = 2131361979;
        public static final int btn_cancel = 2131361980;
        public static final int btn_close = 2131361981;
        public static final int btn_complete = 2131361982;
        public static final int btn_delete = 2131361983;
        public static final int btn_done = 2131361984;
        public static final int btn_go = 2131361985;
        public static final int btn_refresh = 2131361987;
        public static final int btn_replace = 2131361988;
        public static final int btn_save = 2131361989;
        public static final int btn_share = 2131361990;
        public static final int btn_use = 2131361991;
        public static final int btn_watermark = 2131361992;
        public static final int cac_privacy_cancel = 2131361995;
        public static final int cac_privacy_confirm = 2131361996;
        public static final int cac_privacy_message = 2131361997;
        public static final int cac_privacy_title = 2131361998;
        public static final int camera = 2131362001;
        public static final int camera_mode_photo = 2131362002;
        public static final int camera_mode_puzzle = 2131362003;
        public static final int camera_mode_scroller = 2131362004;
        public static final int camera_mode_shot = 2131362005;
        public static final int camera_mode_video = 2131362006;
        public static final int camera_top = 2131362007;
        public static final int cancel = 2131362008;
        public static final int cancelBtn = 2131362009;
        public static final int cl_address = 2131362036;
        public static final int cl_bottom = 2131362037;
        public static final int cl_content = 2131362038;
        public static final int cl_header = 2131362039;
        public static final int cl_person_info = 2131362040;
        public static final int cl_photo = 2131362041;
        public static final int cl_photo_shadow = 2131362042;
        public static final int cl_root = 2131362043;
        public static final int cl_share = 2131362044;
        public static final int cl_time = 2131362045;
        public static final int cl_vip_range = 2131362046;
        public static final int close = 2131362051;
        public static final int close_btn = 2131362052;
        public static final int confirm = 2131362057;
        public static final int confirmBtn = 2131362058;
        public static final int contact = 2131362066;
        public static final int contact_tx = 2131362067;
        public static final int content = 2131362069;
        public static final int contentArea = 2131362070;
        public static final int contentLayout = 2131362071;
        public static final int contentLinearLayout = 2131362072;
        public static final int contentRec = 2131362074;
        public static final int copy = 2131362083;
        public static final int countEdit = 2131362087;
        public static final int countEditContainer = 2131362088;
        public static final int crop_view = 2131362092;
        public static final int cur_altitude = 2131362095;
        public static final int customLinearLayout = 2131362098;
        public static final int cv_content = 2131362102;
        public static final int cv_item = 2131362103;
        public static final int cv_logo = 2131362104;
        public static final int dataWithReporter = 2131362105;
        public static final int dateMidLine = 2131362107;
        public static final int dateTextView = 2131362108;
        public static final int dateTitleTextView = 2131362109;
        public static final int defaultLinearLayout = 2131362114;
        public static final int desc = 2131362119;
        public static final int desc_text_1 = 2131362120;
        public static final int desc_text_2 = 2131362121;
        public static final int desc_text_3 = 2131362122;
        public static final int dialog_content = 2131362131;
        public static final int dialog_desc = 2131362132;
        public static final int dialog_title = 2131362135;
        public static final int dirNameTv = 2131362137;
        public static final int divider = 2131362145;
        public static final int edit = 2131362162;
        public static final int edit_layout = 2131362163;
        public static final int edit_list = 2131362164;
        public static final int edit_name = 2131362165;
        public static final int edit_save_btn = 2131362167;
        public static final int edit_text = 2131362168;
        public static final int edit_title = 2131362169;
        public static final int etInputContent = 2131362179;
        public static final int etInputTitle = 2131362181;
        public static final int external_tv = 2131362188;
        public static final int filter_card = 2131362201;
        public static final int filter_click_placeholder = 2131362202;
        public static final int fl_title = 2131362211;
        public static final int fragmentContainer = 2131362216;
        public static final int fullHint = 2131362220;
        public static final int function_area_container = 2131362222;
        public static final int gl_horizontal_0_6 = 2131362226;
        public static final int gl_middle = 2131362227;
        public static final int gl_top = 2131362228;
        public static final int gl_vertical_middle = 2131362229;
        public static final int go_permission = 2131362231;
        public static final int group_altitude = 2131362235;
        public static final int group_filter = 2131362238;
        public static final int group_info = 2131362239;
        public static final int group_name = 2131362240;
        public static final int group_pause = 2131362241;
        public static final int group_photo = 2131362242;
        public static final int group_photo_album = 2131362243;
        public static final int group_photo_template = 2131362244;
        public static final int group_restore = 2131362245;
        public static final int group_reverse = 2131362246;
        public static final int group_shot_buttons = 2131362247;
        public static final int group_switch = 2131362248;
        public static final int group_team = 2131362249;
        public static final int group_watermark = 2131362250;
        public static final int head = 2131362257;
        public static final int headBg = 2131362258;
        public static final int headSample = 2131362259;
        public static final int head_img = 2131362260;
        public static final int header = 2131362261;
        public static final int headerBetweenTodayLine = 2131362262;
        public static final int headerLinearLayout = 2131362263;
        public static final int hintArea = 2131362270;
        public static final int homeBottomReport = 2131362274;
        public static final int homeTopIvBg = 2131362275;
        public static final int ic = 2131362289;
        public static final int im_team = 2131362296;
        public static final int increaseBtn = 2131362306;
        public static final int indicator_date = 2131362309;
        public static final int info = 2131362311;
        public static final int innerLinearLayout = 2131362312;
        public static final int input_info = 2131362313;
        public static final int invite = 2131362315;
        public static final int invite_number = 2131362316;
        public static final int is_original_group = 2131362318;
        public static final int is_original_radio = 2131362319;
        public static final int is_original_txt = 2131362320;
        public static final int item_arrow = 2131362337;
        public static final int item_divide = 2131362338;
        public static final int item_label = 2131362339;
        public static final int item_switch = 2131362340;
        public static final int item_text = 2131362341;
        public static final int item_title = 2131362342;
        public static final int item_value = 2131362344;
        public static final int ivBack = 2131362346;
        public static final int ivClearContent = 2131362348;
        public static final int ivClearTitle = 2131362350;
        public static final int ivClose = 2131362351;
        public static final int ivCustomer = 2131362352;
        public static final int iv_back = 2131362371;
        public static final int iv_background = 2131362372;
        public static final int iv_cleaning = 2131362375;
        public static final int iv_close = 2131362376;
        public static final int iv_context = 2131362377;
        public static final int iv_crown = 2131362378;
        public static final int iv_desc_1 = 2131362379;
        public static final int iv_desc_2 = 2131362380;
        public static final int iv_edit = 2131362382;
        public static final int iv_filter = 2131362386;
        public static final int iv_filter_close = 2131362387;
        public static final int iv_filter_selected = 2131362388;
        public static final int iv_flash = 2131362389;
        public static final int iv_header = 2131362391;
        public static final int iv_icon = 2131362392;
        public static final int iv_image = 2131362393;
        public static final int iv_member_header = 2131362394;
        public static final int iv_pause = 2131362399;
        public static final int iv_person_img = 2131362400;
        public static final int iv_photo = 2131362401;
        public static final int iv_photo_album = 2131362402;
        public static final int iv_photo_shadow = 2131362403;
        public static final int iv_photo_template = 2131362404;
        public static final int iv_restore = 2131362405;
        public static final int iv_reverse = 2131362406;
        public static final int iv_right_allow = 2131362407;
        public static final int iv_scroll_middle = 2131362408;
        public static final int iv_setting = 2131362409;
        public static final int iv_share = 2131362410;
        public static final int iv_shutter = 2131362411;
        public static final int iv_stripes = 2131362412;
        public static final int iv_switch = 2131362415;
        public static final int iv_team = 2131362416;
        public static final int iv_tehui_flag = 2131362417;
        public static final int iv_time = 2131362420;
        public static final int iv_title = 2131362421;
        public static final int iv_title_bg = 2131362422;
        public static final int iv_vip = 2131362423;
        public static final int iv_vip_icon = 2131362425;
        public static final int iv_watermark = 2131362433;
        public static final int join_team_btn = 2131362434;
        public static final int layout_popup_container = 2131362440;
        public static final int layout_popup_list = 2131362441;
        public static final int layout_popup_overlay = 2131362442;
        public static final int line = 2131362449;
        public static final int ll_contact_us = 2131362482;
        public static final int ll_coordinate = 2131362483;
        public static final int ll_date = 2131362485;
        public static final int ll_pill = 2131362486;
        public static final int ll_service = 2131362487;
        public static final int loading_bg = 2131362489;
        public static final int loading_pre = 2131362490;
        public static final int local = 2131362491;
        public static final int local_divide = 2131362492;
        public static final int local_name = 2131362493;
        public static final int local_switch = 2131362494;
        public static final int local_synchronize = 2131362495;
        public static final int location = 2131362496;
        public static final int login_out_btn = 2131362497;
        public static final int logo = 2131362498;
        public static final int maskView = 2131362506;
        public static final int max_members = 2131362531;
        public static final int media_thumb = 2131362532;
        public static final int meetingAddressTextView = 2131362533;
        public static final int meetingTopicTextView = 2131362534;
        public static final int middleLine = 2131362539;
        public static final int name = 2131362577;
        public static final int name_title = 2131362578;
        public static final int network_error = 2131362594;
        public static final int no_members_layout = 2131362613;
        public static final int now_tx = 2131362620;
        public static final int number = 2131362621;
        public static final int option_layout = 2131362626;
        public static final int parent = 2131362636;
        public static final int pay_btn = 2131362646;
        public static final int pay_channel_ali = 2131362648;
        public static final int pay_channel_ali_check = 2131362649;
        public static final int pay_channel_ali_desc = 2131362650;
        public static final int pay_channel_ali_icon = 2131362651;
        public static final int pay_channel_area = 2131362652;
        public static final int pay_channel_wx = 2131362654;
        public static final int pay_channel_wx_check = 2131362655;
        public static final int pay_channel_wx_desc = 2131362656;
        public static final int pay_channel_wx_icon = 2131362657;
        public static final int pay_confirm_check = 2131362658;
        public static final int pay_confirm_desc = 2131362659;
        public static final int pay_once_bubble_hint = 2131362663;
        public static final int pay_once_confirm_check = 2131362664;
        public static final int pay_sub_desc = 2131362665;
        public static final int pay_sub_desc_start_line = 2131362666;
        public static final int pay_trial_check_group = 2131362672;
        public static final int permission = 2131362676;
        public static final int permission_info = 2131362677;
        public static final int permission_title = 2131362678;
        public static final int photo = 2131362679;
        public static final int photo_result_act = 2131362681;
        public static final int photo_synchronize = 2131362682;
        public static final int planContentTextView = 2131362687;
        public static final int planTextView = 2131362688;
        public static final int price_text = 2131362701;
        public static final int price_unit_text = 2131362702;
        public static final int product_1 = 2131362705;
        public static final int product_2 = 2131362706;
        public static final int product_area = 2131362707;
        public static final int product_bg = 2131362708;
        public static final int product_item = 2131362712;
        public static final int property_content = 2131362720;
        public static final int puzzleSnapBtn = 2131362722;
        public static final int record_video = 2131362738;
        public static final int recyclerView = 2131362742;
        public static final int reduceBtn = 2131362744;
        public static final int renewal_desc = 2131362752;
        public static final int reportMidLine = 2131362760;
        public static final int reporterMidLine = 2131362762;
        public static final int reporterTextView = 2131362763;
        public static final int reporterTitleTextView = 2131362764;
        public static final int reporterValueTextView = 2131362765;
        public static final int root = 2131362776;
        public static final int rv = 2131362784;
        public static final int rvFilterSelector = 2131362785;
        public static final int rv_filter = 2131362787;
        public static final int rv_team = 2131362788;
        public static final int select_im = 2131362825;
        public static final int selectedBg = 2131362828;
        public static final int selectedIc = 2131362829;
        public static final int selectedIvFlag = 2131362830;
        public static final int selectedStroke = 2131362831;
        public static final int setting = 2131362833;
        public static final int share = 2131362834;
        public static final int share_tx = 2131362835;
        public static final int shot = 2131362839;
        public static final int shotHint = 2131362840;
        public static final int space_statusbar = 2131362855;
        public static final int status = 2131362880;
        public static final int statusBar = 2131362881;
        public static final int status_bar = 2131362882;
        public static final int status_bar_space = 2131362883;
        public static final int stub_no_location_service = 2131362888;
        public static final int subTitleTextView = 2131362894;
        public static final int tab_layout = 2131362938;
        public static final int tab_scroll_view = 2131362939;
        public static final int take_photo = 2131362953;
        public static final int team_edition_card = 2131362954;
        public static final int team_tab_text = 2131362955;
        public static final int tehui_group = 2131362956;
        public static final int time = 2131362977;
        public static final int title = 2131362986;
        public static final int titleBottomLine = 2131362987;
        public static final int titleContainer = 2131362988;
        public static final int titleTextView = 2131362990;
        public static final int titleTv = 2131362991;
        public static final int title_bar_back = 2131362993;
        public static final int title_bar_title = 2131362995;
        public static final int title_container = 2131362996;
        public static final int toolbar = 2131363001;
        public static final int topElasticSpace = 2131363005;
        public static final int topView = 2131363012;
        public static final int topViewMiddleLine = 2131363013;
        public static final int tvContent = 2131363029;
        public static final int tvCounter = 2131363030;
        public static final int tvDialogTitle = 2131363032;
        public static final int tvPersonInfo = 2131363047;
        public static final int tvThirdParty = 2131363054;
        public static final int tvTitle = 2131363055;
        public static final int tvZoomRatio15 = 2131363062;
        public static final int tvZoomRatio20 = 2131363063;
        public static final int tv_acceptance_person = 2131363064;
        public static final int tv_address = 2131363067;
        public static final int tv_area = 2131363069;
        public static final int tv_blank = 2131363074;
        public static final int tv_cancel = 2131363076;
        public static final int tv_checkin_main = 2131363077;
        public static final int tv_company = 2131363080;
        public static final int tv_confirm = 2131363081;
        public static final int tv_content = 2131363083;
        public static final int tv_coordinate = 2131363085;
        public static final int tv_date = 2131363094;
        public static final int tv_date_txt = 2131363095;
        public static final int tv_date_week = 2131363096;
        public static final int tv_day = 2131363097;
        public static final int tv_decoration = 2131363098;
        public static final int tv_delivery_person = 2131363099;
        public static final int tv_design_unit = 2131363100;
        public static final int tv_duration = 2131363106;
        public static final int tv_edit_flag = 2131363107;
        public static final int tv_filter = 2131363110;
        public static final int tv_flag_txt = 2131363111;
        public static final int tv_go_to_setup = 2131363112;
        public static final int tv_hire_member = 2131363115;
        public static final int tv_ignore = 2131363116;
        public static final int tv_latitude = 2131363117;
        public static final int tv_latitude_direction = 2131363118;
        public static final int tv_layout_selector = 2131363119;
        public static final int tv_location = 2131363121;
        public static final int tv_lock_vip = 2131363122;
        public static final int tv_logout_info = 2131363125;
        public static final int tv_logout_team = 2131363126;
        public static final int tv_longitude = 2131363127;
        public static final int tv_longitude_direction = 2131363128;
        public static final int tv_manager = 2131363129;
        public static final int tv_member = 2131363130;
        public static final int tv_member_flag = 2131363131;
        public static final int tv_member_number = 2131363132;
        public static final int tv_message = 2131363133;
        public static final int tv_name = 2131363142;
        public static final int tv_no_location_service = 2131363145;
        public static final int tv_no_members = 2131363146;
        public static final int tv_pause = 2131363148;
        public static final int tv_people = 2131363149;
        public static final int tv_people_number = 2131363150;
        public static final int tv_perm_title = 2131363151;
        public static final int tv_person_info = 2131363152;
        public static final int tv_person_name = 2131363153;
        public static final int tv_phone_num = 2131363154;
        public static final int tv_photo_album = 2131363155;
        public static final int tv_photo_template = 2131363156;
        public static final int tv_photographer = 2131363158;
        public static final int tv_point = 2131363159;
        public static final int tv_remark = 2131363162;
        public static final int tv_remark_info = 2131363163;
        public static final int tv_restore = 2131363170;
        public static final int tv_reverse = 2131363171;
        public static final int tv_saved_to_album = 2131363173;
        public static final int tv_selected_flag = 2131363174;
        public static final int tv_send_email = 2131363175;
        public static final int tv_share = 2131363176;
        public static final int tv_status = 2131363177;
        public static final int tv_survey_unit = 2131363181;
        public static final int tv_switch = 2131363182;
        public static final int tv_team = 2131363183;
        public static final int tv_team_name = 2131363184;
        public static final int tv_team_name_title = 2131363185;
        public static final int tv_time = 2131363186;
        public static final int tv_title = 2131363190;
        public static final int tv_vip_body = 2131363193;
        public static final int tv_vip_title = 2131363207;
        public static final int tv_watermark = 2131363208;
        public static final int tv_week = 2131363210;
        public static final int tv_work_label = 2131363211;
        public static final int tv_zoom_ratio = 2131363212;
        public static final int tx_name = 2131363213;
        public static final int tx_team_intro_desc_2 = 2131363214;
        public static final int tx_team_intro_desc_3 = 2131363215;
        public static final int tx_team_intro_desc_4 = 2131363216;
        public static final int tx_team_intro_desc_5 = 2131363217;
        public static final int txtStart = 2131363218;
        public static final int txt_guide_1 = 2131363219;
        public static final int txt_guide_2 = 2131363220;
        public static final int txt_guide_3 = 2131363221;
        public static final int type = 2131363222;
        public static final int typeRv = 2131363223;
        public static final int typeSample = 2131363224;
        public static final int unit_altitude = 2131363242;
        public static final int username = 2131363263;
        public static final int v_strip = 2131363264;
        public static final int vi = 2131363267;
        public static final int viewVipRangeWraper = 2131363270;
        public static final int view_header_bg = 2131363273;
        public static final int view_pager = 2131363278;
        public static final int view_shutter_animation = 2131363280;
        public static final int view_space = 2131363281;
        public static final int vip_pay_group = 2131363313;
        public static final int vp = 2131363318;
        public static final int vs_empty = 2131363319;
        public static final int watermark_background = 2131363320;
        public static final int watermark_foreground = 2131363321;
        public static final int watermark_logo = 2131363322;
        public static final int watermark_suit = 2131363323;
        public static final int workCompanyTextView = 2131363332;
        public static final int workContentTextView = 2131363333;
        public static final int workPicsTextView = 2131363334;
        public static final int workTextView = 2131363335;
        public static final int wx_name = 2131363343;
    }

    public static final class layout {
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

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int camera_photo = 2132017276;
        public static final int camera_photo_head = 2132017277;
        public static final int complete_min_shots = 2132017350;
        public static final int home_shot_abandon_content = 2132017601;
        public static final int home_shot_abandon_title = 2132017602;
        public static final int home_shot_restore_content = 2132017603;
        public static final int home_shot_restore_title = 2132017604;
        public static final int shot_progress = 2132017877;
        public static final int string_cancel = 2132017980;
        public static final int string_confirm = 2132018102;
        public static final int team_code_copied = 2132018003;
        public static final int team_edit_name_title = 2132018132;
        public static final int team_upload_failed = 2132018084;
        public static final int zsdk_app_a_c_p = 2132017974;
        public static final int zsdk_app_a_r_p = 2132017975;
        public static final int zsdk_app_c_u_p = 2132018008;
        public static final int zsdk_app_d_u_p = 2132018014;
        public static final int zsdk_app_p_a_t = 2132018085;
        public static final int zsdk_app_s_u_p = 2132018115;
        public static final int zsdk_app_w_c_d = 2132018158;
        public static final int zsdk_app_w_l_v = 2132018180;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2132082698;
        public static final int BottomSheetDialog = 2132082981;
        public static final int CircularImageView = 2132082987;
        public static final int CustomLoginWarnDialogStyle = 2132082990;
        public static final int GuideText = 2132082996;
        public static final int HomeAuthorizeButton = 2132082998;
        public static final int ImageTextButton = 2132083000;
        public static final int MeetingTitleImageShape = 2132083025;
        public static final int PayCustomDialog = 2132083030;
        public static final int PostSplashScreenTheme = 2132083049;
        public static final int PuzzleReportBottomEditDialog = 2132083050;
        public static final int RoundedCorners = 2132083052;
        public static final int ShadowText = 2132083070;
        public static final int TextButton = 2132083259;
        public static final int TextButton2 = 2132083260;
        /**
         * Underscores stand for the dots in the style name as declared in resources, since a Java
         * identifier cannot contain dots.
         */
        public static final int Theme_AppCompat_Translucent_Splash = 2132083283;
        public static final int Theme_WatermarkCamera = 2132083371;
        public static final int TranslucentWindowBackground = 2132083486;
        public static final int WatermarkContentText = 2132083489;
        public static final int WatermarkNotesShadowText = 2132083490;
        public static final int WatermarkNotesText = 2132083491;
        public static final int WatermarkPropertyContentText = 2132083492;
        public static final int WatermarkPropertyNotesText = 2132083493;
        public static final int WatermarkTitleShadowText = 2132083494;
        public static final int WatermarkTitleText = 2132083495;
        public static final int WatermarkTypeText = 2132083496;
        public static final int altitude_name_tx = 2132083871;
        public static final int bottomSheetStyleWrapper = 2132083877;
        public static final int camera_mode_text_selected = 2132083878;
        public static final int camera_mode_text_unselected = 2132083879;
        public static final int circleImgStyle = 2132083881;
        public static final int roundedCornerStyle = 2132083889;

        /**
         * The class only holds constants and is never instantiated.
         */

        private style() {
        }
    }

    public static final class styleable {
        /**
         * Index of backgroundLayout within WatermarkSuitView, for TypedArray getters.
         */
        public static final int WatermarkSuitView_backgroundLayout = 0;
        /**
         * Attribute IDs. Their order fixes the index constants above.
         */
        public static final int[] WatermarkSuitView = new int[]{2130968662};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132213760;
        public static final int data_extraction_rules = 2132213761;
        public static final int file_paths = 2132213762;
        public static final int network_security_config = 2132213763;

        private xml() {
        }
    }
}
