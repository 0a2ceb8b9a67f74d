package com.selberen.external_html_textview;

public final class R {
    private R() {}
}
