/*
 * Turns a NOTE property into a vCard 4.0 or 2.1 line from the inherited tag and value plus
 * whichever parameter objects are set. The 4.0 form writes TYPE, PID, PREF, ALTID and LANGUAGE in
 * that order and passes the line to VCard_FoldLine. The 2.1 form writes only TYPE and LANGUAGE and
 * returns the line without folding.
 */
package com.garnerex.happybackup;

import org.apache.commons.codec.net.QuotedPrintableCodec;

class Property_NOTE extends CNeterVCardProperty
{
	public PropertyParameter_TYPE type;
	public PropertyParameter_LANGUAGE language;
	public PropertyParameter_PID pid;
	public PropertyParameter_PREF pref;
	public PropertyParameter_ALTID altid;
	Property_NOTE(){ setTag("NOTE"); }
	public String MakeLine40()
	{
		String strLine = getTag();
		String strValue = getValue();
		
		if( type != null ) strLine += ";" + type.MakeLine40();
		if( pid != null ) strLine += ";" + pid.MakeLine40();
		if( pref != null ) strLine += ";" + pref.MakeLine40();
		if( altid != null ) strLine += ";" + altid.MakeLine40();
		if( language != null ) strLine += ";" + language.MakeLine40();
		strLine += ":" + strValue;
		
		return CNeterCommon.getInstance().VCard_FoldLine(strLine);
	}
	public String MakeLine21()
	{
		String strLine = getTag();
		String strValue = getValue();
		
		if( type != null ) strLine += ";" + type.MakeLine21();
		if( language != null ) strLine += ";" + language.MakeLine21();

		// If the value is not ASCII-only, it is encoded as UTF-8 Quoted-Printable, and the
		// object's charset and encoding are also set; those settings remain after the call.
		boolean bAsciiString = CNeterCommon.getInstance().IsOnlyHaveAsciiString(strValue);
		if( bAsciiString == false )
		{
			setCharset("UTF-8");
			setEncoding("QUOTED-PRINTABLE"); //QUOTED-PRINTABLE支持UTF-8
			
			try
			{ strValue = new QuotedPrintableCodec().encode(strValue, "UTF-8"); }
			catch( Exception e ){}
			
			strLine += ";CHARSET=UTF-8;ENCODING=QUOTED-PRINTABLE";
		}

		return strLine + ":" + strValue;
	}

}
