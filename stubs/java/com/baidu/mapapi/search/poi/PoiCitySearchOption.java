/*
 * Stand-in for the Baidu map SDK's in-city place search request
 * (com.baidu.mapapi.search.poi.PoiCitySearchOption): city and keyword.
 */
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
    String city;
    String keyword;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }
}
