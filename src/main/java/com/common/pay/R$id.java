package com.common.pay;

/**
 * View IDs, type byte 0x0a. findViewById returns null when the current hierarchy has no view with
 * the ID, so a field here does not mean every layout contains that view.
 */
public final class R$id {
  /**
   * Because these fields are final, they can serve as switch case labels. If they became
   * non-final, such switches would stop compiling.
   */
  public static final int ai_container=0x7f0a0053;

  public static final int ai_empty_img=0x7f0a0054;

  public static final int ai_empty_txt=0x7f0a0055;

  public static final int ai_msg_content=0x7f0a0056;

  public static final int ai_msg_time=0x7f0a0057;

  public static final int ai_msg_title=0x7f0a0058;

  public static final int ai_rv=0x7f0a0059;

  /**
   * One ID can be shared by views in several layouts. A lookup searches only the hierarchy it is
   * called on and returns the first match, so reuse clashes only within one hierarchy.
   */
  public static final int back=0x7f0a008f;

  public static final int baseView=0x7f0a0093;

  /**
   * This field sits after baseView but holds the lower index 0x0091, against 0x0093. Order in the
   * file means nothing; only the value counts.
   */
  public static final int bannerItemIv=0x7f0a0091;

  public static final int btn_go_on=0x7f0a00c2;

  public static final int cancel_btn=0x7f0a00da;

  public static final int card_bottom_container=0x7f0a00de;

  public static final int card_container=0x7f0a00df;

  public static final int card_top_container=0x7f0a00e0;

  public static final int clEmpty=0x7f0a00f1;

  public static final int clNetError=0x7f0a00f2;

  public static final int confirm=0x7f0a0109;

  public static final int confirm_btn=0x7f0a010b;

  public static final int confirm_cancel_btn=0x7f0a010d;

  public static final int confirm_message=0x7f0a010e;

  public static final int confirm_ok_btn=0x7f0a010f;

  public static final int constraint_discount=0x7f0a0111;

  public static final int container=0x7f0a0114;

  public static final int content=0x7f0a0115;

  public static final int content_bg=0x7f0a011b;

  public static final int countdownTimer=0x7f0a0129;

  public static final int crown_center=0x7f0a012d;

  public static final int cvContainer=0x7f0a0135;

  public static final int dialogMessage=0x7f0a0150;

  public static final int dialogTitle=0x7f0a0151;

  public static final int dialog_msg=0x7f0a0155;

  public static final int dialog_open_notification=0x7f0a0156;

  public static final int dialog_title=0x7f0a0157;

  public static final int divider=0x7f0a0161;

  public static final int gl_coupon_right=0x7f0a01b1;

  public static final int group_countdown=0x7f0a01bc;

  public static final int guideline_discount=0x7f0a01ce;

  public static final int guideline_gift=0x7f0a01cf;

  public static final int head_img=0x7f0a01d4;

  public static final int hint_text=0x7f0a01df;

  public static final int indicator_group=0x7f0a0206;

  public static final int itemSubMultiFeatureIcon=0x7f0a0214;

  public static final int itemSubMultiFeatureName=0x7f0a0215;

  public static final int itemSubMultiReviewAvatar=0x7f0a0216;

  public static final int itemSubMultiReviewDivider=0x7f0a0217;

  public static final int itemSubMultiReviewMessage=0x7f0a0218;

  public static final int itemSubMultiReviewName=0x7f0a0219;

  public static final int itemSubMultiReviewStars=0x7f0a021a;

  public static final int itemSubPageGoodIvHeader=0x7f0a021b;

  public static final int itemSubPageGoodIvStar=0x7f0a021c;

  public static final int itemSubPageGoodTvMsg=0x7f0a021d;

  public static final int itemSubPageGoodTvName=0x7f0a021e;

  public static final int itemSubVipFeatureIv=0x7f0a021f;

  public static final int itemSubVipFeatureTv=0x7f0a0220;

  public static final int ivBenefit=0x7f0a022b;

  public static final int ivHeader=0x7f0a0235;

  public static final int ivNext=0x7f0a0238;

  public static final int ivPayZfb=0x7f0a0239;

  public static final int ivRenewalTopLeft=0x7f0a023c;

  public static final int ivRenewalTopRight=0x7f0a023d;

