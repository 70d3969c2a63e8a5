/*
 * Callback through which the state list reaches the picker once the database read completes.
 */
package com.selrivio.sikhsipahi.profile;

import java.util.ArrayList;

public interface i_state_master
{
    void state_master_fetched(ArrayList<struct_state_master> states);
}
