/*
 * Concrete binding for the almanac fragment layout. It maps 36 view ids to array slots, finds
 * those views in one pass over the tree, and passes them, cast to their types, to the parent
 * constructor, while the root FrameLayout at slot 0 is kept here. The views include two
 * ComposeViews, a RecyclerView, a MultiScrollNumberView, one plain View and many TextViews. The
 * layout has no variables and no observed fields, so the dirty flags only mark that the first
 * binding pass is still due, and that pass does nothing but clear them.
 */
package com.selberen.module_almanac.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selberen.module_almanac.R;

public class AlmanacFragmentAlmanacBindingImpl extends AlmanacFragmentAlmanacBinding {

    /**
     * Stays null, since there are no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. The static block fills it once, before
     * any instance is built.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 to 36 without gaps, so the highest slot plus the root gives the array
        // length. Adding an id needs a new slot, a larger length and a constructor argument in the
        // matching position.
        sViewsWithIds.put(R.id.almanac_cpv_top, 1);
        sViewsWithIds.put(R.id.almanac_fl_top, 2);
        sViewsWithIds.put(R.id.almanac_iv_ji, 3);
        sViewsWithIds.put(R.id.almanac_iv_yi, 4);
        sViewsWithIds.put(R.id.almanac_line_chongsha, 5);
        sViewsWithIds.put(R.id.almanac_ll_current_date, 6);
        sViewsWithIds.put(R.id.almanac_msnv_cur_day, 7);
        sViewsWithIds.put(R.id.almanac_rcv_shichen, 8);
        sViewsWithIds.put(R.id.almanac_tv_back_today, 9);
        sViewsWithIds.put(R.id.almanac_tv_chong, 10);
        sViewsWithIds.put(R.id.almanac_tv_chongsha_age, 11);
        sViewsWithIds.put(R.id.almanac_tv_cur_almanac, 12);
        sViewsWithIds.put(R.id.almanac_tv_cur_lunar, 13);
        sViewsWithIds.put(R.id.almanac_tv_current_date, 14);
        sViewsWithIds.put(R.id.almanac_tv_esbxx_bhjx, 15);
        sViewsWithIds.put(R.id.almanac_tv_esbxx_info, 16);
        sViewsWithIds.put(R.id.almanac_tv_hdjx_bhjx, 17);
        sViewsWithIds.put(R.id.almanac_tv_hdjx_info, 18);
        sViewsWithIds.put(R.id.almanac_tv_ji_info, 19);
        sViewsWithIds.put(R.id.almanac_tv_jrbz_bhjx, 20);
        sViewsWithIds.put(R.id.almanac_tv_jrbz_info, 21);
        sViewsWithIds.put(R.id.almanac_tv_pzbj_bhjx, 22);
        sViewsWithIds.put(R.id.almanac_tv_pzbj_info, 23);
        sViewsWithIds.put(R.id.almanac_tv_sha, 24);
        sViewsWithIds.put(R.id.almanac_tv_wxcy_info, 25);
        sViewsWithIds.put(R.id.almanac_tv_yi_info, 26);
        sViewsWithIds.put(R.id.almanac_tv_yiji_chongsha_bhjx, 27);
        sViewsWithIds.put(R.id.almanac_tv_yjsc_bhjx, 28);
        sViewsWithIds.put(R.id.almanac_tv_zsfw_bhjx, 29);
        sViewsWithIds.put(R.id.almanac_tv_zsfw_cs, 30);
        sViewsWithIds.put(R.id.almanac_tv_zsfw_fs, 31);
        sViewsWithIds.put(R.id.almanac_tv_zsfw_nans, 32);
        sViewsWithIds.put(R.id.almanac_tv_zsfw_nvs, 33);
        sViewsWithIds.put(R.id.almanac_tv_zsfw_xs, 34);
        sViewsWithIds.put(R.id.almanc_cpv_content_compass, 35);
        sViewsWithIds.put(R.id.almanc_ll_content, 36);
    }
    /**
     * The root FrameLayout from slot 0, which is not one of the mapped ids.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AlmanacFragmentAlmanacBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 37 is the array size: the root plus the 36 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private AlmanacFragmentAlmanacBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array is ordered by slot, so each cast must match the slot set in the static block.
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.selberen.library_common.ui.view.MultiScrollNumberView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (androidx.compose.ui.platform.ComposeView) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            );
        // The cast fails at construction if the layout's root is not a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's layout tag and then calling setRootTag leaves the root pointing at
        // this binding instead of at the layout name.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer has already run by this point, with every bit set. This call
        // narrows the flags to bit 0 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Sets only bit 0, the one flag in the mapping below, then asks for a rebind instead of
     * binding at once.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, which holds from construction until executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is stored for any id, and true is returned whatever the id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so a change callback reports nothing to rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so clearing the flags under the lock is the whole
     * pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
