package com.selberen.library_database;

/**
 * 资源
 */
public final class R {
    private R() {
    }

}
