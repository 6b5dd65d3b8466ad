/*
 * Holds the four values FragmentOpinionFindBinding reads when it rebinds the header; the
 * visibility fields are passed straight to setVisibility.
 */
package com.sj33333.wisdomtown.xingtan.bean;

import android.databinding.BaseObservable;

/**
 * State of a page header: right title and its visibility, back button visibility and the title.
 * Each setter notifies the bound layout, which redraws the header on the next rebind.
 */
public class HeaderBtn extends BaseObservable {
    private String rightTitle;
    /**
     * Must be View.VISIBLE, INVISIBLE or GONE, because the binding hands it to the right title's
     * setVisibility unchanged.
     */
    private int rightTitle_isVisual;
    /**
     * Same rule for the back button row.
     */
    private int back_isVisual;
    private String hearder_Title;

    public HeaderBtn(String rightTitle, int rightTitle_isVisual, int back_isVisual, String hearder_Title) {
        this.rightTitle = rightTitle;
        this.rightTitle_isVisual = rightTitle_isVisual;
        this.back_isVisual = back_isVisual;
        this.hearder_Title = hearder_Title;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public void setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
        // notifyChange reports every property as changed; the binding rewrites all four views on
        // any change, so no per-field id is needed.
        notifyChange();
    }

    public int getRightTitle_isVisual() {
        return rightTitle_isVisual;
    }

    public void setRightTitle_isVisual(int rightTitle_isVisual) {
        this.rightTitle_isVisual = rightTitle_isVisual;
        notifyChange();
    }

    public int getBack_isVisual() {
        return back_isVisual;
    }

    public void setBack_isVisual(int back_isVisual) {
        this.back_isVisual = back_isVisual;
        notifyChange();
    }

    public String getHearder_Title() {
        return hearder_Title;
    }

    public void setHearder_Title(String hearder_Title) {
        this.hearder_Title = hearder_Title;
        notifyChange();
    }
}
