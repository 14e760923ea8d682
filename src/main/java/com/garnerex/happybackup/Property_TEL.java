/*
 * Produces TEL lines with the inherited value written after ":" unchanged, and both forms go
 * through VCard_FoldLine. The 2.1 form carries only TYPE. The 4.0 form carries TYPE, PID, PREF and
 * ALTID in that order, each only when set.
 */
package com.garnerex.happybackup;

class Property_TEL extends CNeterVCardProperty
{
	public PropertyParameter_TYPE type;
	public PropertyParameter_PID pid;
	public PropertyParameter_PREF pref;
	public PropertyParameter_ALTID altid;
	Property_TEL(){ setTag("TEL"); }
	
	@Override
	public String MakeLine21()
	{
		String strLine = getTag();
		
		if( type != null ) strLine += ";" + type.MakeLine21();
		
		strLine += ":" + getValue();
		
		return CNeterCommon.getInstance().VCard_FoldLine(strLine);
	}
	
	@Override
	public String MakeLine40()
	{
		String strLine = getTag();
		
		if( type != null ) strLine += ";" + type.MakeLine40();
		if( pid != null ) strLine += ";" + pid.MakeLine40();
		if( pref != null ) strLine += ";" + pref.MakeLine40();
		if( altid != null ) strLine += ";" + altid.MakeLine40();
		
		strLine += ":" + getValue();
		
		return CNeterCommon.getInstance().VCard_FoldLine(strLine);
	}
}
