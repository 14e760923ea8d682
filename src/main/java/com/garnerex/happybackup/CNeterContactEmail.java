/*
 * One email of a contact: address, numeric type code and custom label.
 */
package com.garnerex.happybackup;

public class CNeterContactEmail {
    public String ADDRESS;
    public String LABEL;
    public int TYPE;
}
