package com.common.pay;

public final class R {

    private R() {}

    public static final class anim {
      public static final int ai_dialog_slide_down=0x7f01000c;

      public static final int ai_dialog_slide_up=0x7f01000d;

      public static final int ai_dialog_zoom_in=0x7f01000e;

      public static final int ai_dialog_zoom_out=0x7f01000f;

      public static final int slide_in_top=0x7f010048;

      public static final int slide_out_top=0x7f010049;

        private anim() {
        }
    }

    public static final class color {
      /**
       * Every value has the layout 0x7f package byte, 0x06 type byte, then a 16-bit entry index. For
       * example, 0x7f0603d4 is entry 0x03d4, which is 980.
       */
      public static final int black=0x7f060022;

      public static final int colorTranslate=0x7f060038;

      /**
       * The hex digits in a name are only a label. The field holds an ID, and the actual color comes
       * from the resource table at runtime.
       */
      public static final int color_0057FF=0x7f06003a;

      public static final int color_00E3F9=0x7f06003f;

      public static final int color_080A0D=0x7f060043;

      public static final int color_23232B=0x7f060047;

      public static final int color_23232C=0x7f060048;

      public static final int color_2E76FD=0x7f060051;

      public static final int color_3967FD=0x7f06005a;

      public static final int color_3B6CFD=0x7f06005e;

      public static final int color_3E7D7D=0x7f060062;

      public static final int color_3F3F3F=0x7f060063;

      public static final int color_4D000000=0x7f060066;

      public static final int color_4E4E47=0x7f060067;

      public static final int color_50_black=0x7f060068;

      public static final int color_50_write=0x7f060069;

      public static final int color_535353=0x7f06006a;

      public static final int color_585858=0x7f06006c;

      public static final int color_5F82FE=0x7f06006f;

      public static final int color_60_333333=0x7f060070;

      public static final int color_60_write=0x7f060071;

      public static final int color_66FE621D=0x7f060075;

      public static final int color_757474=0x7f060079;

      public static final int color_90_write=0x7f060081;

      public static final int color_9A9A9D=0x7f060087;

      public static final int color_A6A6A6=0x7f06008b;

      public static final int color_ACA9A4=0x7f06008c;

      public static final int color_CB8908=0x7f060095;

      public static final int color_DFDFDF=0x7f06009c;

      public static final int color_E0E0E0=0x7f06009e;

      public static final int color_E4030B=0x7f06009f;

      public static final int color_E4E7EB=0x7f0600a1;

      public static final int color_F2F6FF=0x7f0600ad;

      public static final int color_F4F6FA=0x7f0600b1;

      public static final int color_FC4322=0x7f0600b6;

      public static final int color_FDE1B0=0x7f0600ba;

      public static final int color_FF4C49=0x7f0600c8;

      public static final int color_FF5A00=0x7f0600cb;

      public static final int color_FF7A00=0x7f0600cf;

      public static final int color_FFB3B3B3=0x7f0600d5;

      public static final int color_FFBF6C=0x7f0600d6;

      public static final int color_FFD04B=0x7f0600d9;

      public static final int color_FFEFDC=0x7f0600e5;

      public static final int color_FFF1E4=0x7f0600e7;

      public static final int color_FFFE4224=0x7f0600f1;

      public static final int color_FFFE621D=0x7f0600f2;

      public static final int color_desc_text=0x7f060106;

      public static final int color_ffd04b=0x7f060108;

      public static final int color_price=0x7f060114;

      public static final int color_ua=0x7f06011a;

      public static final int pay_auto_renewal_bg_gradient=0x7f0603d4;

      public static final int pay_color_33FFFFFF=0x7f0603d5;

      public static final int pay_color_464749=0x7f0603d6;

      public static final int pay_color_60_black=0x7f0603d7;

      public static final int pay_color_777777=0x7f0603d8;

      public static final int pay_color_8A8A8A=0x7f0603d9;

      public static final int pay_color_E4EEFF=0x7f0603da;

      public static final int pay_color_FE621D=0x7f0603db;

      public static final int pay_color_FFEEE7=0x7f0603dc;

      public static final int pay_color_black=0x7f0603dd;

      public static final int pay_color_btn=0x7f0603de;

      public static final int pay_color_desc_text=0x7f0603df;

      public static final int pay_color_manage_btn_text=0x7f0603e0;

      public static final int pay_color_manage_text=0x7f0603e1;

      public static final int pay_color_price=0x7f0603e2;

      public static final int pay_color_status_bar=0x7f0603e5;

      public static final int pay_color_tool_bar=0x7f0603e6;

      public static final int pay_color_translate=0x7f0603e7;

      public static final int pay_color_white=0x7f0603e8;

      public static final int product_bottom_timer_text_color_selector=0x7f0603f7;

      public static final int product_desc_color_selector=0x7f0603f8;

      public static final int product_price_color_selector=0x7f0603f9;

      public static final int product_top_text_color_selector=0x7f0603fa;

      public static final int ua_privacy_link=0x7f060434;

      public static final int white=0x7f060435;

      /**
       * The private constructor keeps this constant holder from being instantiated.
       */

        private color() {
        }
    }

    public static final class dimen {
      /**
       * A number in a name is only a label. The real size lives in the resource table and can differ
       * per configuration.
       */
      public static final int app_dimen_10=0x7f070054;

      public static final int app_dimen_11=0x7f070057;

      public static final int app_dimen_7=0x7f07008f;

      public static final int dimen_12=0x7f0700d1;

