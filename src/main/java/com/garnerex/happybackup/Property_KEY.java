/*
 * Represents a KEY property with four optional parameter objects. It produces both output forms
 * and sends each one through VCard_FoldLine.
 */
package com.garnerex.happybackup;

class Property_KEY extends CNeterVCardProperty{
	
	public PropertyParameter_TYPE type;
	public PropertyParameter_PID pid;
	public PropertyParameter_PREF pref;   
	public PropertyParameter_ALTID altid; 
	
	Property_KEY()
	{
		String strTag = "KEY";
		setTag(strTag);
	}
	
	@Override
	public String MakeLine21()
	{
        String strLine = getTag();
        
        // For 2.1 only the type parameter is written; pid, pref and altid are dropped.
        if (type != null) { strLine = strLine + ";" + type.MakeLine21(); }

        strLine = strLine + ":" + getValue();
        
        return CNeterCommon.getInstance().VCard_FoldLine(strLine);
	}	
	
	@Override
	public String MakeLine40()
	{
        String strLine = getTag();
        
        // For 4.0 all set parameters follow in the order type, pid, pref, altid, and the value is
        // appended after the : unchanged.
        if (type != null) { strLine = strLine + ";" + type.MakeLine40(); }
        if (pid != null) { strLine = strLine + ";" + pid.MakeLine40(); }
        if (pref != null) { strLine = strLine + ";" + pref.MakeLine40(); }
        if (altid != null) { strLine = strLine + ";" + altid.MakeLine40(); }

        strLine = strLine + ":" + getValue();
        
        return CNeterCommon.getInstance().VCard_FoldLine(strLine);
	}
};
