package com.selberen.external_view_core;

public final class R {
    private R() {}
}
