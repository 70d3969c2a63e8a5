/*
 * Callback interface that passes struct_score values and push-or-skip notification signals to its
 * implementer.
 */
package com.selrivio.sikhsipahi;

public interface get_leader {
    void get_scorer(struct_score score);
    void added_to_group(struct_score score);
    void removed_from_group(struct_score struct_score);
    void push_notification();
    void skip_notification();
}
