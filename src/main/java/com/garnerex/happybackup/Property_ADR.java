/*
 * Holds a vCard ADR address as seven separate components and converts between them and one
 * semicolon-joined value. setValue splits incoming text into the components and decodes them when
 * the inherited encoding is Quoted-Printable; getValue rejoins them. MakeLine40 and MakeLine21
 * build the output line from the tag, the set parameter objects and getValue, and the 2.1 form
 * switches non-ASCII text to UTF-8 Quoted-Printable.
 */
package com.garnerex.happybackup;

import org.apache.commons.codec.net.QuotedPrintableCodec;

class Property_ADR extends CNeterVCardProperty{

	/**
	 * Every component starts as an empty string and the setters map null to empty, so an unset
	 * component never shows up as the text null.
	 */
	private String m_strValue_pobox = "";	//Post Office Box
	private String m_strValue_ext = "";	//Extension Address Information
	private String m_strValue_street = "";	//Street
	private String m_strValue_locality = "";	//Locality (e.g., City)
	private String m_strValue_region = "";  //Region (e.g., State or Province)
	private String m_strValue_code = "";	//Postal Code
	private String m_strValue_country = "";	//Country Name
	
	
	/**
	 * Callers assign these parameter objects directly; a null one is left out of the generated
	 * line.
	 */
	public PropertyParameter_TYPE type;
	public PropertyParameter_PID pid;
	public PropertyParameter_PREF pref;   
	public PropertyParameter_ALTID altid; 

	/**
	 * lable, geo and tz are written only by MakeLine40; MakeLine21 emits just language and type.
	 */
	public PropertyParameter_LABEL lable;
	public PropertyParameter_GEO geo;
	public PropertyParameter_TZ tz;
	public PropertyParameter_LANGUAGE language;   
	
	Property_ADR()
	{
		String strTag = "ADR";
		setTag(strTag);
	}
	
	@Override
	public String getValue()
	{
		// All seven components are always joined with six semicolons in fixed order, so an empty
		// address becomes ;;;;;; and a street-only one ;;Main St;;;;.
		String strValue = m_strValue_pobox + ";" + m_strValue_ext + ";" + m_strValue_street + ";" + m_strValue_locality + ";" + m_strValue_region + ";" + m_strValue_code + ";" + m_strValue_country;
		return strValue;
	}
	
	@Override
	public int setValue(String strValueTemp)
	{
		int iRet = -1;
		if (strValueTemp != null) {
			// The limit of -1 keeps trailing empty entries, so ;;Main St;;;; yields seven elements
			// and clears the later components rather than leaving them unassigned.
			String[] arrayStr = strValueTemp.split(";", -1);
			if (arrayStr.length > 0) {
				if (arrayStr.length > 0) {
					// Components past the array length keep their previous values, and entries
					// after the seventh are ignored: A;B sets only pobox and ext, while
					// a;b;c;d;e;f;g;h puts g in country and drops h.
					m_strValue_pobox = arrayStr[0];	
				}
				if (arrayStr.length > 1) {
					m_strValue_ext = arrayStr[1];
				}
				if (arrayStr.length > 2) {
					m_strValue_street = arrayStr[2];
				}
				if (arrayStr.length > 3) {
					m_strValue_locality = arrayStr[3];
				}						
				if (arrayStr.length > 4) {
					m_strValue_region = arrayStr[4];
				}	
				if (arrayStr.length > 5) {
					m_strValue_code = arrayStr[5];
				}	
				if (arrayStr.length > 6) {
					m_strValue_country = arrayStr[6];
				}	
				
				// Decoding runs per component after the split, so an encoded semicolon such as =3B
				// ends up as a literal ; inside its field rather than acting as a separator.
				if (m_strEncoding != null && m_strEncoding.compareToIgnoreCase("Quoted-Printable") == 0) {
				    QuotedPrintableCodec quotedPrintableCodec = new QuotedPrintableCodec();
				    try {
					    if (m_strCharset != null && !m_strCharset.equals("")) {
					    	m_strValue_pobox = quotedPrintableCodec.decode(m_strValue_pobox, m_strCharset);
					    	m_strValue_ext = quotedPrintableCodec.decode(m_strValue_ext, m_strCharset);
					    	m_strValue_street = quotedPrintableCodec.decode(m_strValue_street, m_strCharset);
					    	m_strValue_locality = quotedPrintableCodec.decode(m_strValue_locality, m_strCharset);
					    	m_strValue_region = quotedPrintableCodec.decode(m_strValue_region, m_strCharset);
					    	m_strValue_code = quotedPrintableCodec.decode(m_strValue_code, m_strCharset);
					    	m_strValue_country = quotedPrintableCodec.decode(m_strValue_country, m_strCharset);
					    }
					    else {
					    	m_strValue_pobox = quotedPrintableCodec.decode(m_strValue_pobox);
					    	m_strValue_ext = quotedPrintableCodec.decode(m_strValue_ext);
					    	m_strValue_street = quotedPrintableCodec.decode(m_strValue_street);
					    	m_strValue_locality = quotedPrintableCodec.decode(m_strValue_locality);
					    	m_strValue_region = quotedPrintableCodec.decode(m_strValue_region);
					    	m_strValue_code = quotedPrintableCodec.decode(m_strValue_code);
					    	m_strValue_country = quotedPrintableCodec.decode(m_strValue_country);
					    }
						
				    }
				    catch (Exception e) {

				    }
				}
				
				// A decode failure is swallowed, so components decoded before it keep the decoded
				// text and the rest stay encoded. split always returns at least one element, so
				// the result is 0 for any non-null input and -1 only for null.
				iRet = 0;					
			}			
		}
		
		return iRet;
	}
	
