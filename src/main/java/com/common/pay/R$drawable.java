package com.common.pay;

/**
 * Drawable resource IDs, type byte 0x08. Values are inlined into callers at compile time, so each
 * ID must stay in step with the resource table shipped alongside this class. A stale value loads
 * the wrong image or throws Resources.NotFoundException.
 */
public final class R$drawable {
  /**
   * Short names are used as they stand. Nothing in this class ties a name to a particular image;
   * only the value is looked up.
   */
  public static final int a_i_l=0x7f080028;

  public static final int b_c_c=0x7f08008f;

  public static final int b_c_o=0x7f080090;

  public static final int b_c_s=0x7f080091;

  public static final int b_h=0x7f080093;

  public static final int b_l_b=0x7f080094;

  public static final int b_p_b=0x7f080095;

  public static final int b_p_p_c=0x7f080096;

  public static final int b_p_p_n=0x7f080097;

  public static final int b_p_p_s=0x7f080098;

  public static final int b_t_f=0x7f08009a;

  /**
   * Entry indexes rise with the field order but skip values, for example from 0x009a to 0x00bb.
   * The gaps belong to table entries not listed here, so a new field cannot simply take the next
   * free number.
   */
  public static final int bg_limited_time_tag=0x7f0800bb;

  public static final int bg_pay_dialog_renewal=0x7f0800be;

  public static final int bg_pay_discount=0x7f0800bf;

  public static final int bg_pay_product_item=0x7f0800c0;

  public static final int bg_pay_product_item_bottom_area_normal=0x7f0800c1;

  public static final int bg_pay_product_item_bottom_area_selected=0x7f0800c2;

  public static final int bg_pay_product_item_bottom_area_selector=0x7f0800c3;

  public static final int bg_pay_product_item_normal=0x7f0800c4;

  public static final int bg_pay_product_item_selected=0x7f0800c5;

  public static final int bg_pay_theme_10=0x7f0800c6;

  public static final int bg_pay_theme_14=0x7f0800c7;

  public static final int bg_pay_white_10=0x7f0800c8;

  public static final int bg_pay_white_12=0x7f0800c9;

  public static final int bg_retain_plan1=0x7f0800d1;

  public static final int bg_retain_plan1_pay=0x7f0800d2;

  public static final int bg_retain_plan2_background=0x7f0800d3;

  public static final int bg_retain_plan2_bottom=0x7f0800d4;

  public static final int bg_retain_plan2_button=0x7f0800d5;

  public static final int bg_retain_plan2_foreground=0x7f0800d6;

  public static final int bg_retain_plan2_line_left=0x7f0800d7;

  public static final int bg_retain_plan3_buy_btn=0x7f0800d8;

  public static final int bg_retain_plan3_center=0x7f0800d9;

  public static final int bg_retain_plan3_counter_down=0x7f0800da;

  public static final int bg_retain_plan3_sub=0x7f0800db;

  public static final int bg_sub_bt_script=0x7f0800e0;

  public static final int bg_sub_count_down=0x7f0800e1;

  public static final int bg_sub_page_content=0x7f0800e3;

  public static final int bg_sub_pay_button=0x7f0800e4;

  public static final int bg_sub_prodcut_top_script=0x7f0800e5;

  public static final int bg_sub_top=0x7f0800e6;

  public static final int bg_tag_left_blue=0x7f0800e7;

  public static final int bg_top_radius_white_20=0x7f0800eb;

  public static final int bg_vip_info_content=0x7f0800f2;

  public static final int bg_white_radius_4=0x7f080111;

  public static final int c=0x7f08011d;

  public static final int divider_sub_pay_chanel=0x7f080126;

  public static final int drawble_pay_discount_left=0x7f080128;

  public static final int drawble_pay_discount_right=0x7f080129;

  public static final int g_c_b_b=0x7f08012f;

  public static final int i_a_r_c=0x7f080137;

  public static final int i_b_b=0x7f080138;

  public static final int i_b_c=0x7f080139;

  public static final int i_b_k=0x7f08013a;

  public static final int i_c=0x7f08013b;

  public static final int i_c_c=0x7f08013c;

  public static final int i_c_d=0x7f08013d;

  public static final int i_c_h=0x7f08013e;

  public static final int i_c_i=0x7f08013f;

  public static final int i_c_u=0x7f080140;

  public static final int i_d_c=0x7f080141;

  public static final int i_l_b=0x7f080142;

  public static final int i_n=0x7f080143;

  public static final int i_p=0x7f080144;

  public static final int i_p_l=0x7f080145;

  public static final int i_p_m=0x7f080146;

