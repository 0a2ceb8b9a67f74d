/*
 * Repository type for this screen; it adds no members beyond what BaseRepository provides.
 */
package com.selberen.module_memo.ui.activity.fly_flower_lanter

import com.selberen.library_base.mvvm.base.BaseRepository

class FlyFlowerLanternRepository : BaseRepository() {
}