	public String getValue_pobox()
	{
		return m_strValue_pobox;
	}
	public String getValue_ext()
	{
		return m_strValue_ext;
	}		
	public String getValue_street()
	{
		return m_strValue_street;
	}
	public String getValue_locality()
	{
		return m_strValue_locality;
	}	
	public String getValue_region()
	{
		return m_strValue_region;
	}	
	public String getValue_code()
	{
		return m_strValue_code;
	}	
	public String getValue_country()
	{
		return m_strValue_country;
	}	
	
	
	/**
	 * Each setter replaces one component and does not decode it, unlike setValue.
	 */
	public void setValue_pobox(String strValueTemp)
	{
		m_strValue_pobox = strValueTemp == null ? "" : strValueTemp;
	}
	public void setValue_ext(String strValueTemp)
	{
		m_strValue_ext = strValueTemp == null ? "" : strValueTemp;
	}		
	public void setValue_street(String strValueTemp)
	{
		m_strValue_street = strValueTemp == null ? "" : strValueTemp;
	}
	public void setValue_locality(String strValueTemp)
	{
		m_strValue_locality = strValueTemp == null ? "" : strValueTemp;
	}	
	public void setValue_region(String strValueTemp)
	{
		m_strValue_region = strValueTemp == null ? "" : strValueTemp;
	}	
	public void setValue_code(String strValueTemp)
	{
		m_strValue_code = strValueTemp == null ? "" : strValueTemp;
	}	
	public void setValue_country(String strValueTemp)
	{
		m_strValue_country = strValueTemp == null ? "" : strValueTemp;
	}	
	
	@Override
	public String MakeLine40()
	{
        // Parameters are added in the fixed order label, geo, tz, language, type, pid, pref,
        // altid, each after a ;, followed by : and the joined value unescaped.
        String strLine = getTag();
        String strValue = getValue();
    	if (lable != null) { strLine = strLine + ";" + lable.MakeLine40(); }	
    	if (geo != null) { strLine = strLine + ";" + geo.MakeLine40(); }	
    	if (tz != null) { strLine = strLine + ";" + tz.MakeLine40(); }	    	
    	if (language != null) { strLine = strLine + ";" + language.MakeLine40(); }	
    	if (type != null) { strLine = strLine + ";" + type.MakeLine40(); }	
    	if (pid != null) { strLine = strLine + ";" + pid.MakeLine40(); }	
    	if (pref != null) { strLine = strLine + ";" + pref.MakeLine40(); }	
    	if (altid != null) { strLine = strLine + ";" + altid.MakeLine40(); }		    	        	
        strLine = strLine + ":" + strValue;
        
        return CNeterCommon.getInstance().VCard_FoldLine(strLine);		
	}	
	
	@Override
	public String MakeLine21()
	{
        String strLine = getTag();
        String strValue = getValue();
        
    	if (language != null) { strLine = strLine + ";" + language.MakeLine21(); }	
    	if (type != null) { strLine = strLine + ";" + type.MakeLine21(); }	
    	
    	// The check covers the whole joined value, so a single non-ASCII character in any
    	// component encodes all seven.
    	boolean bAsciiString = CNeterCommon.getInstance().IsOnlyHaveAsciiString(strValue);
        if (bAsciiString == false) {

		    // Besides the markers added to this line, the charset and encoding are also stored
		    // through the inherited setters.
		    setCharset("UTF-8");
		    setEncoding("QUOTED-PRINTABLE");
		    
	        try {
		        QuotedPrintableCodec quotedPrintableCodec = new QuotedPrintableCodec();
				// For example Köln becomes K=C3=B6ln, while the ; separators stay literal because
				// they fall in the printable range the codec leaves alone. If encoding throws, the
				// raw value is kept.
				strValue = quotedPrintableCodec.encode(strValue, "UTF-8");
	        } catch (Exception e) {
	        	
			}
	        
			strLine = strLine + ";CHARSET=UTF-8;ENCODING=QUOTED-PRINTABLE";
        }		
               
        strLine = strLine + ":" + strValue;
        
        // Unlike MakeLine40, this line is returned without going through VCard_FoldLine.
        return strLine;		
	}	
};
