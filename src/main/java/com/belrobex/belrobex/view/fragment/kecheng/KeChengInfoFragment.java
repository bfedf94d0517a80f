/*
 * Returns layout id 0 to the lazy-loading base and does nothing when its lazy load runs.
 */
package com.belrobex.belrobex.view.fragment.kecheng;

import com.belrobex.belrobex.utils.LazyLoadFragment;

public class KeChengInfoFragment extends LazyLoadFragment {

    @Override
    protected int setContentView() {
        return 0;
    }

    @Override
    protected void lazyLoad() {

    }
}
