package com.common.pay;

/**
 * String resource IDs, type byte 0x14. Text is resolved at runtime for the current locale through
 * getString or getText, so one ID can yield different text per language.
 */
public final class R$string {
  /**
   * Short names are taken as they stand. The field says nothing about the text, which lives only
   * in the resource table.
   */
  public static final int a_n=0x7f140000;

  public static final int b_f=0x7f14004f;

  public static final int b_v_f=0x7f140050;

  public static final int b_v_s=0x7f140051;

  public static final int c_c_s=0x7f140058;

  public static final int experience_now=0x7f140068;

  public static final int f_d=0x7f14006a;

  public static final int f_m=0x7f14006b;

  public static final int f_t=0x7f14006c;

  public static final int f_t_d=0x7f14006d;

  public static final int h_l_b_t=0x7f140070;

  public static final int l_c=0x7f14007e;

  public static final int l_f=0x7f14007f;

  public static final int l_f_k=0x7f140080;

  public static final int l_i=0x7f140081;

  public static final int l_p_f=0x7f140086;

  public static final int l_s=0x7f140087;

  public static final int l_s_o=0x7f140088;

  public static final int m_v=0x7f1400a5;

  public static final int main_pay_honor=0x7f1400a6;

  public static final int main_pay_honor_ali=0x7f1400a7;

  public static final int main_pay_honor_protocol=0x7f1400a8;

  public static final int main_pay_sub_special_discount=0x7f1400a9;

  public static final int n_f_p=0x7f140114;

  public static final int n_p=0x7f140116;

  public static final int n_s_m=0x7f140117;

  public static final int new_user_exclusive_offer=0x7f14011c;

  public static final int o=0x7f14011f;

  public static final int o_a_e=0x7f140120;

  public static final int o_k_l_f_s_t_s_l=0x7f140121;

  public static final int online_custom_time=0x7f140122;

  /**
   * Any string here that holds format specifiers must be read with getString(id, args). Passing
   * too few arguments throws MissingFormatArgumentException at runtime.
   */
  public static final int pay_day_des=0x7f140129;

  public static final int pay_forever_des=0x7f14012a;

  public static final int pay_onekey_login_fail_to_hw_login=0x7f14012b;

  public static final int pay_reduce_price=0x7f14012c;

  public static final int pay_srt_bottom_protocol_renewal=0x7f140172;

  public static final int pay_str_auto_renewal_hua_wei_info=0x7f140173;

  public static final int pay_str_auto_renewal_tag=0x7f140174;

  public static final int pay_str_bind_vip_fail_exist_vip=0x7f140175;

  public static final int pay_str_bottom_protocol_once=0x7f140176;

  public static final int pay_str_buy_now=0x7f140177;

  public static final int pay_str_continue_buy=0x7f140178;

  public static final int pay_str_free_count_finish=0x7f140179;

  public static final int pay_str_free_remainder_count=0x7f14017a;

  public static final int pay_str_go_to_bind_login=0x7f14017b;

  public static final int pay_str_go_to_bind_login_basic=0x7f14017c;

  public static final int pay_str_go_to_bind_login_cancel=0x7f14017d;

  public static final int pay_str_go_to_bind_login_confirm=0x7f14017e;

  public static final int pay_str_important_notice_close=0x7f14017f;

  public static final int pay_str_important_notice_msg=0x7f140180;

  public static final int pay_str_important_notice_title=0x7f140181;

  public static final int pay_str_member_notice_bottom_forever=0x7f140182;

  public static final int pay_str_member_notice_dialog_renewal=0x7f140183;

  public static final int pay_str_msg_empty=0x7f140184;

  public static final int pay_str_not_vip=0x7f140185;

  public static final int pay_str_notice_net_error=0x7f140186;

  public static final int pay_str_sub_money_symbol=0x7f140187;

  public static final int pay_str_sub_page_good_tag=0x7f140188;

  public static final int pay_str_user_good_msg_1=0x7f140189;

  public static final int pay_str_user_good_msg_2=0x7f14018a;

  public static final int pay_str_user_good_msg_3=0x7f14018b;

  public static final int pay_str_user_good_msg_4=0x7f14018c;

  public static final int pay_str_user_good_msg_5=0x7f14018d;

  public static final int pay_str_user_good_name_1=0x7f14018e;

  public static final int pay_str_user_good_name_2=0x7f14018f;

