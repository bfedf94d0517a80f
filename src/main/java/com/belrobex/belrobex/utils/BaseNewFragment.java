package com.belrobex.belrobex.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment that reports when it becomes visible to the user: {@link #onFragmentFirstVisible()}
 * the first time after its view is created, and {@link #onFragmentVisibleChange(boolean)} on
 * every change. Visible means: the view exists, the fragment is resumed, it is the selected page
 * of a ViewPager (user-visible hint) and it is not hidden by FragmentManager.hide(). Subclasses
 * create their own view in onCreateView; the callbacks always run after it has returned.
 */
public abstract class BaseNewFragment extends Fragment {

    /**
     * The hosting activity, set when the fragment is attached (null before that).
     */
    protected Context context;

    private boolean isViewCreated = false;
    private boolean isFirstVisible = true;
    private boolean isFragmentVisible = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        // A recreated view starts empty, so it gets its first-visible load again.
        isFirstVisible = true;
        isFragmentVisible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        checkVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        checkVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkVisibility();
    }

    private void checkVisibility() {
        if (!isViewCreated) {
            return;
        }
        boolean visible = isResumed() && getUserVisibleHint() && !isHidden();
        if (visible == isFragmentVisible) {
            return;
        }
        isFragmentVisible = visible;
        if (visible && isFirstVisible) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        }
        onFragmentVisibleChange(visible);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isFragmentVisible = false;
    }

    /**
     * True while the fragment is shown to the user.
     */
    protected boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    /**
     * The fragment became visible (true) or stopped being visible (false).
     */
    protected abstract void onFragmentVisibleChange(boolean isVisible);

    /**
     * First time the fragment is shown since its view was created; runs before the matching
     * onFragmentVisibleChange(true).
     */
    protected abstract void onFragmentFirstVisible();
}
