package com.lanrelor.resource;

/**
 * Each field is a compile-time constant, so code that uses one keeps its own copy of the number.
 * Changing a value here without rebuilding that code leaves it on the old number.
 */
public final class R$style {
    public static final int ActionButton = 2131361801;
    public static final int ActionButtonText = 2131361802;
    /**
     * Fields are ordered by name, not by value: ActionButtonText_Cancel is 2131361804, while
     * ActionButtonText_Done, declared after it, is 2131361803.
     */
    public static final int ActionButtonText_Cancel = 2131361804;
    public static final int ActionButtonText_Done = 2131361803;
    public static final int AppBaseTheme = 2131361806;
    public static final int CustomButttonStyle = 2131361822;
    public static final int DoneCancelBar = 2131361800;
    public static final int EditText = 2131361820;
    public static final int FontCheckbox = 2131361821;
    public static final int LeftButton = 2131361813;
    public static final int ListItem = 2131361818;
    public static final int ListItem_Arrow = 2131361819;
    public static final int ListSpinner = 2131361812;
    public static final int ListSubtitleText = 2131361810;
    public static final int LoginButton = 2131361815;
    public static final int LoginButton_Submit = 2131361816;
    public static final int LogoutButton = 2131361817;
    public static final int NumberProgressBar_Beauty_Red = 2131361794;
    public static final int NumberProgressBar_Default = 2131361792;
    public static final int NumberProgressBar_Funny_Orange = 2131361798;
    public static final int NumberProgressBar_Grace_Yellow = 2131361797;
    public static final int NumberProgressBar_Passing_Green = 2131361793;
    public static final int NumberProgressBar_Relax_Blue = 2131361796;
    public static final int NumberProgressBar_Twinkle_Night = 2131361799;
    public static final int NumberProgressBar_Warning_Red = 2131361795;
    public static final int PhotoDialog = 2131361808;
    public static final int ResAppBase = 2131361805;
    public static final int RightButton = 2131361814;
    public static final int Spinner = 2131361811;
    public static final int SubtitleText = 2131361809;
    public static final int loading_dialog = 2131361807;
}
