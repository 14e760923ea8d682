/*
 * One SIP address of a contact, with type code and label.
 */
package com.garnerex.happybackup;

public class CNeterContactSipAddress {
    public String SIP_ADDRESS;
    public int TYPE;
    public String LABEL;
}
