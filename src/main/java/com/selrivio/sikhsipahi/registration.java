/*
 * Callback for a finished registration, given the user id and phone number.
 */
package com.selrivio.sikhsipahi;

public interface registration {
    public abstract void registeration_success(String uid,String phoneno);
}
