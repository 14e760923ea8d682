/*
 * Holds the structured N property as five separate name components and converts between them and
 * one semicolon-joined value. setValue splits an incoming value into the components and, when the
 * inherited encoding is Quoted-Printable, decodes each one. getValue joins them again, and both
 * line builders write the tag and any parameters before that joined value. MakeLine21 may set the
 * inherited charset and encoding, and that state stays on the object, so a later setValue call on
 * it decodes its input.
 */
package com.garnerex.happybackup;

import org.apache.commons.codec.net.QuotedPrintableCodec;

class Property_N extends CNeterVCardProperty
{
	private String m_strValue_FamilyName = ""; 
	private String m_strValue_GivenName = "";
	private String m_strValue_AdditionalName = ""; 
	private String m_strValue_HonorificPrefixe = "";
	private String m_strValue_HonorificSuffixe = "";
	public PropertyParameter_ALTID altid;
	public PropertyParameter_SORTAS sortas;
	public PropertyParameter_LANGUAGE language;
	Property_N(){ setTag("N"); }
	public String getValue()
	{
		// The components are joined in a fixed order: for example "Smith", "John" and three empty
		// parts give "Smith;John;;;".
		String strValue = m_strValue_FamilyName + ";"
				+ m_strValue_GivenName + ";"
				+ m_strValue_AdditionalName + ";"
				+ m_strValue_HonorificPrefixe + ";"
				+ m_strValue_HonorificSuffixe;
		return strValue;
	}
	public int setValue(String strValueTemp)
	{
		// Returns -1 only for null input; any other string, even an empty one, splits into at
		// least one part and returns 0.
		int result = -1;
		if( strValueTemp != null )
		{
			// The limit -1 keeps trailing empty parts, so "Smith;John;;;" gives five parts, not
			// two. Parts past the fifth are ignored, and a component with no matching part keeps
			// its earlier value.
			String []arrayStr = strValueTemp.split(";", -1 );
			if( arrayStr.length > 0 )
			{
				if( arrayStr.length > 0 ) m_strValue_FamilyName = arrayStr[0];
				if( arrayStr.length > 1 ) m_strValue_GivenName = arrayStr[1];
				if( arrayStr.length > 2 ) m_strValue_AdditionalName = arrayStr[2];
				if( arrayStr.length > 3 ) m_strValue_HonorificPrefixe = arrayStr[3];				
				if( arrayStr.length > 4 ) m_strValue_HonorificSuffixe = arrayStr[4];
				
				// Decoding runs after the split, so a separator written as =3B stays inside its
				// component.
				if( m_strEncoding != null && m_strEncoding.compareToIgnoreCase("Quoted-Printable") == 0 )
				{
					QuotedPrintableCodec quotedPrintableCodec = new QuotedPrintableCodec();
					try
					{
					// A non-empty charset is used for decoding, and otherwise the codec's default
					// is used. A decode exception is swallowed, so components decoded before the
					// failure keep their decoded text and the rest stay as given.
					if( m_strCharset != null && !m_strCharset.equals("") )
					{
						m_strValue_FamilyName = quotedPrintableCodec.decode(m_strValue_FamilyName, m_strCharset);
						m_strValue_GivenName = quotedPrintableCodec.decode(m_strValue_GivenName, m_strCharset);
						m_strValue_AdditionalName = quotedPrintableCodec.decode(m_strValue_AdditionalName, m_strCharset);
						m_strValue_HonorificPrefixe = quotedPrintableCodec.decode(m_strValue_HonorificPrefixe, m_strCharset);
						m_strValue_HonorificSuffixe = quotedPrintableCodec.decode(m_strValue_HonorificSuffixe, m_strCharset);
					}
					else
					{
						m_strValue_FamilyName = quotedPrintableCodec.decode(m_strValue_FamilyName);
						m_strValue_GivenName = quotedPrintableCodec.decode(m_strValue_GivenName);
						m_strValue_AdditionalName = quotedPrintableCodec.decode(m_strValue_AdditionalName);
						m_strValue_HonorificPrefixe = quotedPrintableCodec.decode(m_strValue_HonorificPrefixe);
						m_strValue_HonorificSuffixe = quotedPrintableCodec.decode(m_strValue_HonorificSuffixe);
					}
					}
					catch( Exception e ){}
				}
				
				result = 0;
			}
		}
		return result;
	}
	public String getValue_FamilyName(){ return m_strValue_FamilyName; }
	public String getValue_GivenName(){ return m_strValue_GivenName; } 
	public String getValue_AdditionalName(){ return m_strValue_AdditionalName; }
	public String getValue_HonorificPrefixe(){ return m_strValue_HonorificPrefixe; }
	public String getValue_HonorificSuffixe(){ return m_strValue_HonorificSuffixe; }
	/**
	 * Each setter turns null into an empty string, so getValue never contains the text "null".
	 */
	public void setValue_FamilyName(String strValueTemp){ m_strValue_FamilyName = (strValueTemp == null)?"":strValueTemp; }
	public void setValue_GivenName(String strValueTemp){ m_strValue_GivenName = (strValueTemp == null)?"":strValueTemp; }
	public void setValue_AdditionalName(String strValueTemp){ m_strValue_AdditionalName = (strValueTemp == null)?"":strValueTemp; }
	public void setValue_HonorificPrefixe(String strValueTemp){ m_strValue_HonorificPrefixe = (strValueTemp == null)?"":strValueTemp; }
	public void setValue_HonorificSuffixe(String strValueTemp){ m_strValue_HonorificSuffixe = (strValueTemp == null)?"":strValueTemp; }
	public String MakeLine40()
	{ 
		String strLine = getTag();
		// Parameters follow in the order SORT-AS, LANGUAGE, ALTID, each after ";".
		if( sortas != null ) strLine += ";" + sortas.MakeLine40();
		if( language != null ) strLine += ";" + language.MakeLine40();
		if( altid != null ) strLine += ";" + altid.MakeLine40();
		strLine += ":" + getValue();
		return CNeterCommon.getInstance().VCard_FoldLine(strLine);
	}
	public String MakeLine21()
	{
		String strLine = getTag();
		String strValue = getValue();
		
		if( language != null ) strLine += ";" + language.MakeLine21();
		
		// If the value is not ASCII-only, the whole joined value is encoded as UTF-8
		// Quoted-Printable and the CHARSET and ENCODING parameters are added. If encoding throws,
		// the raw value is written but the parameters are still added. Unlike MakeLine40, the
		// result does not go through VCard_FoldLine.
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
		return strLine +":" + strValue;
	}

}
