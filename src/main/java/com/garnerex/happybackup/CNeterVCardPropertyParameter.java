package com.garnerex.happybackup;

/**
 * A vCard property parameter, written as NAME=value after the property's tag, the form that
 * CNeterVCard's parsers read back.
 */
class CNeterVCardPropertyParameter {

	private String m_strName;
	private String m_strValue = "";

	CNeterVCardPropertyParameter(String strName)
	{
		m_strName = strName;
	}

	public String getValue() {
		return m_strValue;
	}

	public void setValue(String strValue) {
		this.m_strValue = strValue;
	}

	public String MakeLine21() {
		return m_strName + "=" + m_strValue;
	}

	public String MakeLine40() {
		return m_strName + "=" + m_strValue;
	}

}
