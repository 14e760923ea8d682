/*
 * Sets the tag to END and the value to VCARD at construction.
 */
package com.garnerex.happybackup;

class Property_END extends CNeterVCardProperty{
	Property_END()
	{
		String strTag = "END";
		setTag(strTag);
		String strValue = "VCARD";
		setValue(strValue);

	}
};
