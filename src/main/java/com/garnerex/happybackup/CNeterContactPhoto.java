/*
 * A contact's photo, held as a file id and a string.
 */
package com.garnerex.happybackup;

public class CNeterContactPhoto {
    public int PHOTO_FILE_ID;
    public String PHOTO;
}
