package com.selberen.library_webview;

public final class R {
    private R() {
    }

    public static final class layout {
        public static int webview_activity_webview = 2131558924;
        public static int webview_frag_webview = 2131558925;

        private layout() {
        }
    }

    public static final class id {
        public static int webview_fl_wv = 2131363969;
        public static int webview_hbv_title = 2131363970;

        private id() {
        }
    }
}
