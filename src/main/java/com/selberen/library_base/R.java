package com.selberen.library_base;

public final class R {
    private R() {}

    public static final class id {
        private id() {}
        public static int base_compose = 2131362021;
        public static int btn_retry = 2131362043;
        public static int tv_msg = 2131363853;
    }

    public static final class layout {
        private layout() {}
        public static int base_activity_compose = 2131558449;
        public static int base_fragment_compose = 2131558450;
        public static int base_stub_connect_error = 2131558451;
        public static int base_stub_error = 2131558452;
        public static int base_stub_loading = 2131558453;
        public static int base_stub_no_network = 2131558454;
        public static int base_stub_nodata = 2131558455;
        public static int base_stub_timeout = 2131558456;
    }

    public static final class string {
        private string() {}
        public static int network_connect_error = 2131886597;
        public static int network_connect_timeout = 2131886598;
        public static int network_no_network = 2131886599;
    }
}
