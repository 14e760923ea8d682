package com.garnerex.happybackup;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the gt_version and gt_device elements that CNeterIO.WriteContactsToCustomXML writes, so
 * the loader can pick the reader for the file's device and version. Both stay "" when missing.
 */
public class CNeterXMLContentHandler extends DefaultHandler {

	private String strGTVersion = "";
	private String strGTDevice = "";
	private StringBuilder m_text = null;

	public String getStrGTVersion() {
		return strGTVersion;
	}

	public String getStrGTDevice() {
		return strGTDevice;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		if (qName.equals("gt_version") || qName.equals("gt_device"))
			m_text = new StringBuilder();
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		if (m_text != null)
			m_text.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		if (m_text == null)
			return;
		if (qName.equals("gt_version"))
			strGTVersion = m_text.toString().trim();
		else
			strGTDevice = m_text.toString().trim();
		m_text = null;
	}

}
