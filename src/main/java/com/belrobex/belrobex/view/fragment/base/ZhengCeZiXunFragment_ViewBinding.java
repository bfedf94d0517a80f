/*
 * Binds ZhengCeZiXunFragment's RecyclerView field by id, throwing if the layout lacks that view.
 * unbind nulls the field and works only once; a second call throws IllegalStateException.
 */
package com.belrobex.belrobex.view.fragment.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrobex.belrobex.R;

public class ZhengCeZiXunFragment_ViewBinding implements Unbinder {
  private ZhengCeZiXunFragment target;

  public ZhengCeZiXunFragment_ViewBinding(ZhengCeZiXunFragment target, View source) {
    this.target = target;

    target.ziXunRecyView = Utils.findRequiredViewAsType(source, R.id.zi_xun_recyView, "field 'ziXunRecyView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZhengCeZiXunFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ziXunRecyView = null;
  }
}
