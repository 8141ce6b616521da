/*
 * Declares an empty public class with no fields or methods.
 */
package com.calbevel.telco;

public class DataBindingInfo {
}
