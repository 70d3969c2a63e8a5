package com.selrivio.sikhsipahi;

/**
 * The node registrant/(uid)/profile as the scores and winners read it; profile.struct_profile
 * reads the same node.
 */
public class struct_register {
    private String name, state, city, phone, email;

    public struct_register() {
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
}
