// Stand-in for com.zhy.view.flowlayout (TagAdapter): written from this project's calls; the library is
// not served by any registry.
// The project overrides getView(FlowLayout, int, Object) on raw and on TagAdapter<String> adapters, and
// getView(FlowLayout, int, String) on a TagAdapter<String>. Both compile only if the T-typed method
// erases to something other than Object, hence the bound on T (every caller uses String) and the
// second, Object-typed getView. TagFlowLayout calls the Object one, which by default hands over to
// the T-typed one.
package com.zhy.view.flowlayout;

import android.view.View;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T extends Serializable> {

    private final List<T> mTagDatas;
    private final Set<Integer> mSelected = new HashSet<>();
    /** The layout showing this adapter, told when the selection changes. */
    TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /** Builds the view of one tag; override this or getView(FlowLayout, int, Object). */
    public View getView(FlowLayout parent, int position, T t) {
        throw new UnsupportedOperationException("TagAdapter.getView is not overridden");
    }

    @SuppressWarnings("unchecked")
    public View getView(FlowLayout parent, int position, Object t) {
        return getView(parent, position, (T) t);
    }

    /** Marks these tags as selected (checked) and all others as not. */
    public void setSelectedList(int... poses) {
        mSelected.clear();
        for (int pos : poses) {
            mSelected.add(pos);
        }
        if (mLayout != null) {
            mLayout.refreshChecked();
        }
    }

    Set<Integer> selected() {
        return mSelected;
    }
}
