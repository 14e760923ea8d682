/*
 * Represents an IMPP property and builds its 4.0 line from the tag, up to five caller-set
 * parameter objects and the inherited value.
 */
package com.garnerex.happybackup;

class Property_IMPP extends CNeterVCardProperty{
	
	public PropertyParameter_TYPE type;
	public PropertyParameter_PID pid;
	public PropertyParameter_PREF pref;   
	public PropertyParameter_ALTID altid; 
	public PropertyParameter_MEDIATYPE mediatype;
	
	Property_IMPP()
	{
		String strTag = "IMPP";
		setTag(strTag);
	}
	
	@Override
	public String MakeLine40()
	{
		String strLine = getTag();
		
		if (type != null) { strLine = strLine + ";" + type.MakeLine40(); }
		if (pid != null) { strLine = strLine + ";" + pid.MakeLine40(); }
		if (pref != null) { strLine = strLine + ";" + pref.MakeLine40(); }
		if (altid != null) { strLine = strLine + ";" + altid.MakeLine40(); }
		if (mediatype != null) { strLine = strLine + ";" + mediatype.MakeLine40(); }
		
        // Parameters appear in the order type, pid, pref, altid, mediatype, and unset ones are
        // skipped. The value follows : unescaped, and VCard_FoldLine receives the result.
        strLine = strLine + ":" + getValue();
        
        return CNeterCommon.getInstance().VCard_FoldLine(strLine);
	}
};
