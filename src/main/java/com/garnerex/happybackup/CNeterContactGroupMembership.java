/*
 * A contact's group link, by group row id and source id.
 */
package com.garnerex.happybackup;

public class CNeterContactGroupMembership {
    public long GROUP_ROW_ID;
    public String GROUP_SOURCE_ID;
}
