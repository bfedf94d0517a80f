/*
 * A small replacement of the ConvenientBanner library (com.bigkoo:convenientbanner 2.0.5) for this
 * app: makes one Holder per banner page.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
