/*
 * Plain holder for one picker request: a current value, the option values, a type key and a title.
 * Each is a public field with a matching getter and setter, and nothing checks them. setValues
 * keeps the given array itself, not a copy.
 */
package com.app.infowidget;

import com.app.model.form.BaseModel;

public class WheelData extends BaseModel
{
    
    public String data;
    
    public Object[] values;
    
    public String type;
    
    public String title;
    
    public String getData()
    {
        return data;
    }
    
    public void setData(String mData)
    {
        this.data = mData;
    }
    
    public Object[] getValues()
    {
        return values;
    }
    
    public void setValues(Object[] array)
    {
        this.values = array;
    }
    
    public String getType()
    {
        return type;
    }
    
    public void setType(String type)
    {
        this.type = type;
    }
    
    public String getTitle()
    {
        return title;
    }
    
    public void setTitle(String title)
    {
        this.title = title;
    }
}
