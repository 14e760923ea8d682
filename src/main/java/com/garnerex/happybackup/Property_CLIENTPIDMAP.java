/*
 * Writes the 4.0 CLIENTPIDMAP line as the tag, a : and the value with no parameters, passed
 * through VCard_FoldLine.
 */
package com.garnerex.happybackup;

class Property_CLIENTPIDMAP extends CNeterVCardProperty{
	Property_CLIENTPIDMAP()
	{
		String strTag = "CLIENTPIDMAP";
		setTag(strTag);
	}
	
	@Override
	public String MakeLine40()
	{
        String strLine = getTag();
        strLine = strLine + ":" + getValue();
        return CNeterCommon.getInstance().VCard_FoldLine(strLine);
	}	
	
};
