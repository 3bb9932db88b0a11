package com.common.pay;

/**
 * Font resource IDs, type byte 0x09. Load them with ResourcesCompat.getFont, or with
 * Resources.getFont from API 26.
 */
public final class R$font {
  public static final int alibaba_puhuiti_extrabold=0x7f090000;

  public static final int alimama_shuheiti_bold=0x7f090001;

  private R$font() {
  }
}
