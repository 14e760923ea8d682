/*
 * Represents CATEGORIES with four optional parameter objects, and overrides only the 4.0 form.
 */
package com.garnerex.happybackup;

class Property_CATEGORIES extends CNeterVCardProperty{
	public PropertyParameter_TYPE type;
	public PropertyParameter_PID pid;
	public PropertyParameter_PREF pref;   
	public PropertyParameter_ALTID altid; 
	
	Property_CATEGORIES()
	{
		String strTag = "CATEGORIES";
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
		
        // Set parameters appear as type, pid, pref, altid before the :. The value is added as
        // returned, and the line then goes to VCard_FoldLine.
        strLine = strLine + ":" + getValue();
        
        return CNeterCommon.getInstance().VCard_FoldLine(strLine);
	}
};
