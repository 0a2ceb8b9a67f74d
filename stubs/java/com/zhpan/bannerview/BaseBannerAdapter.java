// Stand-in for BannerViewPager (com.github.zhpan-toly:bannerview), which no registry here serves: a RecyclerView
// adapter whose pages are inflated from getLayoutId and filled by bindData. A looping banner reports many pages that
// repeat the list, so it can be swiped past either end.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    /** Page count of a looping banner with more than one page. */
    static final int MAX_VALUE = 500;

    protected final List<T> mList = new ArrayList<>();

    private boolean mCanLoop;

    /**
     * Replaces the pages with {@code list}; set by BannerViewPager.create.
     */
    void setData(List<T> list, boolean canLoop) {
        mList.clear();
        mList.addAll(list);
        mCanLoop = canLoop;
        notifyDataSetChanged();
    }

    /**
     * Number of distinct pages, whatever getItemCount reports for looping.
     */
    int getListSize() {
        return mList.size();
    }

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder<>(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        int realPosition = position % mList.size();
        bindData(holder, mList.get(realPosition), realPosition, mList.size());
    }

    @Override
    public int getItemCount() {
        return mCanLoop && mList.size() > 1 ? MAX_VALUE : mList.size();
    }

    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    public abstract int getLayoutId(int viewType);
}
