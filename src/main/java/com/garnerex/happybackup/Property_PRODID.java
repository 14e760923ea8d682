/*
 * Writes the vCard 4.0 PRODID line as the tag, ":" and the inherited value, passed through
 * VCard_FoldLine.
 */
package com.garnerex.happybackup;

class Property_PRODID extends CNeterVCardProperty
{
	Property_PRODID(){ setTag("PRODID"); }
	public String MakeLine40()
	{
		String strLine = getTag();
		strLine += ":" + getValue();
		return CNeterCommon.getInstance().VCard_FoldLine(strLine);
	}
}
