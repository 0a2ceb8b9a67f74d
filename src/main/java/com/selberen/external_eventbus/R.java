package com.selberen.external_eventbus;

public final class R {
    private R() {}
}
