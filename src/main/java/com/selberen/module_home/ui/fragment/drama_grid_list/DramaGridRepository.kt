/*
 * Empty BaseRepository subclass used as DramaGridListViewModel's repository type.
 */
package com.selberen.module_home.ui.fragment.drama_grid_list

import com.selberen.library_base.mvvm.base.BaseRepository

class DramaGridRepository : BaseRepository() {

}
