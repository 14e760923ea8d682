/*
 * Produces SOUND lines from the tag, the parameters that are set and the inherited value, and
 * every line goes through VCard_FoldLine. The 2.1 form carries only TYPE and LANGUAGE and leaves
 * the value unencoded, even when it is not ASCII. The 4.0 form carries TYPE, PID, PREF, ALTID,
 * LANGUAGE and MEDIATYPE in that order.
 */
package com.garnerex.happybackup;

class Property_SOUND extends CNeterVCardProperty
{
	public PropertyParameter_TYPE 		type;
	public PropertyParameter_LANGUAGE 	language;
	public PropertyParameter_MEDIATYPE 	mediatype;
	public PropertyParameter_PID 		pid;
	public PropertyParameter_PREF 		pref;
	public PropertyParameter_ALTID 		altid;
	Property_SOUND(){ setTag("SOUND"); }
	
	@Override
	public String MakeLine21()
	{
		String strLine = getTag();
		// TYPE is written before LANGUAGE; absent parameters are skipped without leaving an empty
		// ";".
		if( type != null ) strLine += ";" + type.MakeLine21();
		if( language != null ) strLine += ";" + language.MakeLine21();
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
		if( language != null ) strLine += ";" + language.MakeLine40();
		if( mediatype != null ) strLine += ";" + mediatype.MakeLine40();
		
		strLine += ":" + getValue();
		
		return CNeterCommon.getInstance().VCard_FoldLine(strLine);
	}
	
}