  public static final int ivRing=0x7f0a023e;

  public static final int iv_center_bg=0x7f0a0246;

  public static final int iv_close=0x7f0a0248;

  public static final int iv_crown=0x7f0a024a;

  public static final int iv_diamond=0x7f0a024d;

  public static final int iv_empty_view=0x7f0a024f;

  public static final int iv_gift=0x7f0a0256;

  public static final int iv_net_error_view=0x7f0a025b;

  public static final int iv_sub_success=0x7f0a026d;

  public static final int iv_ticket_left=0x7f0a0272;

  public static final int iv_ticket_right=0x7f0a0273;

  public static final int layout_price=0x7f0a028b;

  public static final int ll_benefit_collage=0x7f0a02ae;

  public static final int ll_benefit_custom_style=0x7f0a02af;

  public static final int ll_benefit_photo_watermark=0x7f0a02b0;

  public static final int ll_benefit_video_watermark=0x7f0a02b1;

  public static final int ll_counterDown=0x7f0a02b4;

  public static final int message=0x7f0a02e9;

  public static final int middleSpace=0x7f0a02ec;

  public static final int msg=0x7f0a02f6;

  public static final int next_pay_price=0x7f0a032b;

  public static final int next_pay_price_label=0x7f0a032c;

  public static final int next_pay_sub_mana=0x7f0a032d;

  public static final int next_pay_sub_mana_label=0x7f0a032e;

  public static final int next_pay_time=0x7f0a032f;

  public static final int next_pay_time_label=0x7f0a0330;

  public static final int next_pay_type=0x7f0a0331;

  public static final int next_pay_type_label=0x7f0a0332;

  public static final int paySuccessContent=0x7f0a0354;

  public static final int paySuccessLine=0x7f0a0355;

  public static final int pay_fail_stub=0x7f0a0364;

  public static final int pay_no_sub=0x7f0a0366;

  public static final int pay_success_close=0x7f0a036b;

  public static final int pay_success_status=0x7f0a036c;

  public static final int pay_success_text=0x7f0a036d;

  public static final int pay_toolbar=0x7f0a036f;

  public static final int product_item=0x7f0a0398;

  public static final int protocol_area=0x7f0a03a1;

  public static final int rbAutoRenewal=0x7f0a03a7;

  public static final int rbOpenRecord=0x7f0a03ab;

  public static final int renewal_avatar=0x7f0a03bd;

  public static final int renewal_expire_date=0x7f0a03c1;

  public static final int renewal_nick_name=0x7f0a03c2;

  public static final int renewal_view_pager=0x7f0a03c6;

  public static final int renewal_vip_badge=0x7f0a03c7;

  public static final int rgRenewalPage=0x7f0a03d2;

  public static final int rvVipFeature=0x7f0a03e2;

  public static final int space_counter=0x7f0a0426;

  public static final int space_statusbar=0x7f0a0427;

  public static final int split_line=0x7f0a042d;

  public static final int status_view=0x7f0a0444;

  public static final int subBannerIv=0x7f0a0449;

  public static final int subBottomButtonArea=0x7f0a044a;

  public static final int subIvVipFeature=0x7f0a044b;

  public static final int subMultiProductsContainer=0x7f0a044c;

  public static final int subStatusView=0x7f0a044d;

  public static final int subTopLav=0x7f0a044f;

  public static final int subTopLine=0x7f0a0450;

  public static final int sub_back=0x7f0a0451;

  public static final int sub_back_countDown=0x7f0a0452;

  public static final int sub_bt_pay=0x7f0a0453;

  public static final int sub_bt_pay_script=0x7f0a0454;

  public static final int sub_cancel=0x7f0a0455;

  public static final int sub_canceled=0x7f0a0456;

  public static final int sub_confirm=0x7f0a0459;

  public static final int sub_countDown=0x7f0a045a;

  public static final int sub_describe=0x7f0a045b;

  public static final int sub_item_box=0x7f0a0461;

  public static final int sub_manager_content=0x7f0a0463;

  public static final int sub_manager_empty=0x7f0a0464;

  public static final int sub_name=0x7f0a0465;

  public static final int sub_price=0x7f0a0468;

  public static final int sub_price_new=0x7f0a0469;

  public static final int sub_price_new_container=0x7f0a046a;

  public static final int sub_price_new_label=0x7f0a046b;

