/*
 * Sets the KIND tag at construction; all other behaviour is inherited.
 */
package com.garnerex.happybackup;

class Property_KIND extends CNeterVCardProperty{
	Property_KIND()
	{
		String strTag = "KIND";
		setTag(strTag);
	}
};
