package com.app.infowidget;

import com.app.register.AreaData;

/**
 * Choices of the profile pickers. Each list of the mate criteria starts with "不限" (any); the
 * age and height ranges are plain numbers, the unit is added where they are shown.
 */
public class InfoOptions
{
    
    public static final String ANY = "不限";
    
    /**
     * Index 0 holds ANY, so AreaData province i sits at index i + 1 here. CITIES uses the same
     * offset, so one index picks a province and its cities.
     */
    public static final String[] PROVINCES = new String[AreaData.provinces.length + 1];
    
    public static final String[][] CITIES = new String[AreaData.cities.length + 1][];
    
    public static final String[] AGES = range(18, 60);
    
    public static final String[] HEIGHTS = range(150, 200);
    
    public static final String[] INCOMES = { ANY, "2000元以下", "2000-5000元", "5000-10000元",
            "10000-20000元", "20000元以上" };
    
    public static final String[] EDUCATIONS = { ANY, "高中及以下", "大专", "本科", "硕士", "博士" };
    
    static
    {
        // "不限" province has the single city "不限".
        PROVINCES[0] = ANY;
        CITIES[0] = new String[] { ANY };
        for (int i = 0; i < AreaData.provinces.length; i++)
        {
            PROVINCES[i + 1] = AreaData.provinces[i];
            CITIES[i + 1] = AreaData.cities[i];
        }
    }
    
    private static String[] range(int from, int to)
    {
        // Both ends are included, plus one slot for ANY. For example, range(18, 60) gives 43 ages
        // plus ANY, which is 44 entries.
        String[] items = new String[to - from + 2];
        items[0] = ANY;
        for (int i = from; i <= to; i++)
        {
            items[i - from + 1] = String.valueOf(i);
        }
        return items;
    }
}