  public static final int sub_price_new_pre=0x7f0a046c;

  public static final int sub_price_new_unit=0x7f0a046d;

  public static final int sub_recyclerView=0x7f0a046e;

  public static final int sub_renewal_check_box=0x7f0a046f;

  public static final int sub_script=0x7f0a0472;

  public static final int time=0x7f0a04a1;

  public static final int tips=0x7f0a04a9;

  public static final int title=0x7f0a04aa;

  public static final int title_bar=0x7f0a04b0;

  public static final int title_bar_back=0x7f0a04b1;

  public static final int title_bar_btn=0x7f0a04b2;

  public static final int title_bar_title=0x7f0a04b3;

  public static final int title_right_btn_container=0x7f0a04b5;

  public static final int toolbar=0x7f0a04b9;

  public static final int toolbar_top_view=0x7f0a04bb;

  public static final int top_contact_us_ll=0x7f0a04c7;

  public static final int top_contact_us_tv=0x7f0a04c8;

  public static final int tvDetail=0x7f0a04d7;

  public static final int tvPayZfb=0x7f0a04e6;

  public static final int tvPrice=0x7f0a04eb;

  public static final int tvRemaining=0x7f0a04ec;

  public static final int tvTitle=0x7f0a04ef;

  public static final int tv_benefit_collage=0x7f0a04fe;

  public static final int tv_buy=0x7f0a0503;

  public static final int tv_cancel=0x7f0a0504;

  public static final int tv_colon1=0x7f0a0506;

  public static final int tv_colon2=0x7f0a0507;

  public static final int tv_confirm=0x7f0a0509;

  public static final int tv_congrats=0x7f0a050a;

  public static final int tv_countdown_label=0x7f0a050e;

  public static final int tv_counter_colon1=0x7f0a050f;

  public static final int tv_counter_colon2=0x7f0a0510;

  public static final int tv_counter_hh=0x7f0a0511;

  public static final int tv_counter_mm=0x7f0a0512;

  public static final int tv_counter_ss=0x7f0a0513;

  public static final int tv_counter_title=0x7f0a0514;

  public static final int tv_custom_style=0x7f0a0515;

  public static final int tv_discount_name=0x7f0a0520;

  public static final int tv_discount_price=0x7f0a0521;

  public static final int tv_empty_view=0x7f0a0524;

  public static final int tv_logout_info=0x7f0a0535;

  public static final int tv_net_error_view=0x7f0a0547;

  public static final int tv_original_price_new=0x7f0a054b;

  public static final int tv_perm_title=0x7f0a054f;

  public static final int tv_photo_watermark=0x7f0a0555;

  public static final int tv_protocol=0x7f0a0559;

  public static final int tv_sub_title=0x7f0a056c;

  public static final int tv_timer_hour=0x7f0a0573;

  public static final int tv_timer_min=0x7f0a0574;

  public static final int tv_timer_sec=0x7f0a0575;

  public static final int tv_title=0x7f0a0576;

  public static final int tv_video_watermark=0x7f0a0578;

  public static final int username=0x7f0a05bf;

  public static final int view_dotted_line=0x7f0a05c8;

  public static final int view_line_left=0x7f0a05ca;

  public static final int view_line_right=0x7f0a05cb;

  public static final int view_pager=0x7f0a05ce;

  public static final int vipInfoExpireDate=0x7f0a05dd;

  public static final int vipInfoGoodIndicator=0x7f0a05de;

  public static final int vipInfoIvBack=0x7f0a05df;

  public static final int vipInfoIvHeader=0x7f0a05e0;

  public static final int vipInfoIvLogo=0x7f0a05e1;

  public static final int vipInfoIvTopBg=0x7f0a05e2;

  public static final int vipInfoName=0x7f0a05e3;

  public static final int vipInfoRvVipFeature=0x7f0a05e4;

  public static final int vipInfoStatusBar=0x7f0a05e5;

  public static final int vipInfoToolbar=0x7f0a05e6;

  public static final int vipInfoTvRenewalManager=0x7f0a05e7;

  public static final int vipInfoVp2Good=0x7f0a05e8;

  public static final int vip_desc=0x7f0a05ef;

  /**
   * The private constructor keeps this constant holder from being instantiated.
   */
  private R$id() {
  }
}
