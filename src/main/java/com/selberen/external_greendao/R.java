package com.selberen.external_greendao;

public final class R {
    private R() {}
}
