package com.telsaren.lib.common;

public final class R {

    private R() {

    }

    public static final class attr {
        public static int animAlphaStart = 2130968659;
        public static int animDuration = 2130968660;
        public static int backgroundcolor = 2130968701;
        public static int collapseIndicator = 2130968907;
        public static int expandCollapseToggleId = 2130969228;
        public static int expandIndicator = 2130969229;
        public static int expandToggleOnTextClick = 2130969230;
        public static int expandToggleType = 2130969231;
        public static int expandableTextId = 2130969232;
        public static int foreground = 2130969323;
        public static int innerShadowColor = 2130969389;
        public static int innerShadowDx = 2130969390;
        public static int innerShadowDy = 2130969391;
        public static int innerShadowRadius = 2130969392;
        public static int maxCollapsedLines = 2130969624;
        public static int outerShadowColor = 2130969737;
        public static int outerShadowDx = 2130969738;
        public static int outerShadowDy = 2130969739;
        public static int outerShadowRadius = 2130969740;
        public static int set_content = 2130970315;
        public static int set_content_hint = 2130970316;
        public static int set_left_icon = 2130970317;
        public static int set_left_icon_visable = 2130970318;
        public static int set_right_icon = 2130970319;
        public static int set_right_icon_visable = 2130970320;
        public static int set_title = 2130970321;
        public static int strokeColor = 2130970491;
        public static int strokeJoinStyle = 2130970492;
        public static int strokeMiter = 2130970493;
        public static int strokeWidth = 2130970494;
        public static int typeface = 2130970757;

        private attr() {

        }
    }

    public static final class drawable {
        public static int rotate_progress_bg = 2131231295;
        public static int shape_layout_white_8 = 2131231298;
        public static int usecar_list_icon_into = 2131231313;

        private drawable() {

        }
    }

    public static final class id {
        public static int ImageButton = 2131296275;
        public static int TextView = 2131296300;
        public static int bevel = 2131296400;
        public static int btn_cancel = 2131296446;
        public static int btn_common_dialog_left = 2131296447;
        public static int btn_common_dialog_right = 2131296448;
        public static int btn_select_photo = 2131296450;
        public static int btn_take_photo = 2131296451;
        public static int expand_collapse = 2131296668;
        public static int expandable_text = 2131296669;
        public static int glide_tag = 2131296703;
        public static int img_err = 2131296747;
        public static int img_left_icon = 2131296749;
        public static int img_progress = 2131296751;
        public static int img_right_icon = 2131296752;
        public static int layout_setting_bar = 2131296854;
        public static int linear_load_view = 2131296867;
        public static int load_view = 2131296875;
        public static int miter = 2131296963;
        public static int round = 2131297162;
        public static int tv_title = 2131297474;
        public static int txt_common_dialog_describe = 2131297506;
        public static int txt_common_dialog_title = 2131297507;
        public static int txt_err_title = 2131297508;
        public static int txt_progress = 2131297510;
        public static int txt_set_content = 2131297511;
        public static int txt_set_title = 2131297512;
        public static int txt_subtitle = 2131297513;
        public static int view_halving_line = 2131297540;

        private id() {

        }
    }

    public static final class layout {
        public static int button_network_err = 2131492930;
        public static int common_center_loading = 2131492931;
        public static int fragment_common_dialog = 2131492971;
        public static int fragment_photo_select = 2131492973;
        public static int rotate_progress_dialog_layout = 2131493143;
        public static int view_setting_bar = 2131493163;

        private layout() {

        }
    }

    public static final class mipmap {
        public static int expend_btn = 2131689474;
        public static int ic_launcher = 2131689475;
        public static int ic_launcher_round = 2131689477;
        public static int ic_network = 2131689481;
        public static int reduce_btn = 2131689505;
        public static int rotate_process_success = 2131689506;
        public static int rotate_progress_back_bg = 2131689507;
        public static int rotate_progress_front_bg = 2131689508;

        private mipmap() {

        }
    }

    public static final class raw {
        public static int beep = 2131820544;
        public static int iphone = 2131820545;

        private raw() {

        }
    }

    public static final class string {
        public static int app_name = 2131886122;
        public static int channel_call = 2131886169;
        public static int channel_mention = 2131886170;
        public static int channel_message = 2131886171;
        public static int channel_notice = 2131886172;

        private string() {

        }
    }

    public static final class styleable {
        public static int ExpandableTextView_animAlphaStart = 0;
        public static int ExpandableTextView_animDuration = 1;
        public static int ExpandableTextView_collapseIndicator = 2;
        public static int ExpandableTextView_expandCollapseToggleId = 3;
        public static int ExpandableTextView_expandIndicator = 4;
        public static int ExpandableTextView_expandToggleOnTextClick = 5;
        public static int ExpandableTextView_expandToggleType = 6;
        public static int ExpandableTextView_expandableTextId = 7;
        public static int ExpandableTextView_maxCollapsedLines = 8;
        public static int MagicTextView_backgroundcolor = 0;
        public static int MagicTextView_foreground = 1;
        public static int MagicTextView_innerShadowColor = 2;
        public static int MagicTextView_innerShadowDx = 3;
        public static int MagicTextView_innerShadowDy = 4;
        public static int MagicTextView_innerShadowRadius = 5;
        public static int MagicTextView_outerShadowColor = 6;
        public static int MagicTextView_outerShadowDx = 7;
        public static int MagicTextView_outerShadowDy = 8;
        public static int MagicTextView_outerShadowRadius = 9;
        public static int MagicTextView_strokeColor = 10;
        public static int MagicTextView_strokeJoinStyle = 11;
        public static int MagicTextView_strokeMiter = 12;
        public static int MagicTextView_strokeWidth = 13;
        public static int MagicTextView_typeface = 14;
        public static int SettingBarView_set_content = 0;
        public static int SettingBarView_set_content_hint = 1;
        public static int SettingBarView_set_left_icon = 2;
        public static int SettingBarView_set_left_icon_visable = 3;
        public static int SettingBarView_set_right_icon = 4;
        public static int SettingBarView_set_right_icon_visable = 5;
        public static int SettingBarView_set_title = 6;
        public static int[] ExpandableTextView = {
                R.attr.animAlphaStart, R.attr.animDuration, R.attr.collapseIndicator, R.attr.expandCollapseToggleId, R.attr.expandIndicator, R.attr.expandToggleOnTextClick, R.attr.expandToggleType, R.attr.expandableTextId, R.attr.maxCollapsedLines
        };
        public static int[] MagicTextView = {
                R.attr.backgroundcolor, R.attr.foreground, R.attr.innerShadowColor, R.attr.innerShadowDx, R.attr.innerShadowDy, R.attr.innerShadowRadius, R.attr.outerShadowColor, R.attr.outerShadowDx, R.attr.outerShadowDy, R.attr.outerShadowRadius, R.attr.strokeColor, R.attr.strokeJoinStyle, R.attr.strokeMiter, R.attr.strokeWidth, R.attr.typeface
        };
        public static int[] SettingBarView = {
                R.attr.set_content, R.attr.set_content_hint, R.attr.set_left_icon, R.attr.set_left_icon_visable, R.attr.set_right_icon, R.attr.set_right_icon_visable, R.attr.set_title
        };

        private styleable() {

        }
    }
}
