/*
 * Builds the vCard 4.0 RELATED line from the tag, the parameters that are set and the inherited
 * value. The parameters appear in the order TYPE, PID, PREF, ALTID, LANGUAGE, MEDIATYPE, each
 * after ";", then ":" and the value. The whole line is passed to VCard_FoldLine.
 */
package com.garnerex.happybackup;

class Property_RELATED extends CNeterVCardProperty
{
	public PropertyParameter_TYPE 		type;
	public PropertyParameter_ALTID 		altid;
	public PropertyParameter_LANGUAGE 	language;
	public PropertyParameter_MEDIATYPE 	mediatype;
	public PropertyParameter_PID 		pid;
	public PropertyParameter_PREF 		pref;
	Property_RELATED(){ setTag("RELATED"); }
	public String MakeLine40()
	{
		String strLine = getTag();
		
		if( type != null ) strLine += ";" + type.MakeLine40();
		if( pid != null ) strLine += ";" + pid.MakeLine40();
		if( pref != null ) strLine += ";" + pref.MakeLine40();
		if( altid != null ) strLine += ";" + altid.MakeLine40();
		if( language != null ) strLine += ";" + language.MakeLine40();
		if( mediatype != null ) strLine += ";" + mediatype.MakeLine40();
		
		strLine += ":" + getValue();
		
		return CNeterCommon.getInstance().VCard_FoldLine(strLine);
	}
}
