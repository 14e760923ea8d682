/*
 * One website of a contact, with type code and label.
 */
package com.garnerex.happybackup;

public class CNeterContactWebsite {
    public String URL;
    public int TYPE;
    public String LABEL;
}