  public static final int pay_str_user_good_name_3=0x7f140190;

  public static final int pay_str_user_good_name_4=0x7f140191;

  public static final int pay_str_user_good_name_5=0x7f140192;

  public static final int pay_str_vip_compare=0x7f140193;

  /**
   * The six numbered feature strings have consecutive IDs, 0x0194 to 0x0199. Code that reaches
   * them by adding an offset to the first ID depends on that run staying unbroken.
   */
  public static final int pay_str_vip_feature_1=0x7f140194;

  public static final int pay_str_vip_feature_2=0x7f140195;

  public static final int pay_str_vip_feature_3=0x7f140196;

  public static final int pay_str_vip_feature_4=0x7f140197;

  public static final int pay_str_vip_feature_5=0x7f140198;

  public static final int pay_str_vip_feature_6=0x7f140199;

  public static final int pay_str_vip_info_renewal_manager_tag=0x7f14019a;

  public static final int pay_str_vip_interests=0x7f14019b;

  public static final int pay_str_vip_user_good_reviews=0x7f14019c;

  public static final int pay_str_vip_user_info=0x7f14019d;

  public static final int pay_str_zfb_auto_sub_dialog_info=0x7f14019e;

  public static final int pay_strike_origin_price_info=0x7f14019f;

  public static final int pay_string_app_protocol_renewal=0x7f1401a0;

  public static final int pay_string_app_protocol_vip_service=0x7f1401a1;

  public static final int pay_string_renewal_hint=0x7f1401a2;

  public static final int pay_string_renewal_with_trial_hint=0x7f1401a3;

  public static final int pay_year_des=0x7f1401a4;

  public static final int remaining_quota=0x7f1401b0;

  public static final int s_a_r_d=0x7f1401b3;

  public static final int s_a_r_d_t=0x7f1401b4;

  public static final int s_a_r_h=0x7f1401b5;

  public static final int s_a_r_p=0x7f1401b6;

  public static final int s_g_o=0x7f1401b7;

  public static final int s_p_v_d=0x7f1401b8;

  public static final int str_more_benefit=0x7f1401fd;

  public static final int str_pay_already_vip=0x7f140206;

  public static final int str_pay_exit_login=0x7f140207;

  public static final int str_pay_exit_login_info=0x7f140208;

  public static final int str_pay_lock_vip_info_str=0x7f140209;

  public static final int str_pay_lock_vip_title_str=0x7f14020a;

  public static final int str_pay_no_nickname_str=0x7f14020b;

  public static final int str_pay_no_sub_manager=0x7f14020c;

  public static final int str_pay_open_vip_now=0x7f14020d;

  public static final int str_pay_renewal_manager=0x7f14020e;

  public static final int str_pay_setting_vip_forever=0x7f14020f;

  public static final int str_pay_setting_vip_look_now=0x7f140211;

  public static final int str_pay_setting_vip_senior=0x7f140212;

  public static final int str_pay_vip_finish_time_info=0x7f140214;

  public static final int str_pay_vip_vip=0x7f140215;

  public static final int str_pay_visitor=0x7f140216;

  public static final int str_watermark_bottom_sheet_title=0x7f140277;

  /**
   * The six numbered danmaku strings run from 0x02be to 0x02c3 with no gap. Stepping from the
   * first ID by index works only while that holds.
   */
  public static final int sub_page_danmaku_1=0x7f1402be;

  public static final int sub_page_danmaku_2=0x7f1402bf;

  public static final int sub_page_danmaku_3=0x7f1402c0;

  public static final int sub_page_danmaku_4=0x7f1402c1;

  public static final int sub_page_danmaku_5=0x7f1402c2;

  public static final int sub_page_danmaku_6=0x7f1402c3;

  public static final int v_a_r_c=0x7f1402e2;

  public static final int v_c=0x7f1402e3;

  public static final int v_c_c=0x7f1402e4;

  public static final int v_c_d=0x7f1402e5;

  public static final int v_c_e=0x7f1402e6;

  public static final int v_c_s=0x7f1402e7;

  public static final int v_c_u=0x7f1402e8;

  public static final int v_d_1=0x7f1402e9;

  public static final int v_d_2=0x7f1402ea;

  public static final int v_d_3=0x7f1402eb;

  public static final int v_d_4=0x7f1402ec;

  public static final int v_d_t=0x7f1402ed;

  public static final int v_f_t=0x7f1402ee;

