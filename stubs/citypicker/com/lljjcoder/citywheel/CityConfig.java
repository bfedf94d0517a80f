/*
 * Stand-in for the lljjcoder city picker's CityConfig (com.lljjcoder) for this app: the settings of
 * CityPickerView -- title, levels shown, the choice it opens on, wrap-around of each list, and
 * whether Hong Kong, Macau and Taiwan are listed. The item count and item layout settings are
 * accepted and unused (the lists are platform NumberPickers).
 */
package com.lljjcoder.citywheel;

public class CityConfig {

    /** PRO: province only; PRO_CITY: province and city; PRO_CITY_DIS: province, city and district. */
    public enum WheelType {
        PRO, PRO_CITY, PRO_CITY_DIS
    }

    String title = "选择地区";
    String province;
    String city;
    String district;
    boolean provinceCyclic = true;
    boolean cityCyclic = true;
    boolean districtCyclic = true;
    WheelType wheelType = WheelType.PRO_CITY_DIS;
    boolean showGAT;

    public String getTitle() {
        return title;
    }

    public String getDefaultProvinceName() {
        return province;
    }

    public String getDefaultCityName() {
        return city;
    }

    public String getDefaultDistrict() {
        return district;
    }

    public boolean isProvinceCyclic() {
        return provinceCyclic;
    }

    public boolean isCityCyclic() {
        return cityCyclic;
    }

    public boolean isDistrictCyclic() {
        return districtCyclic;
    }

    public WheelType getWheelType() {
        return wheelType;
    }

    public boolean isShowGAT() {
        return showGAT;
    }

    public static class Builder {
        private final CityConfig c = new CityConfig();

        public Builder title(String title) {
            c.title = title;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder province(String province) {
            c.province = province;
            return this;
        }

        public Builder city(String city) {
            c.city = city;
            return this;
        }

        public Builder district(String district) {
            c.district = district;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            c.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            c.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            c.districtCyclic = cyclic;
            return this;
        }

        public Builder setCityWheelType(WheelType wheelType) {
            c.wheelType = wheelType;
            return this;
        }

        public Builder setCustomItemLayout(Integer layoutId) {
            return this;
        }

        public Builder setCustomItemTextViewId(Integer textViewId) {
            return this;
        }

        public Builder setShowGAT(boolean showGAT) {
            c.showGAT = showGAT;
            return this;
        }

        public CityConfig build() {
            return c;
        }
    }
}
