/*
 * Setting the data, or any change the data reports, marks the binding dirty. The framework later
 * calls executeBindings, which clears the mark and writes all four views at once. A single dirty
 * flag stands in for per-field bits, so every change rewrites the whole header.
 */
package com.sj33333.wisdomtown.xingtan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sj33333.wisdomtown.xingtan.bean.HeaderBtn;

/**
 * Binding of fragment_opinion_find, written as the data binding compiler would: the header's title,
 * right title and back button follow the HeaderBtn set as headerdata.
 */
public class FragmentOpinionFindBinding extends ViewDataBinding {
    private final LinearLayout llBack;
    private final TextView headerTitle;
    private final TextView tvRighttitle;
    private HeaderBtn mHeaderdata;
    private boolean mDirty;

    public FragmentOpinionFindBinding(DataBindingComponent bindingComponent, View root) {
        // 1 is the number of observed objects; slot 0 is the HeaderBtn registered in
        // setHeaderdata.
        super(bindingComponent, root, 1);
        // Four views carry binding tags: the root at index 0, then the back row, the title and the
        // right title, in the order cast below.
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, null);
        ((View) bindings[0]).setTag(null);
        llBack = (LinearLayout) bindings[1];
        llBack.setTag(null);
        headerTitle = (TextView) bindings[2];
        headerTitle.setTag(null);
        tvRighttitle = (TextView) bindings[3];
        tvRighttitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setHeaderdata(HeaderBtn headerdata) {
        // Registers the new object in slot 0 and drops the listener on the previous one, so only
        // the current object's changes reach onFieldChange.
        updateRegistration(0, headerdata);
        mHeaderdata = headerdata;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated; the only variable is set through setHeaderdata.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirty = true;
        }
        // Returning true makes the base class schedule a rebind.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
        HeaderBtn headerdata = mHeaderdata;
        // With no HeaderBtn set yet, the views keep what the layout gave them.
        if (headerdata != null) {
            headerTitle.setText(headerdata.getHearder_Title());
            tvRighttitle.setText(headerdata.getRightTitle());
            tvRighttitle.setVisibility(headerdata.getRightTitle_isVisual());
            llBack.setVisibility(headerdata.getBack_isVisual());
        }
    }
}
