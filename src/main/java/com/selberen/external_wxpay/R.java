package com.selberen.external_wxpay;

public final class R {
    private R() {}
}
