package com.selberen.external_umeng;

public final class R {
    private R() {}
}
