package com.alritra.gamesdk;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int font = 2130903184;
        public static final int fontProviderAuthority = 2130903186;
        public static final int fontProviderCerts = 2130903187;
        public static final int fontProviderFetchStrategy = 2130903188;
        public static final int fontProviderFetchTimeout = 2130903189;
        public static final int fontProviderPackage = 2130903190;
        public static final int fontProviderQuery = 2130903191;
        public static final int fontStyle = 2130903192;
        public static final int fontWeight = 2130903194;

        private attr() {
        }

    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;

        private bool() {
        }

    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034222;
        public static final int notification_icon_bg_color = 2131034223;
        public static final int notification_material_background_media_default_color = 2131034224;
        public static final int primary_text_default_material_dark = 2131034229;
        public static final int ripple_material_light = 2131034234;
        public static final int secondary_text_default_material_dark = 2131034235;
        public static final int secondary_text_default_material_light = 2131034236;

        private color() {
        }

    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099738;
        public static final int compat_button_inset_vertical_material = 2131099739;
        public static final int compat_button_padding_horizontal_material = 2131099740;
        public static final int compat_button_padding_vertical_material = 2131099741;
        public static final int compat_control_corner_material = 2131099742;
        public static final int notification_action_icon_size = 2131099804;
        public static final int notification_action_text_size = 2131099805;
        public static final int notification_big_circle_margin = 2131099806;
        public static final int notification_content_margin_start = 2131099807;
        public static final int notification_large_icon_height = 2131099808;
        public static final int notification_large_icon_width = 2131099809;
        public static final int notification_main_column_padding_top = 2131099810;
        public static final int notification_media_narrow_margin = 2131099811;
        public static final int notification_right_icon_size = 2131099812;
        public static final int notification_right_side_padding_top = 2131099813;
        public static final int notification_small_icon_background_padding = 2131099814;
        public static final int notification_small_icon_size_as_large = 2131099815;
        public static final int notification_subtext_size = 2131099816;
        public static final int notification_top_pad = 2131099817;
        public static final int notification_top_pad_large_text = 2131099818;

        private dimen() {
        }

    }

    public static final class drawable {
        public static final int notification_action_background = 2131165434;
        public static final int notification_bg = 2131165435;
        public static final int notification_bg_low = 2131165436;
        public static final int notification_bg_low_normal = 2131165437;
        public static final int notification_bg_low_pressed = 2131165438;
        public static final int notification_bg_normal = 2131165439;
        public static final int notification_bg_normal_pressed = 2131165440;
        public static final int notification_icon_background = 2131165441;
        public static final int notification_template_icon_bg = 2131165442;
        public static final int notification_template_icon_low_bg = 2131165443;
        public static final int notification_tile_bg = 2131165444;
        public static final int notify_panel_notification_icon_bg = 2131165445;

        private drawable() {
        }

    }

    public static final class id {
        public static final int action0 = 2131230762;
        public static final int action_container = 2131230770;
        public static final int action_divider = 2131230772;
        public static final int action_image = 2131230773;
        public static final int action_text = 2131230779;
        public static final int actions = 2131230780;
        public static final int async = 2131230795;
        public static final int blocking = 2131230799;
        public static final int cancel_action = 2131230809;
        public static final int chronometer = 2131230818;
        public static final int end_padder = 2131230835;
        public static final int forever = 2131230870;
        public static final int icon = 2131230897;
        public static final int icon_group = 2131230898;
        public static final int info = 2131230903;
        public static final int italic = 2131230913;
        public static final int line1 = 2131230917;
        public static final int line3 = 2131230918;
        public static final int media_actions = 2131230924;
        public static final int normal = 2131230935;
        public static final int notification_background = 2131230936;
        public static final int notification_main_column = 2131230937;
        public static final int notification_main_column_container = 2131230938;
        public static final int right_icon = 2131230954;
        public static final int right_side = 2131230955;
        public static final int status_bar_latest_event_content = 2131230984;
        public static final int text = 2131231000;
        public static final int text2 = 2131231001;
        public static final int time = 2131231006;
        public static final int title = 2131231010;

        private id() {
        }

    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131296258;
        public static final int status_bar_notification_info_maxnum = 2131296265;

        private integer() {
        }

    }

    public static final class layout {
        public static final int notification_action = 2131427383;
        public static final int notification_action_tombstone = 2131427384;
        public static final int notification_media_action = 2131427385;
        public static final int notification_media_cancel_action = 2131427386;
        public static final int notification_template_big_media = 2131427387;
        public static final int notification_template_big_media_custom = 2131427388;
        public static final int notification_template_big_media_narrow = 2131427389;
        public static final int notification_template_big_media_narrow_custom = 2131427390;
        public static final int notification_template_custom_big = 2131427391;
        public static final int notification_template_icon_group = 2131427392;
        public static final int notification_template_lines_media = 2131427393;
        public static final int notification_template_media = 2131427394;
        public static final int notification_template_media_custom = 2131427395;
        public static final int notification_template_part_chronometer = 2131427396;
        public static final int notification_template_part_time = 2131427397;

        private layout() {
        }

    }

    public static final class string {
        public static final int LoginSDK = 2131558400;
        public static final int PaySDKs = 2131558415;
        public static final int allSdks = 2131558443;
        public static final int app_name = 2131558444;
        public static final int bind_account = 2131558447;
        public static final int buildNumber = 2131558448;
        public static final int buildType = 2131558449;
        public static final int client_default = 2131558450;
        public static final int defaultSDKs = 2131558470;
        public static final int exchange_failed = 2131558474;
        public static final int exchange_success = 2131558475;
        public static final int facebook_app_id = 2131558516;
        public static final int fb_login_protocol_scheme = 2131558517;
        public static final int get_identity_failed = 2131558521;
        public static final int hall_version = 2131558527;
        public static final int id_cannot_null = 2131558533;
        public static final int id_not_match = 2131558534;
        public static final int image_press_error = 2131558535;
        public static final int login_cancel = 2131558536;
        public static final int login_failed = 2131558537;
        public static final int login_status_not_match = 2131558538;
        public static final int login_type_ = 2131558539;
        public static final int main_channel_default = 2131558540;
        public static final int need_login = 2131558563;
        public static final int no_available_account = 2131558565;
        public static final int no_available_token = 2131558566;
        public static final int no_default = 2131558567;
        public static final int no_network = 2131558568;
        public static final int no_pay_type = 2131558569;
        public static final int no_server = 2131558570;
        public static final int no_share_type = 2131558571;
        public static final int no_user_id = 2131558572;
        public static final int order_failed = 2131558573;
        public static final int parameter_error = 2131558574;
        public static final int pay_cancel = 2131558576;
        public static final int pay_error = 2131558577;
        public static final int pay_failed = 2131558578;
        public static final int pay_success = 2131558579;
        public static final int paychannel_default = 2131558580;
        public static final int pkgName = 2131558581;
        public static final int platform = 2131558582;
        public static final int sdkVersion = 2131558592;
        public static final int set_avatar = 2131558599;
        public static final int set_user_info = 2131558600;
        public static final int share_failed = 2131558601;
        public static final int share_success = 2131558602;
        public static final int special_default = 2131558605;
        public static final int status_bar_notification_info_overflow = 2131558606;
        public static final int subGameName = 2131558607;
        public static final int sub_channel_default = 2131558608;
        public static final int switch_account = 2131558609;
        public static final int switch_failed = 2131558610;
        public static final int alritra_pay_properties = 2131558611;
        public static final int alritra_third_properties = 2131558612;
        public static final int ty_appId = 2131558613;
        public static final int ty_appKey = 2131558614;
        public static final int ty_clientId = 2131558615;
        public static final int ty_cloudId = 2131558616;
        public static final int ty_gameId = 2131558617;
        public static final int ty_sdk_version = 2131558618;
        public static final int ty_server_url = 2131558619;
        public static final int versionCode = 2131558620;
        public static final int versionName = 2131558621;
        public static final int ysdk_model = 2131558622;

        private string() {
        }

    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131624205;
        public static final int TextAppearance_Compat_Notification_Info = 2131624206;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131624207;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131624208;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131624209;
        public static final int TextAppearance_Compat_Notification_Media = 2131624210;
        public static final int TextAppearance_Compat_Notification_Time = 2131624211;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131624212;
        public static final int TextAppearance_Compat_Notification_Title = 2131624213;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131624214;
        public static final int Widget_Compat_NotificationActionContainer = 2131624329;
        public static final int Widget_Compat_NotificationActionText = 2131624330;

        private style() {
        }

    }

    public static final class styleable {
        public static final int[] FontFamily = {2130903186, 2130903187, 2130903188, 2130903189, 2130903190, 2130903191};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903184, 2130903192, 2130903193, 2130903194, 2130903366};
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

        private styleable() {
        }

    }
}
