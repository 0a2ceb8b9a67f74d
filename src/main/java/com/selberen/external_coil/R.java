package com.selberen.external_coil;

public final class R {
    private R() {}
}
