package com.selberen.library_compose_refresh;

/**
 * 资源文件
 */
public final class R {
    private R() {
    }
    public static final class drawable {
        public static int usr_classic_arrow = 2131231366;

        public static int usr_classic_refreshing = 2131231367;

        private drawable() {
        }
    }
    public static final class string {
        private string() {
        }

        public static int usr_last_load_time = 2131886785;

        public static int usr_last_refresh_time = 2131886786;

        public static int usr_load_completed = 2131886787;

        public static int usr_loading = 2131886788;

        public static int usr_pull_down_to_refresh = 2131886789;

        public static int usr_pull_up_to_load = 2131886790;

        public static int usr_refresh_completed = 2131886791;

        public static int usr_refreshing = 2131886792;

        public static int usr_release_to_load = 2131886793;

        public static int usr_release_to_refresh = 2131886794;


    }

}
