package com.selberen.external_smart_refresh;

public final class R {
    private R() {}
}
