package com.selberen.external_drama;

public final class R {
    private R() {}
}
