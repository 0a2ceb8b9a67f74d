package com.selberen.external_oss;

public final class R {
    private R() {}
}
