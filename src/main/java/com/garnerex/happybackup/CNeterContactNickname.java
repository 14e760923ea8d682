/*
 * One nickname of a contact, with type code and label.
 */
package com.garnerex.happybackup;

public class CNeterContactNickname {
    public String NAME;
    public int TYPE;
    public String LABEL;
}