      public static final int dimen_8=0x7f0700d2;

      public static final int dp_44=0x7f0700d7;

      public static final int dp_48=0x7f0700d8;

      public static final int pay_dimen_14=0x7f070368;

      public static final int pay_dimen_16=0x7f070369;

      public static final int pay_dimen_18=0x7f07036a;

      public static final int pay_dimen_19=0x7f07036b;

      public static final int pay_dimen_23=0x7f07036c;

      public static final int pay_dimen_39=0x7f07036d;

      public static final int pay_dimen_4=0x7f07036e;

      public static final int pay_dp_1=0x7f07036f;

      public static final int pay_dp_10=0x7f070370;

      public static final int pay_dp_100=0x7f070371;

      public static final int pay_dp_104=0x7f070372;

      public static final int pay_dp_108=0x7f070373;

      public static final int pay_dp_11=0x7f070374;

      public static final int pay_dp_118=0x7f070375;

      public static final int pay_dp_12=0x7f070376;

      public static final int pay_dp_13=0x7f070377;

      public static final int pay_dp_130=0x7f070378;

      public static final int pay_dp_14=0x7f070379;

      public static final int pay_dp_150=0x7f07037a;

      public static final int pay_dp_16=0x7f07037b;

      public static final int pay_dp_17=0x7f07037c;

      public static final int pay_dp_18=0x7f07037d;

      public static final int pay_dp_1_5=0x7f07037e;

      public static final int pay_dp_2=0x7f07037f;

      public static final int pay_dp_20=0x7f070380;

      public static final int pay_dp_22=0x7f070381;

      public static final int pay_dp_24=0x7f070382;

      public static final int pay_dp_26=0x7f070383;

      public static final int pay_dp_264=0x7f070384;

      public static final int pay_dp_27=0x7f070385;

      public static final int pay_dp_270=0x7f070386;

      public static final int pay_dp_28=0x7f070387;

      public static final int pay_dp_3=0x7f070388;

      public static final int pay_dp_30=0x7f070389;

      public static final int pay_dp_31=0x7f07038a;

      public static final int pay_dp_32=0x7f07038b;

      public static final int pay_dp_34=0x7f07038c;

      public static final int pay_dp_36=0x7f07038d;

      public static final int pay_dp_4=0x7f07038e;

      public static final int pay_dp_40=0x7f07038f;

      public static final int pay_dp_46=0x7f070390;

      public static final int pay_dp_48=0x7f070391;

      public static final int pay_dp_5=0x7f070392;

      public static final int pay_dp_51=0x7f070393;

      public static final int pay_dp_56=0x7f070394;

      public static final int pay_dp_6=0x7f070395;

      public static final int pay_dp_70=0x7f070396;

      public static final int pay_dp_73=0x7f070397;

      public static final int pay_dp_8=0x7f070398;

      public static final int product_item_price_margin_bottom=0x7f07040b;

      public static final int product_item_price_margin_top=0x7f07040c;

      /**
       * The private constructor keeps this constant holder from being instantiated.
       */

        private dimen() {
        }
    }

    public static final class drawable {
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

        private drawable() {
        }
    }

    public static final class font {
      public static final int alibaba_puhuiti_extrabold=0x7f090000;

      public static final int alimama_shuheiti_bold=0x7f090001;

        private font() {
        }
    }

    public static final class id {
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

        private id() {
        }
    }

    public static final class layout {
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

        private layout() {
        }
    }

    public static final class string {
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

      public static final int str_exit=0x7f1401c8;

      public static final int str_keep_editing=0x7f1401d9;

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

      public static final int str_puzzle_column_one=0x7f140240;

      public static final int str_puzzle_column_three=0x7f140241;

      public static final int str_puzzle_column_two=0x7f140242;

      public static final int str_puzzle_report=0x7f140257;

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

      public static final int zsdk_app_save_success=0x7f1403be;

      public static final int zsdk_app_w_p_p_u=0x7f1403ff;

      public static final int zsdk_app_w_u_a_u=0x7f140408;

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

        private string() {
        }
    }

    public static final class style {
      public static final int BottomSheetDialog=0x7f150125;

      public static final int CommonDialogAnim=0x7f15012c;

      public static final int CustomLoginWarnDialogStyle=0x7f15012e;

      public static final int CustomSubStyle=0x7f15012f;

      public static final int DialogAnim=0x7f150130;

      public static final int DialogTheme=0x7f150132;

      public static final int FullScreenDialog=0x7f150133;

      public static final int HWLoginPageStyle=0x7f150135;

      public static final int HonorLoginPageStyle=0x7f150137;

      public static final int ImportantNoticeDialogAnimation=0x7f150139;

      public static final int LoginParentStyle=0x7f15013b;

      public static final int PayCustomDialog=0x7f150156;

      public static final int SubSuccessBindLoginDialogStyle=0x7f1501bf;

      public static final int Theme_CustomDialog=0x7f150254;

      public static final int Theme_VideoRing=0x7f1502aa;

      public static final int TopSlideImportantNoticeDialogStyle=0x7f15031b;

      public static final int TranslateTheme=0x7f15031c;

      public static final int bottomSheetStyleWrapper=0x7f1504a5;

      public static final int circle=0x7f1504a8;

      public static final int dialogStyle=0x7f1504ab;

      public static final int roundedCornerStyle=0x7f1504b1;

      public static final int show_bottom_in_out=0x7f1504b2;

      /**
       * The private constructor keeps this constant holder from being instantiated.
       */

        private style() {
        }
    }
}
