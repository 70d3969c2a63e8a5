/*
 * Callback that hands leader_board a fetched list of struct_score entries to rank and display.
 */
package com.selrivio.sikhsipahi;

import java.util.ArrayList;

public interface i_leaderboard {

    void data_fetched(ArrayList<struct_score> score);
}
