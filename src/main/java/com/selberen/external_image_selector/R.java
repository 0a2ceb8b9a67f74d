package com.selberen.external_image_selector;

public final class R {
    private R() {}
}
