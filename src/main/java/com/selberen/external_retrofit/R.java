package com.selberen.external_retrofit;

public final class R {
    private R() {}
}