  public static final int i_p_s_c=0x7f080147;

  public static final int i_s=0x7f080148;

  public static final int i_u_h_i=0x7f080149;

  public static final int ic_bottom_protocol_normal=0x7f080150;

  public static final int ic_bottom_protocol_selected=0x7f080151;

  public static final int ic_pay_arrow_right=0x7f080183;

  public static final int ic_pay_back_black=0x7f080184;

  public static final int ic_pay_close=0x7f080185;

  public static final int ic_pay_discount_check=0x7f080186;

  public static final int ic_pay_help=0x7f080187;

  public static final int ic_pay_img_top_bg=0x7f080188;

  public static final int ic_pay_msg_empty=0x7f080189;

  public static final int ic_pay_msg_next_grey=0x7f08018a;

  public static final int ic_pay_msg_ring=0x7f08018b;

  public static final int ic_pay_no_network=0x7f08018c;

  public static final int ic_pay_user_head_img=0x7f08018d;

  public static final int ic_pay_vip_feature_1=0x7f08018e;

  public static final int ic_pay_vip_feature_2=0x7f08018f;

  public static final int ic_pay_vip_feature_3=0x7f080190;

  public static final int ic_pay_vip_feature_4=0x7f080191;

  public static final int ic_pay_vip_feature_5=0x7f080192;

  public static final int ic_pay_vip_feature_6=0x7f080193;

  public static final int ic_retain_plan1_benefit=0x7f0801a9;

  public static final int ic_retain_plan1_check_box=0x7f0801aa;

  public static final int ic_retain_plan1_check_box_selected=0x7f0801ab;

  public static final int ic_retain_plan1_check_box_unselected=0x7f0801ac;

  public static final int ic_retain_plan1_header=0x7f0801ad;

  public static final int ic_retain_plan1_vip=0x7f0801ae;

  public static final int ic_retain_plan2_close=0x7f0801af;

  public static final int ic_retain_plan2_coupon_bg=0x7f0801b0;

  public static final int ic_retain_plan2_custom=0x7f0801b1;

  public static final int ic_retain_plan2_diamond=0x7f0801b2;

  public static final int ic_retain_plan2_edge_shot=0x7f0801b3;

  public static final int ic_retain_plan2_photo_watermark=0x7f0801b4;

  public static final int ic_retain_plan2_video_watermark=0x7f0801b5;

  public static final int ic_retain_plan3_close_dialog=0x7f0801b6;

  public static final int ic_retain_plan3_discount=0x7f0801b7;

  public static final int ic_retain_plan3_gift_dialog=0x7f0801b8;

  public static final int ic_retain_plan3_ticket_left=0x7f0801b9;

  public static final int ic_retain_plan3_ticket_right=0x7f0801ba;

  public static final int ic_sub_page_close=0x7f0801bf;

  public static final int ic_sub_page_star=0x7f0801c0;

  public static final int ic_sub_user_good_1=0x7f0801c1;

  public static final int ic_sub_user_good_2=0x7f0801c2;

  public static final int ic_sub_user_good_3=0x7f0801c3;

  public static final int ic_sub_user_good_4=0x7f0801c4;

  public static final int ic_sub_user_good_5=0x7f0801c5;

  public static final int ic_vip_info_right_arrow=0x7f0801cb;

  public static final int icon_pay_chanel_selected=0x7f0801e9;

  public static final int icon_pay_chanel_unselect=0x7f0801ea;

  public static final int icon_pay_dialog_bg_10=0x7f0801eb;

  public static final int icon_pay_vip_flag=0x7f0801ec;

  public static final int icon_wx_pay=0x7f08020a;

  public static final int icon_zfb_pay=0x7f08020b;

  public static final int img_pay_success=0x7f080223;

  public static final int img_sub_vip_compare=0x7f08022f;

  public static final int img_vip_feature_tag=0x7f080231;

  public static final int p_c_b_b=0x7f080284;

  public static final int p_d_a_r_b=0x7f080285;

  public static final int p_i_b_b=0x7f080286;

  public static final int p_i_n_e=0x7f080287;

  public static final int selector_sub_pay_chanel=0x7f0802a5;

  public static final int shape_bg_msg_item=0x7f0802a9;

  public static final int shape_radius_max_fc3f48=0x7f0802ba;

  public static final int shape_vp2_danmaku_bg=0x7f0802c6;

  public static final int sub_bottom_protocol_selector=0x7f0802cb;

  public static final int v_u_d=0x7f0802ef;

  /**
   * The private constructor keeps this constant holder from being instantiated.
   */
  private R$drawable() {
  }
}
