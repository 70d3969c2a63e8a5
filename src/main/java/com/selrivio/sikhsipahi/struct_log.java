/*
 * Declares an empty class with no fields or methods.
 */
package com.selrivio.sikhsipahi;

public class struct_log {

}
