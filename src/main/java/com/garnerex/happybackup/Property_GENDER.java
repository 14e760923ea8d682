/*
 * Sets the GENDER tag at construction; everything else is inherited.
 */
package com.garnerex.happybackup;

class Property_GENDER extends CNeterVCardProperty{
	Property_GENDER()
	{
		String strTag = "GENDER";
		setTag(strTag);
	}
};