  public static final int v_f_v=0x7f1402ef;

  public static final int v_l_m_t_a=0x7f1402f0;

  public static final int v_m_c=0x7f1402f1;

  public static final int v_m_s=0x7f1402f2;

  public static final int v_m_t=0x7f1402f3;

  public static final int v_n_p=0x7f1402f4;

  public static final int v_n_p_d=0x7f1402f5;

  public static final int v_n_v=0x7f1402f6;

  public static final int v_o=0x7f1402f7;

  public static final int v_p_d_t=0x7f1402f8;

  public static final int v_p_p=0x7f1402f9;

  public static final int v_p_t_a=0x7f1402fa;

  public static final int v_p_t_h=0x7f1402fb;

  public static final int v_p_t_l=0x7f1402fc;

  public static final int v_s_b=0x7f1402fd;

  public static final int v_s_c_f=0x7f1402fe;

  public static final int v_s_c_m=0x7f1402ff;

  public static final int v_s_d=0x7f140300;

  public static final int v_s_f_d=0x7f140301;

  public static final int v_s_f_t_d=0x7f140302;

  public static final int v_s_m=0x7f140303;

  public static final int v_s_m_w=0x7f140304;

  public static final int v_s_n_m_l=0x7f140305;

  public static final int v_s_n_p_l=0x7f140306;

  public static final int v_s_n_t=0x7f140307;

  public static final int v_s_n_t_l=0x7f140308;

  public static final int v_s_n_t_s=0x7f140309;

  public static final int v_s_p=0x7f14030a;

  public static final int v_s_u_d=0x7f14030b;

  public static final int v_s_u_d_o=0x7f14030c;

  public static final int v_s_u_f=0x7f14030d;

  public static final int v_s_u_h=0x7f14030e;

  public static final int v_s_u_m=0x7f14030f;

  public static final int v_s_u_m_j=0x7f140310;

  public static final int v_s_u_m_o=0x7f140311;

  public static final int v_s_u_m_y=0x7f140312;

  public static final int v_s_u_w=0x7f140313;

  public static final int v_s_u_w_o=0x7f140314;

  public static final int v_s_u_y=0x7f140315;

  public static final int v_s_u_y_o=0x7f140316;

  public static final int v_s_w=0x7f140317;

  public static final int v_s_y=0x7f140318;

  public static final int v_t_f=0x7f140319;

  public static final int v_u_a=0x7f14031a;

  public static final int v_u_w=0x7f14031b;

  public static final int v_u_y=0x7f14031c;

  public static final int w_v=0x7f14031f;

  public static final int y_v=0x7f140322;

  /**
   * The zsdk_pay_ entries are separate resources with their own IDs. A shared suffix with an
   * unprefixed field does not link their text, and editing one leaves the other unchanged.
   */
  public static final int zsdk_pay_a_n=0x7f14040f;

  public static final int zsdk_pay_b_f=0x7f140410;

  public static final int zsdk_pay_b_v_f=0x7f140411;

  public static final int zsdk_pay_b_v_s=0x7f140412;

  public static final int zsdk_pay_c_c_s=0x7f140413;

  public static final int zsdk_pay_f_m=0x7f140414;

  public static final int zsdk_pay_f_t=0x7f140415;

  public static final int zsdk_pay_l_c=0x7f140416;

  public static final int zsdk_pay_l_f=0x7f140417;

  public static final int zsdk_pay_l_f_h=0x7f140418;

  public static final int zsdk_pay_l_i=0x7f140419;

  public static final int zsdk_pay_l_p_f=0x7f14041a;

  public static final int zsdk_pay_l_s=0x7f14041b;

  public static final int zsdk_pay_l_s_r=0x7f14041c;

  public static final int zsdk_pay_n_f_p=0x7f14041d;

  public static final int zsdk_pay_n_s_m=0x7f14041e;

  public static final int zsdk_pay_o_a_e=0x7f14041f;

  public static final int zsdk_pay_s_a_r_d_t=0x7f140420;

  public static final int zsdk_pay_t_v_n_p=0x7f140421;

  public static final int zsdk_pay_v_a_r_c=0x7f140422;

  public static final int zsdk_pay_v_a_r_d=0x7f140423;

  public static final int zsdk_pay_v_a_r_h=0x7f140424;

  public static final int zsdk_pay_v_a_r_p=0x7f140425;

  public static final int zsdk_pay_v_c=0x7f140426;

