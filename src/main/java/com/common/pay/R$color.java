package com.common.pay;

/**
 * Color resource IDs. Each field is a compile-time constant, so Java copies its value into every
 * caller. Changing one here without recompiling the callers leaves them using the old ID.
 */
public final class R$color {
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

  public static final int white=0x7f060435;

  /**
   * The private constructor keeps this constant holder from being instantiated.
   */
  private R$color() {
  }
}
