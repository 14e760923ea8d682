/*
 * Turns a ROLE property into a vCard 2.1 or 4.0 line. The 2.1 form writes TYPE and LANGUAGE,
 * re-encodes a non-ASCII value as UTF-8 Quoted-Printable and returns the line unfolded. The 4.0
 * form writes TYPE, PID, PREF, ALTID and LANGUAGE in that order with the value as is, then passes
 * it to VCard_FoldLine.
 */
package com.garnerex.happybackup;

import org.apache.commons.codec.net.QuotedPrintableCodec;

class Property_ROLE extends CNeterVCardProperty
{
	public PropertyParameter_TYPE type;
	public PropertyParameter_LANGUAGE language;
	public PropertyParameter_PID pid;
	public PropertyParameter_PREF pref;
	public PropertyParameter_ALTID altid;
	Property_ROLE(){ setTag("ROLE"); }

	@Override
	public String MakeLine21() //vCard 2.1
	{
		String strLine = getTag();
		String strValue = getValue();
		
		if( type != null ) strLine += ";" + type.MakeLine21();
		if( language != null ) strLine += ";" + language.MakeLine21();
		
		//非西文语言，转换成Quoted-Printable编码
		boolean bAsciiString = CNeterCommon.getInstance().IsOnlyHaveAsciiString(strValue);
		// The encoding branch also sets the object's charset and encoding, and those settings
		// persist after the call. The CHARSET and ENCODING parameters follow any TYPE and LANGUAGE
		// parameters. If the codec throws, the unencoded value is written.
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

	@Override
	public String MakeLine40() //vCard 4.0
	{
		String strLine = getTag();

		if( type != null ) strLine += ";" + type.MakeLine40();
		if( pid != null ) strLine += ";" + pid.MakeLine40();
		if( pref != null ) strLine += ";" + pref.MakeLine40();
		if( altid != null ) strLine += ";" + altid.MakeLine40();
		if( language != null ) strLine += ";" + language.MakeLine40();
		
		strLine += ":" + getValue();
		
		return CNeterCommon.getInstance().VCard_FoldLine(strLine);
	}

}
