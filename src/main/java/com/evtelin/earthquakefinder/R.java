package com.evtelin.earthquakefinder;

public final class R {
    public static final class anim {
        public static final int hold=0x7f040000;
        public static final int in=0x7f040001;
        public static final int out=0x7f040002;
        public static final int push_up_in=0x7f040003;
        public static final int push_up_out=0x7f040004;
        public static final int slide_in_left=0x7f040005;
        public static final int slide_in_right=0x7f040006;
        public static final int slide_left=0x7f040007;
        public static final int slide_left_rev=0x7f040008;
        public static final int slide_out_left=0x7f040009;
        public static final int slide_out_right=0x7f04000a;
        public static final int slide_right=0x7f04000b;
        public static final int slide_right_rev=0x7f04000c;
    }
    public static final class array {
        public static final int magnitude_values=0x7f0b0000;
    }
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int buyButtonAppearance=0x7f010018;
        public static final int buyButtonHeight=0x7f010015;
        public static final int buyButtonWidth=0x7f010016;
        public static final int buyButtonText=0x7f010017;
        public static final int mapType=0x7f010003;
        public static final int cameraBearing=0x7f010004;
        public static final int cameraTargetLat=0x7f010005;
        public static final int cameraTargetLng=0x7f010006;
        public static final int cameraTilt=0x7f010007;
        public static final int cameraZoom=0x7f010008;
        public static final int uiCompass=0x7f010009;
        public static final int uiRotateGestures=0x7f01000a;
        public static final int uiScrollGestures=0x7f01000b;
        public static final int uiTiltGestures=0x7f01000c;
        public static final int uiZoomControls=0x7f01000d;
        public static final int uiZoomGestures=0x7f01000e;
        public static final int useViewLifecycle=0x7f01000f;
        public static final int zOrderOnTop=0x7f010010;
        public static final int theme=0x7f010011;
        public static final int environment=0x7f010012;
        public static final int fragmentStyle=0x7f010013;
        public static final int fragmentMode=0x7f010014;
        public static final int maskedWalletDetailsTextAppearance=0x7f010019;
        public static final int maskedWalletDetailsBackground=0x7f01001b;
        public static final int maskedWalletDetailsHeaderTextAppearance=0x7f01001a;
        public static final int maskedWalletDetailsLogoTextColor=0x7f01001e;
        public static final int maskedWalletDetailsButtonTextAppearance=0x7f01001c;
        public static final int maskedWalletDetailsButtonBackground=0x7f01001d;
        public static final int maskedWalletDetailsLogoImageType=0x7f01001f;
        public static final int centered=0x7f010021;
        public static final int vpiCirclePageIndicatorStyle=0x7f010020;
        public static final int snap=0x7f010028;
        public static final int strokeColor=0x7f010029;
        public static final int strokeWidth=0x7f010023;
        public static final int unselectedColor=0x7f010024;
        public static final int selectedColor=0x7f010022;
        public static final int fillColor=0x7f010025;
        public static final int pageColor=0x7f010026;
        public static final int radius=0x7f010027;
    }
    public static final class bool {
        public static final int default_circle_indicator_centered=0x7f0c0000;
        public static final int default_circle_indicator_snap=0x7f0c0001;
    }
    public static final class color {
        public static final int black=0x7f070018;
        public static final int circle_fill_color=0x7f07001f;
        public static final int common_action_bar_splitter=0x7f070009;
        public static final int common_signin_btn_dark_text_default=0x7f070000;
        public static final int common_signin_btn_dark_text_disabled=0x7f070002;
        public static final int common_signin_btn_dark_text_focused=0x7f070003;
        public static final int common_signin_btn_dark_text_pressed=0x7f070001;
        public static final int common_signin_btn_default_background=0x7f070008;
        public static final int common_signin_btn_light_text_default=0x7f070004;
        public static final int common_signin_btn_light_text_disabled=0x7f070006;
        public static final int common_signin_btn_light_text_focused=0x7f070007;
        public static final int common_signin_btn_light_text_pressed=0x7f070005;
        public static final int common_signin_btn_text_dark=0x7f070023;
        public static final int common_signin_btn_text_light=0x7f070024;
        public static final int dark_grey=0x7f07001a;
        public static final int default_circle_indicator_fill_color=0x7f070020;
        public static final int default_circle_indicator_page_color=0x7f070021;
        public static final int default_circle_indicator_stroke_color=0x7f070022;
        public static final int orange=0x7f07001e;
        public static final int red=0x7f070019;
        public static final int transperent=0x7f07001d;
        public static final int universe_ligth=0x7f07001c;
        public static final int wallet_bright_foreground_disabled_holo_light=0x7f07000f;
        public static final int wallet_bright_foreground_holo_dark=0x7f07000a;
        public static final int wallet_bright_foreground_holo_light=0x7f070010;
        public static final int wallet_dim_foreground_disabled_holo_dark=0x7f07000c;
        public static final int wallet_dim_foreground_holo_dark=0x7f07000b;
        public static final int wallet_dim_foreground_inverse_disabled_holo_dark=0x7f07000e;
        public static final int wallet_dim_foreground_inverse_holo_dark=0x7f07000d;
        public static final int wallet_highlighted_text_holo_dark=0x7f070014;
        public static final int wallet_highlighted_text_holo_light=0x7f070013;
        public static final int wallet_hint_foreground_holo_dark=0x7f070012;
        public static final int wallet_hint_foreground_holo_light=0x7f070011;
        public static final int wallet_holo_blue_light=0x7f070015;
        public static final int wallet_link_text_light=0x7f070016;
        public static final int wallet_primary_text_holo_light=0x7f070025;
        public static final int wallet_secondary_text_holo_dark=0x7f070026;
        public static final int white=0x7f070017;
        public static final int yellow=0x7f07001b;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f0a0000;
        public static final int activity_vertical_margin=0x7f0a0001;
        public static final int default_circle_indicator_radius=0x7f0a0003;
        public static final int default_circle_indicator_stroke_width=0x7f0a0004;
        public static final int view_pager_height=0x7f0a0002;
    }
    public static final class drawable {
        public static final int about_popup_bg=0x7f020000;
        public static final int animation_list=0x7f020001;
        public static final int app_icon=0x7f020002;
        public static final int app_icon_2=0x7f020003;
        public static final int arrow=0x7f020004;
        public static final int background_popup=0x7f020005;
        public static final int bg_map_icon_btn=0x7f020006;
        public static final int close_btn=0x7f020007;
        public static final int close_button1=0x7f020008;
        public static final int common_signin_btn_icon_dark=0x7f020009;
        public static final int common_signin_btn_icon_disabled_dark=0x7f02000a;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f02000b;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f02000c;
        public static final int common_signin_btn_icon_disabled_light=0x7f02000d;
        public static final int common_signin_btn_icon_focus_dark=0x7f02000e;
        public static final int common_signin_btn_icon_focus_light=0x7f02000f;
        public static final int common_signin_btn_icon_light=0x7f020010;
        public static final int common_signin_btn_icon_normal_dark=0x7f020011;
        public static final int common_signin_btn_icon_normal_light=0x7f020012;
        public static final int common_signin_btn_icon_pressed_dark=0x7f020013;
        public static final int common_signin_btn_icon_pressed_light=0x7f020014;
        public static final int common_signin_btn_text_dark=0x7f020015;
        public static final int common_signin_btn_text_disabled_dark=0x7f020016;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f020017;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020018;
        public static final int common_signin_btn_text_disabled_light=0x7f020019;
        public static final int common_signin_btn_text_focus_dark=0x7f02001a;
        public static final int common_signin_btn_text_focus_light=0x7f02001b;
        public static final int common_signin_btn_text_light=0x7f02001c;
        public static final int common_signin_btn_text_normal_dark=0x7f02001d;
        public static final int common_signin_btn_text_normal_light=0x7f02001e;
        public static final int common_signin_btn_text_pressed_dark=0x7f02001f;
        public static final int common_signin_btn_text_pressed_light=0x7f020020;
        public static final int custom_info_bubble=0x7f020021;
        public static final int filter_icon=0x7f020022;
        public static final int globe_green=0x7f020023;
        public static final int globe_red=0x7f020024;
        public static final int globe_yellow=0x7f020025;
        public static final int hydcalls_icon=0x7f020026;
        public static final int ic_launcher=0x7f020027;
        public static final int ic_plusone_medium_off_client=0x7f020028;
        public static final int ic_plusone_small_off_client=0x7f020029;
        public static final int ic_plusone_standard_off_client=0x7f02002a;
        public static final int ic_plusone_tall_off_client=0x7f02002b;
        public static final int indiancalendar_icon=0x7f02002c;
        public static final int info_icon=0x7f02002d;
        public static final int like_tcd_btn=0x7f02002e;
        public static final int like_tcd_btn4=0x7f02002f;
        public static final int loading_1=0x7f020030;
        public static final int loading_2=0x7f020031;
        public static final int loading_3=0x7f020032;
        public static final int loading_4=0x7f020033;
        public static final int loading_5=0x7f020034;
        public static final int map_pin_btn=0x7f020035;
        public static final int map_pin_btn_hover=0x7f020036;
        public static final int marker_info_icon=0x7f020037;
        public static final int mmts_icon=0x7f020038;
        public static final int powered_by_google_dark=0x7f020039;
        public static final int powered_by_google_light=0x7f02003a;
        public static final int round=0x7f02003b;
        public static final int search_icon=0x7f02003c;
        public static final int send_an_email_btn=0x7f02003d;
        public static final int spalsh_screen=0x7f02003e;
        public static final int start_pin=0x7f02003f;
        public static final int stumble_upon=0x7f020040;
        public static final int dalletia_btn=0x7f020041;
        public static final int dalletia_logo=0x7f020042;
        public static final int textfield_bg=0x7f020043;
        public static final int textfield_bg1=0x7f020044;
        public static final int trans_small=0x7f020045;
    }
    public static final class id {
        public static final int action_settings=0x7f080043;
        public static final int badge=0x7f08002d;
        public static final int book_now=0x7f080010;
        public static final int btnClose=0x7f080024;
        public static final int btnEmail=0x7f08002b;
        public static final int btnRating=0x7f08002c;
        public static final int btnWebsite=0x7f08002a;
        public static final int btn_dialog_cancel=0x7f080022;
        public static final int btn_dialog_ok=0x7f080021;
        public static final int btn_search=0x7f080042;
        public static final int buyButton=0x7f08000a;
        public static final int buy_now=0x7f08000f;
        public static final int buy_with_google=0x7f08000e;
        public static final int classic=0x7f080011;
        public static final int depth_snippet=0x7f080031;
        public static final int dp_from_date_picker=0x7f08001d;
        public static final int dp_to_date_picker=0x7f08001e;
        public static final int et_search_text=0x7f080041;
        public static final int grayscale=0x7f080012;
        public static final int holo_dark=0x7f080005;
        public static final int holo_light=0x7f080006;
        public static final int hybrid=0x7f080004;
        public static final int imageView1=0x7f080025;
        public static final int indicator=0x7f08003d;
        public static final int ivHydCalls=0x7f080028;
        public static final int ivIndianHolidays=0x7f080029;
        public static final int ivMmts=0x7f080027;
        public static final int iv_arrow_icon=0x7f08003b;
        public static final int iv_info_icon=0x7f08001b;
        public static final int iv_magnitude_icon=0x7f080034;
        public static final int iv_popup_close=0x7f08003e;
        public static final int iv_show_search_layout=0x7f080015;
        public static final int iv_showmapicon=0x7f080019;
        public static final int ll_left=0x7f080033;
        public static final int ll_main_popup=0x7f08003f;
        public static final int ll_right=0x7f080036;
        public static final int lv_earthquake_list=0x7f08001a;
        public static final int magnitude_snippet=0x7f08002f;
        public static final int map=0x7f080016;
        public static final int match_parent=0x7f08000c;
        public static final int monochrome=0x7f080013;
        public static final int none=0x7f080000;
        public static final int normal=0x7f080001;
        public static final int pager=0x7f08003c;
        public static final int production=0x7f080007;
        public static final int rl_leftlayout=0x7f080037;
        public static final int rl_list_header=0x7f080017;
        public static final int rl_list_row_layout=0x7f080032;
        public static final int sandbox=0x7f080008;
        public static final int satellite=0x7f080002;
        public static final int scrollView1=0x7f080023;
        public static final int selectionDetails=0x7f08000b;
        public static final int sp_magnitude=0x7f080020;
        public static final int strict_sandbox=0x7f080009;
        public static final int terrain=0x7f080003;
        public static final int textView1=0x7f08001c;
        public static final int textView2=0x7f08001f;
        public static final int time_snippet=0x7f080030;
        public static final int title=0x7f08002e;
        public static final int tvAboutDalletia=0x7f080026;
        public static final int tv_depth_row_item=0x7f08003a;
        public static final int tv_list_heading=0x7f080018;
        public static final int tv_magnitude_row_item=0x7f080035;
        public static final int tv_map_heading=0x7f080014;
        public static final int tv_popup_text=0x7f080040;
        public static final int tv_region_row_item=0x7f080038;
        public static final int tv_timedate_row_item=0x7f080039;
        public static final int wrap_content=0x7f08000d;
    }
    public static final class integer {
        public static final int default_circle_indicator_orientation=0x7f090001;
        public static final int google_play_services_version=0x7f090000;
    }
    public static final class layout {
        public static final int activity_earthquakemap=0x7f030000;
        public static final int activity_earthquakeslist=0x7f030001;
        public static final int activity_filter=0x7f030002;
        public static final int activity_info1=0x7f030003;
        public static final int activity_info2=0x7f030004;
        public static final int activity_splash=0x7f030005;
        public static final int custom_info_window=0x7f030006;
        public static final int earthquake_list_row_item=0x7f030007;
        public static final int pager=0x7f030008;
        public static final int search_popup=0x7f030009;
    }
    public static final class menu {
        public static final int main=0x7f0d0000;
    }
    public static final class string {
        public static final int about_dalletia=0x7f060025;
        public static final int action_settings=0x7f060021;
        public static final int app_help=0x7f060026;
        public static final int app_help1=0x7f060027;
        public static final int app_name=0x7f060020;
        public static final int auth_client_needs_enabling_title=0x7f060001;
        public static final int auth_client_needs_installation_title=0x7f060002;
        public static final int auth_client_needs_update_title=0x7f060003;
        public static final int auth_client_play_services_err_notification_msg=0x7f060004;
        public static final int auth_client_requested_by_msg=0x7f060005;
        public static final int auth_client_using_bad_version_title=0x7f060000;
        public static final int common_google_play_services_enable_button=0x7f060011;
        public static final int common_google_play_services_enable_text=0x7f060010;
        public static final int common_google_play_services_enable_title=0x7f06000f;
        public static final int common_google_play_services_error_notification_requested_by_msg=0x7f06000a;
        public static final int common_google_play_services_install_button=0x7f06000e;
        public static final int common_google_play_services_install_text_phone=0x7f06000c;
        public static final int common_google_play_services_install_text_tablet=0x7f06000d;
        public static final int common_google_play_services_install_title=0x7f06000b;
        public static final int common_google_play_services_invalid_account_text=0x7f060017;
        public static final int common_google_play_services_invalid_account_title=0x7f060016;
        public static final int common_google_play_services_needs_enabling_title=0x7f060009;
        public static final int common_google_play_services_network_error_text=0x7f060015;
        public static final int common_google_play_services_network_error_title=0x7f060014;
        public static final int common_google_play_services_notification_needs_installation_title=0x7f060007;
        public static final int common_google_play_services_notification_needs_update_title=0x7f060008;
        public static final int common_google_play_services_notification_ticker=0x7f060006;
        public static final int common_google_play_services_unknown_issue=0x7f060018;
        public static final int common_google_play_services_unsupported_date_text=0x7f06001b;
        public static final int common_google_play_services_unsupported_text=0x7f06001a;
        public static final int common_google_play_services_unsupported_title=0x7f060019;
        public static final int common_google_play_services_update_button=0x7f06001c;
        public static final int common_google_play_services_update_text=0x7f060013;
        public static final int common_google_play_services_update_title=0x7f060012;
        public static final int common_signin_button_text=0x7f06001d;
        public static final int common_signin_button_text_long=0x7f06001e;
        public static final int hello_world=0x7f060022;
        public static final int loading=0x7f060023;
        public static final int note_text=0x7f060024;
        public static final int wallet_buy_button_place_holder=0x7f06001f;
    }
    public static final class style {
        public static final int ActivityDialog=0x7f05000a;
        public static final int AppBaseTheme=0x7f050005;
        public static final int AppTheme=0x7f050006;
        public static final int Button=0x7f050009;
        public static final int EditText=0x7f050007;
        public static final int TextView=0x7f050008;
        public static final int Theme_IAPTheme=0x7f050000;
        public static final int WalletFragmentDefaultButtonTextAppearance=0x7f050003;
        public static final int WalletFragmentDefaultDetailsHeaderTextAppearance=0x7f050002;
        public static final int WalletFragmentDefaultDetailsTextAppearance=0x7f050001;
        public static final int WalletFragmentDefaultStyle=0x7f050004;
    }
    public static final class styleable {
        public static final int AdsAttrs_adSize=0;
        public static final int AdsAttrs_adSizes=1;
        public static final int AdsAttrs_adUnitId=2;
        public static final int[] AdsAttrs={
0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int CirclePageIndicator_android_background=1;
        public static final int CirclePageIndicator_android_orientation=0;
        public static final int CirclePageIndicator_centered=2;
        public static final int CirclePageIndicator_fillColor=4;
        public static final int CirclePageIndicator_pageColor=5;
        public static final int CirclePageIndicator_radius=6;
        public static final int CirclePageIndicator_snap=7;
        public static final int CirclePageIndicator_strokeColor=8;
        public static final int CirclePageIndicator_strokeWidth=3;
        public static final int[] CirclePageIndicator={
0x010100c4, 0x010100d4, 0x7f010021, 0x7f010023,
0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028,
0x7f010029
        };
        public static final int[] MapAttrs={
0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
0x7f01000f, 0x7f010010
        };
        public static final int MapAttrs_cameraBearing=1;
        public static final int MapAttrs_cameraTargetLat=2;
        public static final int MapAttrs_cameraTargetLng=3;
        public static final int MapAttrs_cameraTilt=4;
        public static final int MapAttrs_cameraZoom=5;
        public static final int MapAttrs_mapType=0;
        public static final int MapAttrs_uiCompass=6;
        public static final int MapAttrs_uiRotateGestures=7;
        public static final int MapAttrs_uiScrollGestures=8;
        public static final int MapAttrs_uiTiltGestures=9;
        public static final int MapAttrs_uiZoomControls=10;
        public static final int MapAttrs_uiZoomGestures=11;
        public static final int MapAttrs_useViewLifecycle=12;
        public static final int MapAttrs_zOrderOnTop=13;
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle=0;
        public static final int[] ViewPagerIndicator={
0x7f010020
        };
        public static final int[] WalletFragmentOptions={
0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014
        };
        public static final int WalletFragmentOptions_environment=1;
        public static final int WalletFragmentOptions_fragmentMode=3;
        public static final int WalletFragmentOptions_fragmentStyle=2;
        public static final int WalletFragmentOptions_theme=0;
        public static final int WalletFragmentStyle_buyButtonAppearance=3;
        public static final int WalletFragmentStyle_buyButtonHeight=0;
        public static final int WalletFragmentStyle_buyButtonWidth=1;
        public static final int WalletFragmentStyle_buyButtonText=2;
        public static final int WalletFragmentStyle_maskedWalletDetailsBackground=6;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance=7;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground=8;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor=9;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType=10;
        public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance=5;
        public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance=4;
        public static final int[] WalletFragmentStyle={
0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018,
0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c,
0x7f01001d, 0x7f01001e, 0x7f01001f
        };
    }
}
