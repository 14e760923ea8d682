/*
 * A contact's name parts; DISPLAY_NAME is the one shown in lists and used for sorting contacts by
 * name.
 */
package com.garnerex.happybackup;

public class CNeterContactStructuredName {
    public String DISPLAY_NAME;
    public String PHONETIC_FAMILY_NAME;
    public String PHONETIC_MIDDLE_NAME;
    public String PHONETIC_GIVEN_NAME;
    public String FAMILY_NAME;
    public String SUFFIX;
    public String MIDDLE_NAME;
    public String PREFIX;
    public String GIVEN_NAME;
}
