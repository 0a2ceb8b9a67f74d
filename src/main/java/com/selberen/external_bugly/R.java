package com.selberen.external_bugly;

public final class R {
    private R() {}
}
