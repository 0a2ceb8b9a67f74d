package com.selberen.external_rxjava;

public final class R {
    private R() {}
}
