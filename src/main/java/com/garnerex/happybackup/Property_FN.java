/*
 * Builds the FN line in two forms. The 4.0 form writes every set parameter and the value as is,
 * then passes the line through VCard_FoldLine. The 2.1 form writes only type and language,
 * switches the value to UTF-8 Quoted-Printable when it holds any non-ASCII character, and returns
 * the line without folding.
 */
package com.garnerex.happybackup;

import org.apache.commons.codec.net.QuotedPrintableCodec;

class Property_FN extends CNeterVCardProperty{
	
	public PropertyParameter_TYPE type;
	public PropertyParameter_PID pid;
	public PropertyParameter_PREF pref;   
	public PropertyParameter_ALTID altid; 
	public PropertyParameter_LANGUAGE language;   
	
	Property_FN()
	{
		String strTag = "FN";
		setTag(strTag);
	}
	
	@Override
	public String MakeLine40()
	{
        String strLine = getTag();

        // Set parameters are written in the order type, language, pid, pref, altid.
        if (type != null) { strLine = strLine + ";" + type.MakeLine40(); }
        if (language != null) { strLine = strLine + ";" + language.MakeLine40(); }
        if (pid != null) { strLine = strLine + ";" + pid.MakeLine40(); }
        if (pref != null) { strLine = strLine + ";" + pref.MakeLine40(); }
        if (altid != null) { strLine = strLine + ";" + altid.MakeLine40(); }
        
        strLine = strLine + ":" + getValue();

        return CNeterCommon.getInstance().VCard_FoldLine(strLine);
	}
	
	@Override
	public String MakeLine21()
	{
        String strLine = getTag();
        String strValue = getValue();
        if (type != null) { strLine = strLine + ";" + type.MakeLine21(); }
        if (language != null) { strLine = strLine + ";" + language.MakeLine21(); }

        boolean bAsciiString = CNeterCommon.getInstance().IsOnlyHaveAsciiString(strValue);
        if (bAsciiString == false) {
        	// Besides the markers added to this line, the chosen charset and encoding are also
        	// stored through the inherited setters.
        	setCharset("UTF-8");
		    setEncoding("QUOTED-PRINTABLE");
		    
	        try {
		        QuotedPrintableCodec quotedPrintableCodec = new QuotedPrintableCodec();
				// For example José becomes Jos=C3=A9; if encoding throws, the raw value is kept.
				strValue = quotedPrintableCodec.encode(strValue, "UTF-8");
	        } catch (Exception e) {
	        	
			}	        
			strLine = strLine + ";CHARSET=UTF-8;ENCODING=QUOTED-PRINTABLE";
        }
        
        strLine = strLine + ":" + strValue;
        
        return strLine;
	}
};
