package com.selberen.external_float_view;

public final class R {
    private R() {}
}
