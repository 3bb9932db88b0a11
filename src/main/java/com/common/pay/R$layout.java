package com.common.pay;

/**
 * Layout resource IDs, type byte 0x0d, passed to LayoutInflater.inflate or setContentView. For
 * example, 0x7f0d002a is entry 0x002a, which is 42.
 */
public final class R$layout {
  public static final int activity_noti_permission=0x7f0d002a;

  public static final int activity_pay_vip_user_info=0x7f0d002b;

  public static final int activity_sub_manager=0x7f0d0033;

  public static final int activity_sub_multi_productes_layout=0x7f0d0034;

  public static final int activity_sub_renewal_manager=0x7f0d0035;

  public static final int ai_dialog=0x7f0d003e;

  public static final int dialog_feedback=0x7f0d005a;

  public static final int dialog_loading_progress=0x7f0d005e;

  public static final int dialog_logout_layout=0x7f0d0061;

  public static final int dialog_pay_auto_renewal_notice=0x7f0d0066;

  public static final int dialog_pay_success=0x7f0d0067;

  public static final int dialog_renewal_protocol=0x7f0d006c;

  public static final int dialog_retain_plan_1=0x7f0d006d;

  public static final int dialog_retain_plan_2=0x7f0d006e;

  public static final int dialog_retain_plan_3=0x7f0d006f;

  public static final int dialog_subsuccess_bind_login=0x7f0d0071;

  public static final int dialog_top_important_notice=0x7f0d0073;

  public static final int fragment_msg_detail=0x7f0d007b;

  public static final int fragment_msg_list=0x7f0d007c;

  public static final int fragment_sub_multi_products_layout=0x7f0d0085;

  public static final int item_message_top=0x7f0d0095;

  public static final int item_message_tx=0x7f0d0096;

  public static final int item_sub_multi_review=0x7f0d00ac;

  public static final int item_sub_multi_vip_feature=0x7f0d00ad;

  public static final int item_sub_page_good_layout=0x7f0d00ae;

  public static final int item_sub_page_vip_feature_layout=0x7f0d00af;

  public static final int item_vp2_sub_banner=0x7f0d00b3;

  public static final int layout_banner_view=0x7f0d00b6;

  public static final int layout_pay_success=0x7f0d00c7;

  public static final int layout_sub_banner_item=0x7f0d00cf;

  public static final int layout_sub_product_item=0x7f0d00d0;

  public static final int pay_dialog_sub_renewal=0x7f0d0124;

  public static final int pay_layout_confirm_dialog=0x7f0d0125;

  public static final int pay_layout_empty=0x7f0d0126;

  public static final int pay_layout_no_sub=0x7f0d0127;

  public static final int pay_toolbar_layout=0x7f0d0130;

  /**
   * The private constructor keeps this constant holder from being instantiated.
   */
  private R$layout() {
  }
}
