/*
 * Builds the vCard 4.0 NICKNAME line. It writes the tag, then each parameter that is present after
 * ";" in the order TYPE, LANGUAGE, PID, PREF, ALTID, then ":" and the inherited value, and passes
 * the whole line to VCard_FoldLine.
 */
package com.garnerex.happybackup;

class Property_NICKNAME extends CNeterVCardProperty
{
	public PropertyParameter_TYPE type;
	public PropertyParameter_LANGUAGE language;
	public PropertyParameter_PID pid;
	public PropertyParameter_PREF pref;
	public PropertyParameter_ALTID altid;
	Property_NICKNAME(){ setTag("NICKNAME"); }
	public String MakeLine40()
	{
		String strLine = getTag();
		if( type != null ) strLine += ";" + type.MakeLine40();
		if( language != null ) strLine += ";" + language.MakeLine40();
		if( pid != null ) strLine += ";" + pid.MakeLine40();
		if( pref != null ) strLine += ";" + pref.MakeLine40();
		if( altid != null ) strLine += ";" + altid.MakeLine40();
		strLine += ":" + getValue();
		return CNeterCommon.getInstance().VCard_FoldLine(strLine);
	}
}
