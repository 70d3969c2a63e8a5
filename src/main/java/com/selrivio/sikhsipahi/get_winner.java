/*
 * Callback interface that hands its implementer a list of struct_winner records.
 */
package com.selrivio.sikhsipahi;

import java.util.ArrayList;

public interface get_winner {
    void get_winner(ArrayList<struct_winner> struct_winner);
}
