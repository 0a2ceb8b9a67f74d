package com.selberen.external_glide;

public final class R {
    private R() {}
}
