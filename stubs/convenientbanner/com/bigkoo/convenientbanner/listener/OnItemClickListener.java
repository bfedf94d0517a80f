/*
 * A small replacement of the ConvenientBanner library (com.bigkoo:convenientbanner 2.0.5) for this
 * app: a click on a banner page, with the position of its item in the list given to setPages.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
