package com.selrivio.sikhsipahi.profile;

/**
 * One entry of state/list: key is the state's code, value its name.
 */
public class struct_state_master
{
    private String key, value;

    public struct_state_master()
    {
    }

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
