/*
 * Loads the full searchable city catalogue from the bundled citys.json asset.
 */
package com.selberen.module_weather.ui.activity.add_city

import android.content.Context
import com.google.gson.GsonBuilder
import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_common.util.AssetsUtil
import com.selberen.library_network.api.adapter.DoubleTypeAdapter
import com.selberen.module_weather.bean.CityBean

class AddCityRepository : BaseRepository() {

    fun getAllCityList(context: Context): Array<CityBean> {
        // If the asset cannot be read, an empty array comes back. Search then always returns
        // nothing.
        val json = AssetsUtil.readAssetsString(context, "citys.json") ?: return arrayOf()
        // The parse runs on the caller's thread, and malformed JSON makes Gson throw. Double
        // fields go through DoubleTypeAdapter.
        return GsonBuilder().registerTypeAdapter(
            Double::class.java,
            DoubleTypeAdapter()
        ).create().fromJson(
            json,
            Array<CityBean>::class.java
        )
    }

}
