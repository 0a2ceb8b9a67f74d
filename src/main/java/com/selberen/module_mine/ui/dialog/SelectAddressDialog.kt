/*
 * A three-level address picker dialog, with provinces, cities and districts fetched through the
 * caller's mObsBlock. mObsBlock takes a parent name, which is empty for the top level, and answers
 * with that parent's children or an error. The init chain fills all three lists and tells
 * mInitBlock whether loading worked. getView builds the picker from whatever the lists hold, so it
 * should run after that load. Picking a province or city reloads the levels below it, and every
 * finished pick joins the chosen names and passes them to the listener.
 */
package com.selberen.module_mine.ui.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.selberen.library_common.ui.dialog.CustomDialog
import com.selberen.module_mine.ui.view.SelectAddressPickerView

class SelectAddressDialog(
    context: Context,
    private val mObsBlock: (address: String, onNext: (result: List<String>) -> Unit, onError: () -> Unit) -> Unit,
    private val mInitBlock: (sd: SelectAddressDialog, isAddResView: Boolean) -> Unit,
) : CustomDialog(context) {

    override fun hasView(): Boolean {
        return true
    }

    private var mListener: ((String) -> Unit)? = null

    private lateinit var mSapv: SelectAddressPickerView

    private var mProvinces: List<String> = listOf()
    /**
     * Replaced whenever a new parent is chosen, so these hold the children of the most recently
     * loaded province and city.
     */
    var mCities: List<String> = listOf()
    var mDistricts: List<String> = listOf()

    init {
        setDialogTitle("")
        setDialogMsg("")
        setShowBtn(false)

        // Load provinces, then the cities of the first province, then the districts of the first city
        mObsBlock("", provinces@{ result ->
            mProvinces = result
            // An empty level ends the load as failed instead of indexing its first item.
            if (mProvinces.isEmpty()) return@provinces mInitBlock.invoke(this, false)

            mObsBlock(mProvinces[0], cities@{ result ->
                mCities = result
                if (mCities.isEmpty()) return@cities mInitBlock.invoke(this, false)

                // The district list may come back empty and still counts as success.
                mObsBlock(mCities[0], { result ->
                    mDistricts = result

                    mInitBlock.invoke(this, true)
                    invokeListener()
                }, { mInitBlock.invoke(this, false) })
            }, { mInitBlock.invoke(this, false) })
        }, { mInitBlock.invoke(this, false) })
    }

    override fun getView(root: ViewGroup): View {
        mSapv = SelectAddressPickerView(context)
        mSapv.setProvinces(mProvinces)
        mSapv.setCities(mCities)
        mSapv.setDistricts(mDistricts)

        // Errors here use empty lambdas, so on failure the picker keeps showing the previous lower
        // levels.
        mSapv.setOnProvinceItemSelectedListener { position ->
            mObsBlock(mProvinces[position], cities@{ result ->
                mCities = result

                mSapv.setCities(mCities)
                mSapv.setCitiesCurItem(0)

                // Clears the districts so the previous province's districts are not left beside an
                // empty city list; the listener is not called.
                if (mCities.isEmpty()) {
                    mDistricts = listOf()
                    mSapv.setDistricts(mDistricts)
                    return@cities
                }

                mObsBlock(mCities[0], { result ->
                    mDistricts = result

                    mSapv.setDistricts(mDistricts)
                    mSapv.setDistrictsCurItem(0)

                    invokeListener()
                }, {})
            }, {})
        }
        // A city change reloads only the districts, leaving the province and city lists untouched.
        mSapv.setOnCityItemSelectedListener { position ->
            mObsBlock(mCities[position], { result ->
                mDistricts = result

                mSapv.setDistricts(mDistricts)
                mSapv.setDistrictsCurItem(0)

                invokeListener()
            }, {})
        }
        mSapv.setOnDistrictItemSelectedListener {
            invokeListener()
        }

        return mSapv
    }

    /**
     * The current positions are read from mSapv, so the view must exist first. Names are joined
     * with no separator: for example, "A", "B" and "C" give "ABC". An empty district list adds
     * nothing to the result.
     */
    fun invokeListener() {
        if (mProvinces.isEmpty() || mCities.isEmpty() || mProvinces.isEmpty()) return

        mListener?.invoke(
            (
                if (mProvinces.isNotEmpty()) mProvinces[mSapv.getProvincesCurItem()]
                else ""
            ) + (
                if (mCities.isNotEmpty()) mCities[mSapv.getCitiesCurItem()]
                else ""
            ) + (
                if (mDistricts.isNotEmpty()) mDistricts[mSapv.getDistrictsCurItem()]
                else ""
            )
        )
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    fun setOnSelectAddressListener(listener: (String) -> Unit) {
        mListener = listener
    }
}
