/*
 * A no-argument callback whose invoke returns at once and leaves all state untouched.
 */
package com.selberen.module_mine.ui.activity.jqys

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * A shared instance for callbacks that must be supplied but ignore the event.
 */
private object ShareViewNoOpAction : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {/*do nothing*/
    }
}
