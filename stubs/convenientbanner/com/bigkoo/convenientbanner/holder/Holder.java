/*
 * A small replacement of the ConvenientBanner library (com.bigkoo:convenientbanner 2.0.5) for this
 * app: the page holder. Each banner page gets its own Holder from the CBViewHolderCreator; the
 * banner calls createView once for the page and UpdateUI whenever the page shows an item.
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
