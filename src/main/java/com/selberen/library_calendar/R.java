package com.selberen.library_calendar;

public final class R {
    private R() {
    }

    public static final class array {
        private array() {
        }

        public static int branch_integer_array = 2130903040;
        public static int branch_string_array = 2130903041;
        public static int lunar_first_of_month = 2130903042;
        public static int lunar_str = 2130903043;
        public static int month_string_array = 2130903044;
        public static int solar_festival = 2130903045;
        public static int solar_term = 2130903046;
        public static int special_festivals = 2130903047;
        public static int tradition_festival = 2130903048;
        public static int trunk_integer_array = 2130903049;
        public static int trunk_string_array = 2130903050;
        public static int week_string_array = 2130903051;
        public static int year_view_week_string_array = 2130903052;
    }

    public static final class attr {
        private attr() {
        }

        public static int calendar_content_view_id = 2130968760;
        public static int calendar_height = 2130968761;
        public static int calendar_match_parent = 2130968762;
        public static int calendar_padding = 2130968763;
        public static int calendar_padding_left = 2130968764;
        public static int calendar_padding_right = 2130968765;
        public static int calendar_show_mode = 2130968766;
        public static int current_day_lunar_text_color = 2130968936;
        public static int current_day_text_color = 2130968937;
        public static int current_month_lunar_text_color = 2130968938;
        public static int current_month_text_color = 2130968939;
        public static int day_text_size = 2130968955;
        public static int default_status = 2130968962;
        public static int gesture_mode = 2130969197;
        public static int lunar_text_size = 2130969519;
        public static int max_multi_select_size = 2130969558;
        public static int max_select_range = 2130969559;
        public static int max_year = 2130969560;
        public static int max_year_day = 2130969561;
        public static int max_year_month = 2130969562;
        public static int min_select_range = 2130969578;
        public static int min_year = 2130969579;
        public static int min_year_day = 2130969580;
        public static int min_year_month = 2130969581;
        public static int month_view = 2130969590;
        public static int month_view_auto_select_day = 2130969591;
        public static int month_view_scrollable = 2130969592;
        public static int month_view_show_mode = 2130969593;
        public static int other_month_lunar_text_color = 2130969648;
        public static int other_month_text_color = 2130969649;
        public static int scheme_lunar_text_color = 2130969776;
        public static int scheme_month_text_color = 2130969777;
        public static int scheme_text = 2130969778;
        public static int scheme_text_color = 2130969779;
        public static int scheme_theme_color = 2130969780;
        public static int select_mode = 2130969789;
        public static int selected_lunar_text_color = 2130969792;
        public static int selected_text_color = 2130969793;
        public static int selected_theme_color = 2130969794;
        public static int week_background = 2130970154;
        public static int week_bar_height = 2130970155;
        public static int week_bar_view = 2130970156;
        public static int week_line_background = 2130970157;
        public static int week_line_margin = 2130970158;
        public static int week_start_with = 2130970159;
        public static int week_text_color = 2130970160;
        public static int week_text_size = 2130970161;
        public static int week_view = 2130970162;
        public static int week_view_scrollable = 2130970163;
        public static int year_view = 2130970188;
        public static int year_view_background = 2130970189;
        public static int year_view_current_day_text_color = 2130970190;
        public static int year_view_day_text_color = 2130970191;
        public static int year_view_day_text_size = 2130970192;
        public static int year_view_month_height = 2130970193;
        public static int year_view_month_padding_bottom = 2130970194;
        public static int year_view_month_padding_left = 2130970195;
        public static int year_view_month_padding_right = 2130970196;
        public static int year_view_month_padding_top = 2130970197;
        public static int year_view_month_text_color = 2130970198;
        public static int year_view_month_text_size = 2130970199;
        public static int year_view_padding = 2130970200;
        public static int year_view_padding_left = 2130970201;
        public static int year_view_padding_right = 2130970202;
        public static int year_view_scheme_color = 2130970203;
        public static int year_view_scrollable = 2130970204;
        public static int year_view_select_text_color = 2130970205;
        public static int year_view_week_height = 2130970206;
        public static int year_view_week_text_color = 2130970207;
        public static int year_view_week_text_size = 2130970208;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int cv_bg_material = 2131230829;
    }

    public static final class id {
        private id() {
        }

        public static int both_month_week_view = 2131362028;
        public static int default_mode = 2131362149;
        public static int disabled = 2131362165;
        public static int expand = 2131362441;
        public static int first_day_of_month = 2131362449;
        public static int frameContent = 2131362461;
        public static int last_select_day = 2131363244;
        public static int last_select_day_ignore_current = 2131363245;
        public static int line = 2131363253;
        public static int ll_week = 2131363266;
        public static int mode_all = 2131363505;
        public static int mode_fix = 2131363506;
        public static int mode_only_current = 2131363507;
        public static int mon = 2131363508;
        public static int multi_mode = 2131363541;
        public static int only_month_view = 2131363570;
        public static int only_week_view = 2131363571;
        public static int range_mode = 2131363620;
        public static int sat = 2131363647;
        public static int selectLayout = 2131363670;
        public static int shrink = 2131363682;
        public static int single_mode = 2131363684;
        public static int sun = 2131363743;
        public static int vp_month = 2131363890;
        public static int vp_week = 2131363891;
    }

    public static final class layout {
        private layout() {
        }

