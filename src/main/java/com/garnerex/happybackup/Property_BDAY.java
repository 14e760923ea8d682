/*
 * Sets the BDAY tag at construction; all other behaviour is inherited.
 */
package com.garnerex.happybackup;

class Property_BDAY extends CNeterVCardProperty{
	Property_BDAY()
	{
		String strTag = "BDAY";
		setTag(strTag);
	}
};
