/*
 * Callbacks front implements to receive the user's score, leaderboard entries, leader details and
 * profile.
 */
package com.selrivio.sikhsipahi;

import com.selrivio.sikhsipahi.profile.struct_profile;

import java.util.ArrayList;

public interface i_front {
    void score_fetched(struct_score score);
    void lead_fetched(ArrayList<struct_score> data);
    void lead_info_fetched(struct_register data,int lead_pos);
    void profile_fetched(struct_profile data);
}
