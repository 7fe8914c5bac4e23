package android.support.compat;

public final class R {

    public static final class attr {
        public static final int alpha = 2130903086;
        public static final int font = 2130903276;
        public static final int fontProviderAuthority = 2130903278;
        public static final int fontProviderCerts = 2130903279;
        public static final int fontProviderFetchStrategy = 2130903280;
        public static final int fontProviderFetchTimeout = 2130903281;
        public static final int fontProviderPackage = 2130903282;
        public static final int fontProviderQuery = 2130903283;
        public static final int fontStyle = 2130903284;
        public static final int fontVariationSettings = 2130903285;
        public static final int fontWeight = 2130903286;
        public static final int ttcIndex = 2130903622;
    }

    public static final class id {
        public static final int action_container = 2131230738;
        public static final int action_divider = 2131230740;
        public static final int action_image = 2131230741;
        public static final int action_text = 2131230747;
        public static final int actions = 2131230748;
        public static final int async = 2131230754;
        public static final int blocking = 2131230758;
        public static final int chronometer = 2131230767;
        public static final int forever = 2131230800;
        public static final int icon = 2131230809;
        public static final int icon_group = 2131230811;
        public static final int info = 2131230814;
        public static final int italic = 2131230816;
        public static final int line1 = 2131230821;
        public static final int line3 = 2131230822;
        public static final int normal = 2131230844;
        public static final int notification_background = 2131230845;
        public static final int notification_main_column = 2131230846;
        public static final int notification_main_column_container = 2131230847;
        public static final int right_icon = 2131230861;
        public static final int right_side = 2131230862;
        public static final int tag_transition_group = 2131230913;
        public static final int tag_unhandled_key_event_manager = 2131230914;
        public static final int tag_unhandled_key_listeners = 2131230915;
        public static final int text = 2131230916;
        public static final int text2 = 2131230917;
        public static final int time = 2131230925;
        public static final int title = 2131230926;
    }

    public static final class styleable {
        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int[] ColorStateListItem = new int[]{16843173, 16843551, 2130903086};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903276, 2130903284, 2130903285, 2130903286, 2130903622};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = new int[]{2130903278, 2130903279, 2130903280, 2130903281, 2130903282, 2130903283};
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int[] GradientColorItem = new int[]{16843173, 16844052};
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;
        public static final int[] GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    }
}
