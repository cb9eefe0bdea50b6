package com.app.userwidget.authhouse;

import com.app.register.AreaData;

/**
 * Provinces and cities for the house location picker: the same list as registration.
 */
public class CityData {
    /**
     * These refer to the same array objects as AreaData, so a change made through either name
     * shows in both.
     */
    public static final String[] provinces = AreaData.provinces;

    public static final String[][] cities = AreaData.cities;
}
