package com.common.pay;

/**
 * Animation resource IDs, type byte 0x01. Each value is a key into the packaged resource table and
 * is inlined into callers at compile time.
 */
public final class R$anim {
  public static final int ai_dialog_slide_down=0x7f01000c;

  public static final int ai_dialog_slide_up=0x7f01000d;

  public static final int ai_dialog_zoom_in=0x7f01000e;

  public static final int ai_dialog_zoom_out=0x7f01000f;

  public static final int slide_in_top=0x7f010048;

  public static final int slide_out_top=0x7f010049;

  private R$anim() {
  }
}
