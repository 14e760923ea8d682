/*
 * Writes the vCard 4.0 UID line as the tag, ":" and the inherited value, passed through
 * VCard_FoldLine.
 */
package com.garnerex.happybackup;

class Property_UID extends CNeterVCardProperty
{
	Property_UID(){ setTag("UID"); }
	public String MakeLine40()
	{
		String strLine = getTag();
		strLine += ":" + getValue();
		return CNeterCommon.getInstance().VCard_FoldLine(strLine);
	}
}
