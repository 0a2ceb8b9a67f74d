package com.selberen.external_webview;

public final class R {
    private R() {}
}
