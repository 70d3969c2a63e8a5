/*
 * Callback delivering a fetched list of struct_quest questions to its implementer.
 */
package com.selrivio.sikhsipahi;

import java.util.ArrayList;

public interface i_list_question {
    void questions_fetched(ArrayList<struct_quest> data);
}