  public static final int zsdk_pay_v_c_c=0x7f140427;

  public static final int zsdk_pay_v_c_e=0x7f140428;

  public static final int zsdk_pay_v_c_i=0x7f140429;

  public static final int zsdk_pay_v_c_s=0x7f14042a;

  public static final int zsdk_pay_v_c_t=0x7f14042b;

  public static final int zsdk_pay_v_d_0=0x7f14042c;

  public static final int zsdk_pay_v_d_1=0x7f14042d;

  public static final int zsdk_pay_v_d_2=0x7f14042e;

  public static final int zsdk_pay_v_d_3=0x7f14042f;

  public static final int zsdk_pay_v_d_t=0x7f140430;

  public static final int zsdk_pay_v_f_t=0x7f140431;

  public static final int zsdk_pay_v_f_v=0x7f140432;

  public static final int zsdk_pay_v_g_o=0x7f140433;

  public static final int zsdk_pay_v_l_m_t_a=0x7f140434;

  public static final int zsdk_pay_v_l_p=0x7f140435;

  public static final int zsdk_pay_v_m_c=0x7f140436;

  public static final int zsdk_pay_v_m_s=0x7f140437;

  public static final int zsdk_pay_v_m_t=0x7f140438;

  public static final int zsdk_pay_v_n_p=0x7f140439;

  public static final int zsdk_pay_v_n_p_d=0x7f14043a;

  public static final int zsdk_pay_v_n_v=0x7f14043b;

  public static final int zsdk_pay_v_o=0x7f14043c;

  public static final int zsdk_pay_v_o_b_h=0x7f14043d;

  public static final int zsdk_pay_v_o_p=0x7f14043e;

  public static final int zsdk_pay_v_p_d_t=0x7f14043f;

  public static final int zsdk_pay_v_p_p=0x7f140440;

  public static final int zsdk_pay_v_p_t_a=0x7f140441;

  public static final int zsdk_pay_v_p_t_l=0x7f140442;

  public static final int zsdk_pay_v_p_t_w=0x7f140443;

  public static final int zsdk_pay_v_p_u=0x7f140444;

  public static final int zsdk_pay_v_p_v_d=0x7f140445;

  public static final int zsdk_pay_v_s_b=0x7f140446;

  public static final int zsdk_pay_v_s_c_f=0x7f140447;

  public static final int zsdk_pay_v_s_c_m=0x7f140448;

  public static final int zsdk_pay_v_s_d=0x7f140449;

  public static final int zsdk_pay_v_s_f_d=0x7f14044a;

  public static final int zsdk_pay_v_s_m=0x7f14044b;

  public static final int zsdk_pay_v_s_m_z=0x7f14044c;

  public static final int zsdk_pay_v_s_n_m_l=0x7f14044d;

  public static final int zsdk_pay_v_s_n_p_l=0x7f14044e;

  public static final int zsdk_pay_v_s_n_t=0x7f14044f;

  public static final int zsdk_pay_v_s_n_t_l=0x7f140450;

  public static final int zsdk_pay_v_s_p=0x7f140451;

  public static final int zsdk_pay_v_s_r_p=0x7f140452;

  public static final int zsdk_pay_v_s_u_d=0x7f140453;

  public static final int zsdk_pay_v_s_u_d_o=0x7f140454;

  public static final int zsdk_pay_v_s_u_f=0x7f140455;

  public static final int zsdk_pay_v_s_u_f_s=0x7f140456;

  public static final int zsdk_pay_v_s_u_m=0x7f140457;

  public static final int zsdk_pay_v_s_u_m_h=0x7f140458;

  public static final int zsdk_pay_v_s_u_m_o=0x7f140459;

  public static final int zsdk_pay_v_s_u_w=0x7f14045a;

  public static final int zsdk_pay_v_s_u_w_o=0x7f14045b;

  public static final int zsdk_pay_v_s_u_y=0x7f14045c;

  public static final int zsdk_pay_v_s_u_y_o=0x7f14045d;

  public static final int zsdk_pay_v_s_w=0x7f14045e;

  public static final int zsdk_pay_v_s_y=0x7f14045f;

  public static final int zsdk_pay_v_t_f=0x7f140460;

  public static final int zsdk_pay_v_u_a=0x7f140461;

  /**
   * The private constructor keeps this constant holder from being instantiated.
   */
  private R$string() {
  }
}
