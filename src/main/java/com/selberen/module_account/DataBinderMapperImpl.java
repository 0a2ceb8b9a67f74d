/*
 * Turns an inflated view of one of four account layouts into its binding object and answers the
 * related lookups the data binding runtime makes. A static SparseIntArray maps each layout
 * resource id to a local case number from 1 to 4. getDataBinder switches on that number, checks
 * the root view's tag against the expected layout tag, and constructs the matching Impl class.
 * getLayoutId goes the other way, from tag string to resource id, and collectDependencies names
 * two further mappers for layouts outside this module.
 */
package com.selberen.module_account;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selberen.module_account.databinding.AccountActivityBindPhoneBindingImpl;
import com.selberen.module_account.databinding.AccountActivityLoginBindingImpl;
import com.selberen.module_account.databinding.AccountActivityUnregisterBindingImpl;
import com.selberen.module_account.databinding.AccountActivityUserinfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are the case numbers below; a missing key reads as
     * 0, which getDataBinder treats as not one of these layouts.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);
    /**
     * Case numbers for the lookup table; the static block and the branches use them as literals,
     * so all three must stay in step.
     */
    private static final int LAYOUT_ACCOUNTACTIVITYBINDPHONE = 1;
    private static final int LAYOUT_ACCOUNTACTIVITYLOGIN = 2;
    private static final int LAYOUT_ACCOUNTACTIVITYUNREGISTER = 3;
    private static final int LAYOUT_ACCOUNTACTIVITYUSERINFO = 4;

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_bind_phone, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_login, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_unregister, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_userinfo, 4);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id outside the four puts 0 here, skips every branch and reaches the null
        // return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The root tag names the layout file and variant, such as
            // layout/account_activity_login_0; an untagged view cannot be matched and throws.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId == 1) {
                // A tag from another layout, or from another variant of this one, fails the equals
                // check and throws rather than building a binding over the wrong views.
                if (!"layout/account_activity_bind_phone_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for account_activity_bind_phone is invalid. Received: " + tag);
                }
                return new AccountActivityBindPhoneBindingImpl(component, view);
            } else if (localizedLayoutId == 2) {
                if (!"layout/account_activity_login_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for account_activity_login is invalid. Received: " + tag);
                }
                return new AccountActivityLoginBindingImpl(component, view);
            } else if (localizedLayoutId == 3) {
                if (!"layout/account_activity_unregister_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for account_activity_unregister is invalid. Received: " + tag);
                }
                return new AccountActivityUnregisterBindingImpl(component, view);
            } else if (localizedLayoutId == 4) {
                if (!"layout/account_activity_userinfo_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for account_activity_userinfo is invalid. Received: " + tag);
                }
                return new AccountActivityUserinfoBindingImpl(component, view);
            }
        }
        // Reached only when the layout id is not in the table, because every known case returns or
        // throws above.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // With no views, an unknown layout or a tagged first view the answer is null; only a known
        // layout whose first view lacks a tag reaches the throw.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // The assignment sits inside the condition: a null tag short-circuits before the map
        // lookup, and an unknown tag also yields 0.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, so any other id gets null from the SparseArray.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        return result;
    }

    /**
     * Nested holder classes build their tables only when first used.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(4);

        static {
            // Inverse of the check in getDataBinder: each tag string here must equal the one
            // compared in the matching branch.
            sKeys.put("layout/account_activity_bind_phone_0", R.layout.account_activity_bind_phone);
            sKeys.put("layout/account_activity_login_0", R.layout.account_activity_login);
            sKeys.put("layout/account_activity_unregister_0", R.layout.account_activity_unregister);
            sKeys.put("layout/account_activity_userinfo_0", R.layout.account_activity_userinfo);
        }
    }
}
