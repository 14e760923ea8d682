/*
 * Sets the tag to BEGIN and the value to VCARD at construction.
 */
package com.garnerex.happybackup;

class Property_BEGIN extends CNeterVCardProperty{
	Property_BEGIN()
	{
		String strTag = "BEGIN";
		setTag(strTag);
		String strValue = "VCARD";
		setValue(strValue);
	}
}
