/*
 * Answers the data binding runtime's lookups for its one binding layout: a view becomes a
 * FragmentOpinionFindBinding only when both the layout id and the root's tag match, and that tag
 * maps back to the layout id.
 */
package android.databinding;

import android.view.View;

import com.sj33333.wisdomtown.xingtan.R;
import com.sj33333.wisdomtown.xingtan.databinding.FragmentOpinionFindBinding;

/**
 * What the data binding compiler would generate: maps the one binding layout to its binding class.
 */
class DataBinderMapper {
    /** The app's minSdkVersion; ViewDataBinding reads it. */
    static final int TARGET_MIN_SDK = 21;
    private static final String OPINION_FIND_TAG = "layout/fragment_opinion_find_0";

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Both checks must pass; any other layout, or a root with another tag or none, gives null.
        if (layoutId == R.layout.fragment_opinion_find && OPINION_FIND_TAG.equals(view.getTag())) {
            return new FragmentOpinionFindBinding(bindingComponent, view);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        return OPINION_FIND_TAG.equals(tag) ? R.layout.fragment_opinion_find : 0;
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
