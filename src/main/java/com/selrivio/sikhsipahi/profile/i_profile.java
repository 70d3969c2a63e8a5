/*
 * Callbacks the profile screen implements for database results, the state picker and the country
 * choice.
 */
package com.selrivio.sikhsipahi.profile;

public interface i_profile
{
    public void data_saved(struct_profile sp);

    public void profile_fetched(struct_profile sp);

    public void none_exist();

    public void country_selected(String country);

    public void state_selected(struct_state_master state);
}
