/*
 * PREF parameter; its int setter stores the number as decimal text.
 */
package com.garnerex.happybackup;

class PropertyParameter_PREF extends CNeterVCardPropertyParameter
{
	PropertyParameter_PREF(){ super("PREF"); }
	public void setValue(int iValue) { setValue(String.valueOf(iValue)); }
}
