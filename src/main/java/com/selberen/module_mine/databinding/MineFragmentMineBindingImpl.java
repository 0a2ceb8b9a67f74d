/*
 * Gives the mine fragment layout typed access to its views. A static table assigns 28 view IDs to
 * slots 1 to 28 of a 29-entry array. mapBindings fills that array from the inflated tree, with the
 * root FrameLayout in slot 0, and the constructor passes the slots to the superclass. No variables
 * or expressions are bound, so the dirty-flag cycle only records whether a pass is pending:
 * invalidateAll sets a bit, requestRebind schedules executeBindings, and executeBindings clears
 * it.
 */
package com.selberen.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selberen.module_mine.R;

public class MineFragmentMineBindingImpl
        extends MineFragmentMineBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mine_sv, 1);
        sViewsWithIds.put(R.id.mine_ll_scroll, 2);
        sViewsWithIds.put(R.id.mine_ll_top, 3);
        sViewsWithIds.put(R.id.mine_cl_user, 4);
        sViewsWithIds.put(R.id.mine_iv_avatar, 5);
        sViewsWithIds.put(R.id.mine_tv_nickName, 6);
        sViewsWithIds.put(R.id.mine_iv_mine_vip, 7);
        sViewsWithIds.put(R.id.mine_btn_login_now, 8);
        sViewsWithIds.put(R.id.mine_tv_userInfo, 9);
        sViewsWithIds.put(R.id.mine_tv_today_gold, 10);
        sViewsWithIds.put(R.id.mine_ll_total_gold, 11);
        sViewsWithIds.put(R.id.mine_tv_total_gold, 12);
        sViewsWithIds.put(R.id.mine_tv_today_sign, 13);
        sViewsWithIds.put(R.id.mine_ccl_vip_entry, 14);
        sViewsWithIds.put(R.id.mine_tv_vip_expire_time, 15);
        sViewsWithIds.put(R.id.mine_ll_signin, 16);
        sViewsWithIds.put(R.id.mine_ll_task, 17);
        sViewsWithIds.put(R.id.mine_ll_more_festival, 18);
        sViewsWithIds.put(R.id.mine_ll_weather, 19);
        sViewsWithIds.put(R.id.mine_card_advert_xxl, 20);
        sViewsWithIds.put(R.id.mine_cpv_tools_sh, 21);
        sViewsWithIds.put(R.id.mine_card_advert_xxl2, 22);
        sViewsWithIds.put(R.id.mine_cpv_tools_sy, 23);
        sViewsWithIds.put(R.id.mine_ll_share, 24);
        sViewsWithIds.put(R.id.mine_tv_share, 25);
        sViewsWithIds.put(R.id.mine_ll_setting, 26);
        sViewsWithIds.put(R.id.mine_ll_feedback, 27);
        sViewsWithIds.put(R.id.mine_ll_aboutus, 28);
    }

    /**
     * Starts at -1 so every bit is set and a pass counts as pending before the constructor's
     * invalidateAll narrows the flags to 1; 0 means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    private final FrameLayout mboundView0;

    public MineFragmentMineBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array length: slot 0 for the root plus the 28 IDs registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private MineFragmentMineBindingImpl(DataBindingComponent bindingComponent,
                                        View root,
                                        Object[] bindings) {
        // Slots follow the superclass constructor's parameter order, not numeric order. Each cast
        // throws ClassCastException if the layout gives that ID a different view type. The 0 is
        // the number of observed fields, which fits onFieldChange never reacting.
        super(bindingComponent, root, 0
                , (com.selberen.library_common.ui.view.CustomButton) bindings[8]
                , (androidx.cardview.widget.CardView) bindings[20]
                , (androidx.cardview.widget.CardView) bindings[22]
                , (com.selberen.library_common.ui.view.CustomContainerLayout) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.compose.ui.platform.ComposeView) bindings[21]
                , (androidx.compose.ui.platform.ComposeView) bindings[23]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.ScrollView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[15]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root FrameLayout's tag; setRootTag then stores this binding on root so it can
        // be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag access is guarded by this object's monitor because a rebind and a query may run on
        // different threads; requestRebind runs outside the lock.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables: any variableId is reported as set, and the value is
        // dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, since there are no expressions to evaluate; hasPendingBindings
        // then returns false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
