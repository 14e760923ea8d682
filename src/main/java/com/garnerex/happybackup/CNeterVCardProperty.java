/*
 * Holds one vCard property as a tag, a value and its charset, encoding and language parameters,
 * and renders it as a text line. Set the encoding and charset before setValue, because setValue
 * decodes quoted-printable input using the parameters already stored. MakeLine21 writes tag:value
 * and encodes non-ASCII values as UTF-8 quoted-printable, adding those parameters to the tag.
 * MakeLine40 writes the value unencoded and folds the line through CNeterCommon.
 */
package com.garnerex.happybackup;

import org.apache.commons.codec.net.QuotedPrintableCodec;

class CNeterVCardProperty {

	protected String m_strTag = "";
	private String m_strValue = "";
	

	//internal variables
	protected String m_strCharset = null;
	protected String m_strEncoding = null;
	protected String m_strLanguage = null;
	
	
	public String getTag() {
		return m_strTag;
	}

	public void setTag(String m_strTag) {
		// A null tag is stored as empty, so the line builders never print "null".
		this.m_strTag = (m_strTag != null ? m_strTag : "");
	}

	public String getValue() {
		return m_strValue;
	}

	public int setValue(String m_strValueTemp) {
		
		if(m_strValueTemp== null)
		{
			m_strValueTemp="";
		}
		
		// Decoding happens only for a quoted-printable encoding, compared case-insensitively; for
		// example "=41" decodes to "A". If decoding throws, the undecoded input is stored.
		if (m_strEncoding != null) {
			if (m_strEncoding.compareToIgnoreCase("Quoted-Printable") == 0) {

				QuotedPrintableCodec q = new QuotedPrintableCodec();
				try {
					
					if(m_strCharset != null && m_strCharset!="")
					m_strValueTemp = q.decode(m_strValueTemp, m_strCharset);
					else
						m_strValueTemp = q.decode(m_strValueTemp);
					
					
				} catch (Exception ie) {
				}
			}
		}

		this.m_strValue = m_strValueTemp;
		
		// The method always returns 0.
		return 0;
	}
	
	public String MakeLine21() {
		// non-ASCII values are written as UTF-8 quoted-printable
		String strTag = this.getTag();
		String strValue = this.getValue();
		boolean b = CNeterCommon.getInstance().IsOnlyHaveAsciiString(strValue);
		if (b == false) {
			// These setters change the stored parameters, so a later setValue on this object
			// decodes its input as UTF-8 quoted-printable.
			this.setCharset("UTF-8");
			this.setEncoding("QUOTED-PRINTABLE");
			
			try {
				QuotedPrintableCodec q = new QuotedPrintableCodec();
				strValue = q.encode(strValue, "UTF-8");
			} catch (Exception ie) {
			}
			// Example: tag "FN" becomes "FN;CHARSET=UTF-8;ENCODING=QUOTED-PRINTABLE".
			strTag += ";CHARSET=UTF-8;ENCODING=QUOTED-PRINTABLE";
		}
		String strLine = strTag + ":" + strValue;
		return strLine;
	}

	public String MakeLine40() {
		String strTag = this.getTag();
		String strValue = this.getValue();
		String strLine = strTag + ":" + strValue;

		// Version 4.0 lines keep the raw value, and only their length is handled, by folding.
		return CNeterCommon.getInstance().VCard_FoldLine(strLine);
	}
	
	
	public String getCharset() {
		return m_strCharset;
	}

	public void setCharset(String m_strCharset) {
		this.m_strCharset = m_strCharset;
	}

	public String getEncoding() {
		return m_strEncoding;
	}

	public void setEncoding(String m_strEncoding) {
		this.m_strEncoding = m_strEncoding;
	}
	
	public String getLanguage() {
		return m_strLanguage;
	}

	public void setLanguage(String m_strLanguage) {
		this.m_strLanguage = m_strLanguage;
	}
	
	

}
