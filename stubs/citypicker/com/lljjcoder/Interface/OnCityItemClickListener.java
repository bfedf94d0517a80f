/*
 * Stand-in for the lljjcoder city picker's OnCityItemClickListener (com.lljjcoder) for this app:
 * onSelected gets the chosen province, city and district (empty beans for levels the wheel type
 * leaves out); onCancel is called when the picker is closed without a choice.
 */
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

public abstract class OnCityItemClickListener {

    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
    }

    public void onCancel() {
    }
}
