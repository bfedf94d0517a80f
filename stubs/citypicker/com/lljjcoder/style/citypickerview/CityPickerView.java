/*
 * Stand-in for the lljjcoder city picker's CityPickerView (com.lljjcoder) for this app. init() reads
 * the province/city/district data shipped with it (class-path resource /citypicker/cities.json, with
 * org.json); showCityPicker() opens a Dialog at the bottom of the screen with one NumberPicker per
 * level of the configured wheel type, on the configured province/city/district. "确定" calls
 * onSelected(province, city, district) -- empty beans for the levels left out -- and "取消" or
 * closing the dialog calls onCancel().
 */
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CityPickerView {

    private static List<ProvinceBean> allProvinces;

    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private final List<ProvinceBean> provinces = new ArrayList<>();
    private NumberPicker provincePicker;
    private NumberPicker cityPicker;
    private NumberPicker districtPicker;

    public void init(Context context) {
        this.context = context;
        if (allProvinces == null) {
            allProvinces = load();
        }
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        provinces.clear();
        for (ProvinceBean p : allProvinces) {
            // Taiwan 71xxxx, Hong Kong 81xxxx, Macau 82xxxx
            if (config.isShowGAT() || !p.getId().matches("(71|81|82).*")) {
                provinces.add(p);
            }
        }
        final CityConfig.WheelType type = config.getWheelType();
        LinearLayout wheels = new LinearLayout(context);
        provincePicker = newPicker(wheels);
        cityPicker = type != CityConfig.WheelType.PRO ? newPicker(wheels) : null;
        districtPicker = type == CityConfig.WheelType.PRO_CITY_DIS ? newPicker(wheels) : null;
        fill(provincePicker, provinces, config.getDefaultProvinceName(), config.isProvinceCyclic());
        fillCities(config.getDefaultCityName(), config.getDefaultDistrict());
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities(null, null);
            }
        });
        if (cityPicker != null) {
            cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fillDistricts(null);
                }
            });
        }

        // The picker is a plain Dialog at the bottom of the window with framework NumberPickers,
        // one per level, unlike the library, which shows its own wheel views in a popup. Of
        // CityConfig, only the title, wheel type, GAT flag, default names and cyclic flags are
        // read here.
        final Dialog dialog = new Dialog(context);
        TextView cancel = button("取消");
        TextView ok = button("确定");
        TextView title = new TextView(context);
        title.setText(config.getTitle());
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ProvinceBean province = selected(provinces, provincePicker);
                CityBean city = province == null ? null : selected(province.cityList, cityPicker);
                DistrictBean district = city == null ? null : selected(city.cityList, districtPicker);
                if (listener != null && province != null) {
                    listener.onSelected(province, city != null ? city : new CityBean(),
                            district != null ? district : new DistrictBean());
                }
            }
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private void fillCities(String defaultCity, String defaultDistrict) {
        ProvinceBean province = selected(provinces, provincePicker);
        if (cityPicker != null) {
            fill(cityPicker, province == null ? new ArrayList<CityBean>() : province.cityList, defaultCity, config.isCityCyclic());
            fillDistricts(defaultDistrict);
        }
    }

    private void fillDistricts(String defaultDistrict) {
        ProvinceBean province = selected(provinces, provincePicker);
        CityBean city = province == null ? null : selected(province.cityList, cityPicker);
        if (districtPicker != null) {
            fill(districtPicker, city == null ? new ArrayList<DistrictBean>() : city.cityList, defaultDistrict, config.isDistrictCyclic());
        }
    }

    private static <B> B selected(List<B> beans, NumberPicker picker) {
        return picker == null || beans.isEmpty() ? null : beans.get(Math.min(picker.getValue(), beans.size() - 1));
    }

    /** Shows the beans' names, on the first whose name begins with {@code name}. */
    private static void fill(NumberPicker picker, List<?> beans, String name, boolean cyclic) {
        String[] names = new String[Math.max(1, beans.size())];
        names[0] = " ";
        int at = 0;
        for (int i = beans.size() - 1; i >= 0; i--) {
            names[i] = beans.get(i).toString();
            if (name != null && names[i].startsWith(name)) {
                at = i;
            }
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(at);
        picker.setWrapSelectorWheel(cyclic);
    }

    private NumberPicker newPicker(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private TextView button(String text) {
        TextView b = new TextView(context);
        b.setText(text);
        b.setTextSize(16);
        b.setTextColor(0xFF057DFF);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        b.setPadding(pad, pad, pad, pad);
        return b;
    }

    private static List<ProvinceBean> load() {
        List<ProvinceBean> result = new ArrayList<>();
        try (InputStream in = CityPickerView.class.getResourceAsStream("/citypicker/cities.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            JSONArray ps = new JSONObject(out.toString("UTF-8")).getJSONArray("provinces");
            for (int i = 0; i < ps.length(); i++) {
                JSONObject po = ps.getJSONObject(i);
                ProvinceBean province = new ProvinceBean(po.getString("id"), po.getString("name"));
                JSONArray cs = po.getJSONArray("cityList");
                for (int j = 0; j < cs.length(); j++) {
                    JSONObject co = cs.getJSONObject(j);
                    CityBean city = new CityBean(co.getString("id"), co.getString("name"));
                    JSONArray ds = co.getJSONArray("cityList");
                    for (int k = 0; k < ds.length(); k++) {
                        city.cityList.add(new DistrictBean(ds.getJSONObject(k).getString("id"), ds.getJSONObject(k).getString("name")));
                    }
                    province.cityList.add(city);
                }
                result.add(province);
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /citypicker/cities.json", e);
        }
        return result;
    }
}
