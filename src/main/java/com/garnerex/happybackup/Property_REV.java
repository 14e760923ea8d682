/*
 * Writes the REV line as the tag, ":" and the inherited value. The 2.1 form returns this line as
 * is, while the 4.0 form passes it to VCard_FoldLine.
 */
package com.garnerex.happybackup;

class Property_REV extends CNeterVCardProperty
{
	Property_REV(){ setTag("REV"); }
	
	@Override
	public String MakeLine21()
	{
		String strLine = getTag();
		strLine += ":" + getValue();
		return strLine;
	}
	
	@Override
	public String MakeLine40()
	{
		String strLine = getTag();
		strLine += ":" + getValue();
		return CNeterCommon.getInstance().VCard_FoldLine(strLine);
	}
}
