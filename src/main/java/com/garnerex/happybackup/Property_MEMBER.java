/*
 * Represents a MEMBER property whose four optional parameter objects include no type parameter,
 * and overrides only the 4.0 output.
 */
package com.garnerex.happybackup;

class Property_MEMBER extends CNeterVCardProperty{
	public PropertyParameter_PID pid;
	public PropertyParameter_PREF pref;   
	public PropertyParameter_ALTID altid; 
	public PropertyParameter_MEDIATYPE mediatype;
	
	Property_MEMBER()
	{
		String strTag = "MEMBER";
		setTag(strTag);
	}
	
	@Override
	public String MakeLine40()
	{
		String strLine = getTag();
		
		if (pid != null) { strLine = strLine + ";" + pid.MakeLine40(); }
		if (pref != null) { strLine = strLine + ";" + pref.MakeLine40(); }
		if (altid != null) { strLine = strLine + ";" + altid.MakeLine40(); }
		if (mediatype != null) { strLine = strLine + ";" + mediatype.MakeLine40(); }

        // Set parameters appear as pid, pref, altid, mediatype. The value follows :, and the line
        // goes through VCard_FoldLine.
        strLine = strLine + ":" + getValue();
        
        return CNeterCommon.getInstance().VCard_FoldLine(strLine);
	}	
};
