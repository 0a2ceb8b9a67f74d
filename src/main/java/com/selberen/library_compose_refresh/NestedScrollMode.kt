package com.selberen.library_compose_refresh

/**
 * How a header or footer moves together with the content of an [UltraSwipeRefresh] while it is
 * pulled out.
 */
enum class NestedScrollMode {
    /**
     * The indicator is attached to the content's edge, so both move by the same distance.
     */
    Translate,
}
