/*
 * Represents a LOGO property with six optional parameter objects. It builds both output forms from
 * the tag, the set parameters and the value, and passes each through VCard_FoldLine.
 */
package com.garnerex.happybackup;

class Property_LOGO extends CNeterVCardProperty{
    public PropertyParameter_LANGUAGE language;
    public PropertyParameter_TYPE type;
    public PropertyParameter_PID pid;
    public PropertyParameter_PREF pref;   
    public PropertyParameter_ALTID altid;   
    public PropertyParameter_MEDIATYPE mediatype;
	
	Property_LOGO()
	{
		String strTag = "LOGO";
		setTag(strTag);
	}	
	
	@Override
	public String MakeLine21()
	{
		String strLine = getTag();
		
	    // The 2.1 line carries only type and language, in that order; pid, pref, altid and
	    // mediatype are left out.
	    if (type != null) { strLine = strLine + ";" + type.MakeLine21(); }
	    if (language != null) { strLine = strLine + ";" + language.MakeLine21(); }
	    
        strLine = strLine + ":" + getValue();
        
        return CNeterCommon.getInstance().VCard_FoldLine(strLine);
	}
	
	@Override
	public String MakeLine40()
	{
		String strLine = getTag();
		
	    // The 4.0 line writes all six, with language after altid and mediatype last. In neither
	    // form is the value encoded, unlike the 2.1 handling in FN and ADR.
	    if (type != null) { strLine = strLine + ";" + type.MakeLine40(); }
	    if (pid != null) { strLine = strLine + ";" + pid.MakeLine40(); }
	    if (pref != null) { strLine = strLine + ";" + pref.MakeLine40(); }
	    if (altid != null) { strLine = strLine + ";" + altid.MakeLine40(); }
	    if (language != null) { strLine = strLine + ";" + language.MakeLine40(); }
	    if (mediatype != null) { strLine = strLine + ";" + mediatype.MakeLine40(); }
        
        strLine = strLine + ":" + getValue();
        
        return CNeterCommon.getInstance().VCard_FoldLine(strLine);
	}	
};
