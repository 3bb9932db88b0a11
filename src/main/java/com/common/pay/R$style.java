package com.common.pay;

/**
 * Style and theme resource IDs, type byte 0x15. They are passed where a theme or style ID is
 * expected, such as a Dialog constructor or setTheme.
 */
public final class R$style {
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
  private R$style() {
  }
}
