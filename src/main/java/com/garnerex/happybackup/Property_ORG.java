/*
 * Turns an ORG property into a vCard 4.0 or 2.1 line from the inherited tag and value plus
 * whichever parameters are set. The 4.0 form writes TYPE, PID, PREF, ALTID, LANGUAGE and SORT-AS
 * in that order and passes the line to VCard_FoldLine. The 2.1 form keeps only TYPE and LANGUAGE
 * and returns its line unfolded.
 */
package com.garnerex.happybackup;

import org.apache.commons.codec.net.QuotedPrintableCodec;

class Property_ORG extends CNeterVCardProperty
{
	public PropertyParameter_TYPE type;
	public PropertyParameter_LANGUAGE language;
	public PropertyParameter_PID pid;
	public PropertyParameter_PREF pref;
	public PropertyParameter_ALTID altid;
	public PropertyParameter_SORTAS sortas;
	Property_ORG(){ setTag("ORG"); }
	public String MakeLine40()
	{
		String strLine = getTag();
		String strValue = getValue();
		
		if( type != null ) strLine += ";" + type.MakeLine40();
		if( pid != null ) strLine += ";" + pid.MakeLine40();
		if( pref != null ) strLine += ";" + pref.MakeLine40();
		if( altid != null ) strLine += ";" + altid.MakeLine40();
		if( language != null ) strLine += ";" + language.MakeLine40();
		if( sortas != null ) strLine += ";" + sortas.MakeLine40();
		strLine += ":" + strValue;
		
		return CNeterCommon.getInstance().VCard_FoldLine(strLine);
	}
	public String MakeLine21()
	{
		String strLine = getTag();
		String strValue = getValue();
		
		if( type != null ) strLine += ";" + type.MakeLine21();
		if( language != null ) strLine += ";" + language.MakeLine21();
		
		//非西文语言，转换成Quoted-Printable编码
		boolean bAsciiString = CNeterCommon.getInstance().IsOnlyHaveAsciiString(strValue);
		// The CHARSET and ENCODING parameters are added after TYPE and LANGUAGE. setCharset and
		// setEncoding change the object itself, so later reads of its encoding see
		// QUOTED-PRINTABLE. If encoding throws, the raw value is written.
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
