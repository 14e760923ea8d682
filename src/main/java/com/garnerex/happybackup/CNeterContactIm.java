/*
 * One instant-messaging entry: handle, protocol, custom protocol, type and label.
 */
package com.garnerex.happybackup;

public class CNeterContactIm {
    public String DATA;
    public String CUSTOM_PROTOCOL;
    public String PROTOCOL;
    public String LABEL;
    public int TYPE;
};