        public static int cv_layout_calendar_view = 2131558473;
        public static int cv_week_bar = 2131558474;
    }

    public static final class string {
        private string() {
        }

        public static int cv_app_name = 2131886309;
        public static int fri = 2131886498;
        public static int mon = 2131886560;
        public static int sat = 2131886692;
        public static int sun = 2131886717;
        public static int thu = 2131886721;
        public static int tue = 2131886773;
        public static int wed = 2131886795;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int CalendarLayout_calendar_content_view_id;
        public static int CalendarLayout_calendar_show_mode = 1;
        public static int CalendarLayout_default_status = 2;
        public static int CalendarLayout_gesture_mode = 3;
        public static int CalendarView_calendar_height;
        public static int CalendarView_calendar_match_parent = 1;
        public static int CalendarView_calendar_padding = 2;
        public static int CalendarView_calendar_padding_left = 3;
        public static int CalendarView_calendar_padding_right = 4;
        public static int CalendarView_current_day_lunar_text_color = 5;
        public static int CalendarView_current_day_text_color = 6;
        public static int CalendarView_current_month_lunar_text_color = 7;
        public static int CalendarView_current_month_text_color = 8;
        public static int CalendarView_day_text_size = 9;
        public static int CalendarView_lunar_text_size = 10;
        public static int CalendarView_max_multi_select_size = 11;
        public static int CalendarView_max_select_range = 12;
        public static int CalendarView_max_year = 13;
        public static int CalendarView_max_year_day = 14;
        public static int CalendarView_max_year_month = 15;
        public static int CalendarView_min_select_range = 16;
        public static int CalendarView_min_year = 17;
        public static int CalendarView_min_year_day = 18;
        public static int CalendarView_min_year_month = 19;
        public static int CalendarView_month_view = 20;
        public static int CalendarView_month_view_auto_select_day = 21;
        public static int CalendarView_month_view_scrollable = 22;
        public static int CalendarView_month_view_show_mode = 23;
        public static int CalendarView_other_month_lunar_text_color = 24;
        public static int CalendarView_other_month_text_color = 25;
        public static int CalendarView_scheme_lunar_text_color = 26;
        public static int CalendarView_scheme_month_text_color = 27;
        public static int CalendarView_scheme_text = 28;
        public static int CalendarView_scheme_text_color = 29;
        public static int CalendarView_scheme_theme_color = 30;
        public static int CalendarView_select_mode = 31;
        public static int CalendarView_selected_lunar_text_color = 32;
        public static int CalendarView_selected_text_color = 33;
        public static int CalendarView_selected_theme_color = 34;
        public static int CalendarView_week_background = 35;
        public static int CalendarView_week_bar_height = 36;
        public static int CalendarView_week_bar_view = 37;
        public static int CalendarView_week_line_background = 38;
        public static int CalendarView_week_line_margin = 39;
        public static int CalendarView_week_start_with = 40;
        public static int CalendarView_week_text_color = 41;
        public static int CalendarView_week_text_size = 42;
        public static int CalendarView_week_view = 43;
        public static int CalendarView_week_view_scrollable = 44;
        public static int CalendarView_year_view = 45;
        public static int CalendarView_year_view_background = 46;
        public static int CalendarView_year_view_current_day_text_color = 47;
        public static int CalendarView_year_view_day_text_color = 48;
        public static int CalendarView_year_view_day_text_size = 49;
        public static int CalendarView_year_view_month_height = 50;
        public static int CalendarView_year_view_month_padding_bottom = 51;
        public static int CalendarView_year_view_month_padding_left = 52;
        public static int CalendarView_year_view_month_padding_right = 53;
        public static int CalendarView_year_view_month_padding_top = 54;
        public static int CalendarView_year_view_month_text_color = 55;
        public static int CalendarView_year_view_month_text_size = 56;
        public static int CalendarView_year_view_padding = 57;
        public static int CalendarView_year_view_padding_left = 58;
        public static int CalendarView_year_view_padding_right = 59;
        public static int CalendarView_year_view_scheme_color = 60;
        public static int CalendarView_year_view_scrollable = 61;
        public static int CalendarView_year_view_select_text_color = 62;
        public static int CalendarView_year_view_week_height = 63;
        public static int CalendarView_year_view_week_text_color = 64;
        public static int CalendarView_year_view_week_text_size = 65;
        public static int[] CalendarLayout = {2130968760, 2130968766, 2130968962, 2130969197};
        public static int[] CalendarView = {2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968936,
                2130968937, 2130968938, 2130968939, 2130968955, 2130969519, 2130969558, 2130969559, 2130969560,
                2130969561, 2130969562, 2130969578, 2130969579, 2130969580, 2130969581, 2130969590, 2130969591,
                2130969592, 2130969593, 2130969648, 2130969649, 2130969776, 2130969777, 2130969778, 2130969779,
                2130969780, 2130969789, 2130969792, 2130969793, 2130969794, 2130970154, 2130970155, 2130970156,
                2130970157, 2130970158, 2130970159, 2130970160, 2130970161, 2130970162, 2130970163, 2130970188,
                2130970189, 2130970190, 2130970191, 2130970192, 2130970193, 2130970194, 2130970195, 2130970196,
                2130970197, 2130970198, 2130970199, 2130970200, 2130970201, 2130970202, 2130970203, 2130970204,
                2130970205, 2130970206, 2130970207, 2130970208};
    }
}
