package com.selberen.external_splashscreen;

public final class R {
    private R() {}
}
