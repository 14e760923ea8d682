/*
 * One related person of a contact, with type code and label.
 */
package com.garnerex.happybackup;

public class CNeterContactRelation {
    public String NAME;
    public int TYPE;
    public String LABEL;
}
