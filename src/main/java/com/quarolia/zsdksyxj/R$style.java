package com.quarolia.zsdksyxj;

/**
 * Style and theme resource IDs. Like the other R classes, these values are inlined into callers at
 * compile time and must equal the IDs the resource compiler assigned.
 */
public final class R$style {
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
    private R$style() {
    }
}
