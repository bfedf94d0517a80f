package com.belrobex.belrobex.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment that inflates the layout named by {@link #setContentView()} and runs
 * {@link #lazyLoad()} each time it becomes visible to the user, the first time included, rather
 * than when it is created. Visible means: its view exists, it is resumed, and it is the selected
 * page of a ViewPager (user-visible hint) and not hidden by FragmentManager.hide(). When it stops
 * being visible after a load, {@link #stopLoad()} is called.
 *
 * lazyLoad therefore always runs after the subclass's onCreateView has returned, so views bound
 * there (ButterKnife) are ready.
 */
public abstract class LazyLoadFragment extends Fragment {

    private View contentView;
    /** True between onCreateView and onDestroyView. */
    private boolean isInit = false;
    /** True while the fragment is shown and lazyLoad has run for this showing. */
    private boolean isLoad = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = setContentView();
        if (layoutId != 0) {
            contentView = inflater.inflate(layoutId, container, false);
        } else {
            // A subclass without a layout gets an empty container.
            contentView = new FrameLayout(inflater.getContext());
        }
        isInit = true;
        isLoad = false;
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        isCanLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isCanLoadData();
    }

    private void isCanLoadData() {
        if (!isInit || !isResumed()) {
            return;
        }
        boolean visible = getUserVisibleHint() && !isHidden();
        if (visible && !isLoad) {
            isLoad = true;
            lazyLoad();
        } else if (!visible && isLoad) {
            isLoad = false;
            stopLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isInit = false;
        isLoad = false;
    }

    /**
     * The layout to inflate; 0 for none.
     */
    protected abstract int setContentView();

    /**
     * Loads the fragment's data; runs each time the fragment becomes visible.
     */
    protected abstract void lazyLoad();

    /**
     * Called when the fragment stops being visible after a load; nothing by default.
     */
    protected void stopLoad() {
    }

    /**
     * Looks a view up in this fragment's layout; null before onCreateView.
     */
    protected <T extends View> T findViewById(int id) {
        if (contentView == null) {
            return null;
        }
        return contentView.findViewById(id);
    }
}
