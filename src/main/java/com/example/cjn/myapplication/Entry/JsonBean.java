/*
 * One province of the picker data: its name and a list of cities. Each city holds a name and a
 * list of area names as plain Strings. Both lists start null until set, so a province or city
 * without them must be checked before indexing.
 */
package com.example.cjn.myapplication.Entry;

import java.util.List;

/** One province of assets/province.json with its cities and their areas (picker data). */
public class JsonBean {

    private String name;
    private List<CityListBean> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityListBean> cityList) {
        this.cityList = cityList;
    }

    /**
     * Returns the same name as getName(), giving the picker its label for this province.
     */
    public String getPickerViewText() {
        return name;
    }

    public static class CityListBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
