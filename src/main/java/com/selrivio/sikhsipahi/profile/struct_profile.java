/*
 * Plain data holder that Firebase fills and writes through the no-argument constructor and the
 * getter and setter pairs. Each stored key is taken from its accessor, so getState_code and
 * setState_code map to a key spelled state_code.
 */
package com.selrivio.sikhsipahi.profile;

/**
 * The user's profile, stored at registrant/(uid)/profile.
 */
public class struct_profile
{
    private String name, email, phone, city, state, country, state_code;

    /**
     * Kept empty because the database mapping needs a no-argument constructor; every field starts
     * as null.
     */
    public struct_profile()
    {
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getState_code() { return state_code; }
    public void setState_code(String state_code) { this.state_code = state_code; }
}
