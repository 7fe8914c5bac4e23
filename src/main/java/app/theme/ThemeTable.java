/*
 * Holds static lookup tables of theme colors, alpha values and drawable resource IDs, plus named
 * indexes into them. A caller picks a row by theme index, then a column by one of the drawable
 * index constants, for example themeDrawables[0][addressBarIndex] yields
 * R.drawable.addressbar_background. Every field is static and not final, so any code can reassign
 * it at run time.
 */
package app.theme;

import xbr.marcelo.appsparalelo.R;

public final class ThemeTable {
    // Color constants
    private static int colorWhite = 0xFFFFFFFF;
    /**
     * Values are ARGB ints, and the leading 0xFF makes each color fully opaque.
     */
    private static int colorBlack = 0xFF000000;
    private static int colorDarkGray = 0xFF3A3A3A;
    private static int colorLightGray = 0xFFF3F3F3;
    private static int colorDarkerGray = 0xFF303030;
    private static int colorOffWhite = 0xFFF0F0F0;
    /**
     * Same value as colorBlack, just as colorSlateAlt repeats colorSlate, so the rows can differ
     * only in name.
     */
    private static int colorBlackOpaque = 0xFF000000;
    private static int colorCharcoal = 0xFF101010;
    private static int colorSlate = 0xFF202020;
    private static int colorSnow = 0xFFFAFAFA;
    private static int colorSlateAlt = 0xFF202020;

    // Theme index constants
    public static int themeLight = 0;
    public static int themeDark = 1;
    public static int themeNight = 2;
    public static int themeAmoled = 3;
    public static int themeCustom = 4;

    /**
     * defaultTheme and defaultMode both start at 0, the first row of each table.
     */
    public static int defaultTheme = themeLight;

    // Column indexes into the rows of themeDrawables
    public static int tabBackgroundIndex = 0;
    public static int menuIndex = 1;
    public static int addressBarIndex = 2;
    public static int settingsIndex = 3;
    public static int buttonIndex = 4;
    public static int shadowIndex = 5;
    public static int roundAddressBarIndex = 6;
    public static int comboBoxEffectIndex = 7;
    public static int borderIndex = 8;
    /**
     * Despite its name this is a column index too: column 9 holds the pressed_effect_solid
     * drawables.
     */
    public static int defaultStyle = 9;
    public static int defaultMode = themeLight;

    /**
     * Three rows of five colors, at indexes 0 to 2; no row exists at index 3 or 4.
     */
    public static int[][] themeColors = {
            // Light:
            {colorWhite, colorSnow, colorDarkGray, colorDarkerGray, colorOffWhite},
            // Dark night:
            {colorBlackOpaque, colorBlack, colorLightGray, colorOffWhite, colorSlate},
            // Dark:
            {colorCharcoal, colorSlateAlt, colorLightGray, colorOffWhite, colorSlate},
    };

    /**
     * One alpha per row index, between 0 and 1; index 0 gives 0.7, the others 1.0.
     */
    public static float[] themeAlphas = {
            0.7f,
            1.0f,
            1.0f,
    };

    /**
     * Each row needs ten entries in the order of the index constants above, so adding a column
     * means extending every row.
     */
    public static int[][] themeDrawables = {
            // Light:
            {
                    R.drawable.rectangle_tab_background,
                    R.drawable.rectangle_menu,
                    R.drawable.addressbar_background,
                    R.drawable.rectangle_settings,
                    R.drawable.button_gray,
                    R.drawable.shadow,
                    R.drawable.round_adressbar,
                    R.drawable.pressed_effect_combobox,
                    R.drawable.border,
                    R.drawable.pressed_effect_solid,
            },
            // Dark night:
            {
                    R.drawable.rectangle_tab_background_darknight,
                    R.drawable.rectangle_menu_darknight,
                    R.drawable.addressbar_background_darknight,
                    R.drawable.rectangle_settings_darknight,
                    R.drawable.pressed_effect_ripple_transparent,
                    R.drawable.shadow_darknight,
                    R.drawable.round_adressbar_dark,
                    R.drawable.pressed_effect_combobox_dark,
                    R.drawable.border_transparent,
                    R.drawable.pressed_effect_solid_dark,
            },
            // Dark:
            {
                    R.drawable.rectangle_tab_background_dark,
                    R.drawable.rectangle_menu_dark,
                    R.drawable.addressbar_background_dark,
                    R.drawable.rectangle_settings_dark,
                    R.drawable.pressed_effect_ripple_transparent,
                    R.drawable.shadow_dark,
                    R.drawable.round_adressbar_dark,
                    R.drawable.pressed_effect_combobox_dark,
                    R.drawable.border_transparent,
                    R.drawable.pressed_effect_solid_dark,
            },
    };

}
