/*
 * A contact's single note, kept as plain text.
 */
package com.garnerex.happybackup;

public class CNeterContactNote {
    public String Note;
}
