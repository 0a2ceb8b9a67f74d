package com.selberen.external_svga;

public final class R {
    private R() {}
}
