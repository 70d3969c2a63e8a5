/*
 * Callback carrying an integer id, once through last_qid and once through question_saved.
 */
package com.selrivio.sikhsipahi;

public interface i_question {

    void last_qid(int last_id);

    void  question_saved(int last_id);
}
