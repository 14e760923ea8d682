/*
 * Sets the ANNIVERSARY tag at construction and adds no behaviour of its own.
 */
package com.garnerex.happybackup;

class Property_ANNIVERSARY extends CNeterVCardProperty{
	
	Property_ANNIVERSARY()
	{
		String strTag = "ANNIVERSARY";
		setTag(strTag);
	}

};
