/*
 * Only Gson fills it from the page's JSON, so it has no setters; button is null when the JSON has
 * no such key.
 */
package com.sj33333.wisdomtown.xingtan.bean;

import java.util.List;

/**
 * What a page sends through the bridge about its header: the buttons it wants on the right.
 */
public class TitleInfo {
    private List<ButtonBean> button;

    public List<ButtonBean> getButton() {
        return button;
    }

    public static class ButtonBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
