/*
 * One dated event of a contact, with type code and label.
 */
package com.garnerex.happybackup;

public class CNeterContactEvent {
    public String START_DATE;
    public int TYPE;
    public String LABEL;
}
