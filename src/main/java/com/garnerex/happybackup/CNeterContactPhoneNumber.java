/*
 * One phone number of a contact, with type code and label.
 */
package com.garnerex.happybackup;

public class CNeterContactPhoneNumber {
    public String NUMBER;
    public int TYPE;
    public String LABEL;
}
