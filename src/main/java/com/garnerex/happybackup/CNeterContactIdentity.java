/*
 * A contact's identity value, its namespace and its content item type.
 */
package com.garnerex.happybackup;

public class CNeterContactIdentity {
    public String IDENTITY;
    public String NAMESPACE;
    public String CONTENT_ITEM_TYPE;
}
