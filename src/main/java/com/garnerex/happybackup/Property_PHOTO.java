/*
 * Produces PHOTO lines with the inherited value placed after ":" unchanged. The 2.1 form carries
 * only the TYPE parameter. The 4.0 form carries TYPE, MEDIATYPE, PID, PREF and ALTID in that
 * order, each only when set. Both forms pass the finished line to VCard_FoldLine.
 */
package com.garnerex.happybackup;

class Property_PHOTO extends CNeterVCardProperty
{
	public PropertyParameter_TYPE type;
	public PropertyParameter_PREF pref;
	public PropertyParameter_MEDIATYPE mediatype;
	public PropertyParameter_PID pid;
	public PropertyParameter_ALTID altid;
	Property_PHOTO(){ setTag("PHOTO"); }
	@Override
	public String MakeLine21() //vCard 2.1
	{
		String strLine = getTag();
		if( type != null ) strLine += ";" + type.MakeLine21();
		strLine += ":" + getValue();
		return CNeterCommon.getInstance().VCard_FoldLine(strLine);
	}

	@Override
	public String MakeLine40() //vCard 4.0
	{
		String strLine = getTag();
		if( type != null ) strLine += ";" + type.MakeLine40();
		if( mediatype != null ) strLine += ";" + mediatype.MakeLine40();
		if( pid != null ) strLine += ";" + pid.MakeLine40();
		if( pref != null ) strLine += ";" + pref.MakeLine40();
		if( altid != null ) strLine += ";" + altid.MakeLine40();
		strLine += ":" + getValue();
		return CNeterCommon.getInstance().VCard_FoldLine(strLine);
	}
	
}
