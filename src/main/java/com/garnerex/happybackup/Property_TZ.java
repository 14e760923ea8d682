/*
 * Builds the vCard 4.0 TZ line. It writes the tag, then TYPE, PID, PREF, ALTID and MEDIATYPE after
 * ";" in that order when each is set, then ":" and the inherited value, and passes the whole line
 * to VCard_FoldLine.
 */
package com.garnerex.happybackup;

class Property_TZ extends CNeterVCardProperty
{
	public PropertyParameter_TYPE type;
	public PropertyParameter_PID pid;
	public PropertyParameter_PREF pref;
	public PropertyParameter_ALTID altid;
	public PropertyParameter_MEDIATYPE mediatype;
	Property_TZ(){ setTag("TZ"); }
	public String MakeLine40()
	{
		String strLine = getTag();
		
		if( type != null ) strLine += ";" + type.MakeLine40();
		if( pid != null ) strLine += ";" + pid.MakeLine40();
		if( pref != null ) strLine += ";" + pref.MakeLine40();
		if( altid != null ) strLine += ";" + altid.MakeLine40();
		if( mediatype != null ) strLine += ";" + mediatype.MakeLine40();
		
		strLine += ":" + getValue();
		
		return CNeterCommon.getInstance().VCard_FoldLine(strLine);
	}
}
