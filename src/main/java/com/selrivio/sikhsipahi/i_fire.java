/*
 * Callback that delivers a fetched list of struct_quest questions to its implementer.
 */
package com.selrivio.sikhsipahi;

import java.util.ArrayList;

public interface i_fire {
    void qbank_fetched(ArrayList<struct_quest> data);
}
