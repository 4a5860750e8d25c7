/*
 * Returns cityName minus its last character if it contains 县, otherwise currentCity minus its last
 * character.
 */
package com.zaaach.citypicker.util;

public class CityNameUtils {

    public static String trimCityName(String currentCity,String cityName) {
        if (cityName.contains("县")) {
            return cityName.substring(0, cityName.length() - 1);
        } else {
            return currentCity.substring(0, currentCity.length() - 1);
        }
    }
}
