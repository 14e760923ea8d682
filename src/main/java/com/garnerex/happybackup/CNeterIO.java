/*
 * Moves contact records between the in-memory CNeterContact model and two file formats: a custom
 * XML backup and vCard text. The XML path writes checked contacts with XmlSerializer into a string
 * and then a file; reading makes a SAX pass for the header, then a DOM pass in a device- and
 * version-specific loader. The vCard path converts each contact to a CNeterVCard property by
 * property and joins their text for writing. Reading cuts the file into BEGIN:VCARD…END:VCARD
 * blocks, parses each one and converts it back, optionally posting progress messages to a Handler.
 * Small mapping methods translate Android-style integer type codes to vCard TYPE strings and back.
 */
package com.garnerex.happybackup;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Xml;

import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.util.EncodingUtils;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Holds no fields, so every method works only on its arguments and the files they name, and calls
 * on one instance share no state.
 */
public class CNeterIO 
{
	
	/**
	 * Returns 0 once the XML text has been built and written to strXMLFileName, and -1 if
	 * serializing or file writing throws. Only contacts whose isbChecked() is true are written;
	 * the context argument is not read here. The element names and their order must stay in step
	 * with LoadContactsFromCustomXML_android, which looks each one up by its exact name.
	 */
	public int WriteContactsToCustomXML(List<CNeterContact> listContactInfo, String strXMLFileName, Context context)
	{
		// 得到接口序列化工具
		XmlSerializer serializer = Xml.newSerializer();
		// The whole document is built in memory first, so a failure while serializing returns -1
		// before the target file is opened and leaves any existing file as it was.
		StringWriter writer = new StringWriter();
		try
		{
			serializer.setOutput(writer);
			// 序列化流    编码
			serializer.startDocument("UTF-8", true);
			// 第一个节点
			serializer.startTag(null, "root");
			
			// These two header values are what CNeterXMLContentHandler reads back in
			// LoadContactsFromCustomXML to choose a loader: gt_device picks the Android or iOS
			// branch, and gt_version is then checked by that loader.
			serializer.startTag(null, "gt_version");
    		serializer.text("1");
    		serializer.endTag(null, "gt_version");
			
    		serializer.startTag(null, "gt_device");
    		serializer.text("android");
    		serializer.endTag(null, "gt_device");
    		
    		
			// cantacts 节点
			serializer.startTag(null, "contacts");
			// Every contact in the list is visited, but unchecked ones produce no output. An empty
			// list, or one with nothing checked, still yields a valid document with an empty
			// contacts element.
			int iCount = listContactInfo.size();
			for (int i = 0; i < iCount; i++)
			{
				CNeterContact contactInfo = listContactInfo.get(i);
				boolean bChecked = contactInfo.isbChecked();
				if (bChecked)
				{
					contactInfo.getId();
		        	List<CNeterContactEmail> listEmail = contactInfo.getListEmail();
					List<CNeterContactEvent> listEvent = contactInfo.getListEvent();
					CNeterContactGroupMembership groupMembership = contactInfo.getGroupMembership();
					CNeterContactIdentity identity = contactInfo.getIdentity();
					List<CNeterContactIm> listIm = contactInfo.getListIm();
					List<CNeterContactNickname> listNickname = contactInfo.getListNickname();
					CNeterContactNote note = contactInfo.getNote();
					List<CNeterContactOrganization> listOrganization = contactInfo.getListOrganization();
					List<CNeterContactPhoneNumber> listPhone = contactInfo.getListPhone();
					List<CNeterContactRelation> listRelation = contactInfo.getListRelation();
					List<CNeterContactSipAddress> listSipAddress = contactInfo.getListSipAddress();
					CNeterContactStructuredName structuredName = contactInfo.getStructuredName();
					List<CNeterContactStructuredPostal> listStructuredPostal = contactInfo.getListStructuredPostal();
					List<CNeterContactWebsite> listWebsite = contactInfo.getListWebsite();
					
					// Each contact element holds its sections in a fixed order: emails, events,
					// group membership, identity, IMs, nicknames, note, organizations, phones,
					// relations, SIP addresses, structured name, postal addresses, websites. A
					// section whose object or list is null is left out entirely, and an empty list
					// emits nothing. The contact id is not written.
					serializer.startTag(null, "contact");
			
					if (listEmail != null)
					{
						for (CNeterContactEmail neterContactEmail : listEmail)
						{
							serializer.startTag(null, "NeterContactEmail");
							String ADDRESS = neterContactEmail.ADDRESS;
							int TYPE = neterContactEmail.TYPE;
							String LABEL = neterContactEmail.LABEL;
							
							// A null string is written as empty text so every child element is
							// always present. The reader turns an element with no text back into
							// null, so both null and "" come back as null.
							if (ADDRESS == null)
								ADDRESS="";
							if (LABEL == null)
								LABEL="";
							
							serializer.startTag(null, "ADDRESS");
							serializer.text(ADDRESS);
							serializer.endTag(null, "ADDRESS");
							
							serializer.startTag(null, "TYPE");
							// String.valueOf always yields a decimal integer such as "2" or "-1",
							// which is the form the reader's Integer.valueOf expects for TYPE.
							serializer.text(String.valueOf(TYPE));
							serializer.endTag(null, "TYPE");
							
							serializer.startTag(null, "LABEL");
							serializer.text(LABEL);
							serializer.endTag(null, "LABEL");
							
							serializer.endTag(null, "NeterContactEmail");
						}
					}
					if (listEvent != null)
					{
						for (CNeterContactEvent neterContactEvent : listEvent)
						{
							serializer.startTag(null, "NeterContactEvent");
							String START_DATE = neterContactEvent.START_DATE;
							int TYPE = neterContactEvent.TYPE;
							String LABEL = neterContactEvent.LABEL;
							
							if (START_DATE == null)
								START_DATE="";
							if (LABEL == null)
								LABEL="";
							
							serializer.startTag(null, "START_DATE");
							serializer.text(START_DATE);
							serializer.endTag(null, "START_DATE");
							
							serializer.startTag(null, "TYPE");
							serializer.text(String.valueOf(TYPE));
							serializer.endTag(null, "TYPE");
							
							serializer.startTag(null, "LABEL");
							serializer.text(LABEL);
							serializer.endTag(null, "LABEL");
							
							serializer.endTag(null, "NeterContactEvent");
						}
					}
					// Group membership, identity, note and structured name are single objects per
					// contact, so each of these wrappers appears at most once inside a contact.
					if (groupMembership != null)
					{
						serializer.startTag(null, "NeterContactGroupMembership");
						long GROUP_ROW_ID = groupMembership.GROUP_ROW_ID;
						String GROUP_SOURCE_ID  = groupMembership.GROUP_SOURCE_ID;
						
						if (GROUP_SOURCE_ID == null)
							GROUP_SOURCE_ID = "";
						
						serializer.startTag(null, "GROUP_ROW_ID");
						// GROUP_ROW_ID is a long and is written in full. The reader parses it with
						// Integer.valueOf, so only values inside the int range can be read back.
						serializer.text(String.valueOf(GROUP_ROW_ID));
						serializer.endTag(null, "GROUP_ROW_ID");
						
						serializer.startTag(null, "GROUP_SOURCE_ID");
						serializer.text(GROUP_SOURCE_ID);
						serializer.endTag(null, "GROUP_SOURCE_ID");
						
						serializer.endTag(null, "NeterContactGroupMembership");
					}
					
					if (identity != null)
					{
						serializer.startTag(null, "NeterContactIdentity");
						String CONTENT_ITEM_TYPE = identity.CONTENT_ITEM_TYPE;
						String IDENTITY = identity.IDENTITY;
						String NAMESPACE = identity.NAMESPACE;
						
						if (CONTENT_ITEM_TYPE == null)
							CONTENT_ITEM_TYPE="";
						if (IDENTITY == null)
							IDENTITY="";
						if (NAMESPACE == null)
							NAMESPACE="";
						
						serializer.startTag(null, "CONTENT_ITEM_TYPE");
						serializer.text(CONTENT_ITEM_TYPE);
						serializer.endTag(null, "CONTENT_ITEM_TYPE");
						
						serializer.startTag(null, "IDENTITY");
						serializer.text(IDENTITY);
						serializer.endTag(null, "IDENTITY");
						
						serializer.startTag(null, "NAMESPACE");
						serializer.text(NAMESPACE);
						serializer.endTag(null, "NAMESPACE");
						
						serializer.endTag(null, "NeterContactIdentity");
						
					}
					
					if (listIm != null)
					{
						for (CNeterContactIm neterContactIm : listIm)
						{
							serializer.startTag(null, "NeterContactIm");
							String DATA = neterContactIm.DATA;
							int TYPE = neterContactIm.TYPE;
							String LABEL = neterContactIm.LABEL;
							String PROTOCOL = neterContactIm.PROTOCOL;
							String CUSTOM_PROTOCOL = neterContactIm.CUSTOM_PROTOCOL;
							
							if (DATA == null)
								DATA="";
							if (LABEL == null)
								LABEL="";
							if (PROTOCOL == null)
								PROTOCOL="";
							if (CUSTOM_PROTOCOL == null)
								CUSTOM_PROTOCOL="";
							
							serializer.startTag(null, "DATA");
							serializer.text(DATA);
							serializer.endTag(null, "DATA");
							
							serializer.startTag(null, "TYPE");
							serializer.text(String.valueOf(TYPE));
							serializer.endTag(null, "TYPE");
							
							serializer.startTag(null, "LABEL");
							serializer.text(LABEL);
							serializer.endTag(null, "LABEL");
							
							serializer.startTag(null, "PROTOCOL");
							serializer.text(PROTOCOL);
							serializer.endTag(null, "PROTOCOL");
							
							serializer.startTag(null, "CUSTOM_PROTOCOL");
							serializer.text(CUSTOM_PROTOCOL);
							serializer.endTag(null, "CUSTOM_PROTOCOL");
							
							serializer.endTag(null, "NeterContactIm");
						}
					}
					
					if (listNickname != null)
					{
						for (CNeterContactNickname neterContactNickname : listNickname)
						{
							serializer.startTag(null, "NeterContactNickname");
							String NAME = neterContactNickname.NAME;
							int TYPE = neterContactNickname.TYPE;
							String LABEL = neterContactNickname.LABEL;
							
							if (NAME == null)
								NAME="";
							if (LABEL == null)
								LABEL="";
									
							// NAME is also the child name in the relation section. The reader
							// tells the two apart only by the wrapper element
							// (NeterContactNickname versus NeterContactRelation), so wrapper names
							// must stay distinct.
							serializer.startTag(null, "NAME");
							serializer.text(NAME);
							serializer.endTag(null, "NAME");
							
							serializer.startTag(null, "TYPE");
							serializer.text(String.valueOf(TYPE));
							serializer.endTag(null, "TYPE");
							
							serializer.startTag(null, "LABEL");
							serializer.text(LABEL);
							serializer.endTag(null, "LABEL");
							
							serializer.endTag(null, "NeterContactNickname");
						}
					}
					
					if (note != null)
					{
						serializer.startTag(null, "NeterContactNote");
						String Note = note.Note;
						
						if (Note == null)
							Note="";
						
						// The child tag here is "Note" in mixed case, unlike the upper-case names
						// elsewhere. The reader compares names with equals, so both sides must
						// keep this exact spelling.
						serializer.startTag(null, "Note");
						serializer.text(Note);
						serializer.endTag(null, "Note");
						
						serializer.endTag(null, "NeterContactNote");
					}
					
					if (listOrganization != null)
					{
						for (CNeterContactOrganization neterContactOrganization : listOrganization)
						{
							serializer.startTag(null, "NeterContactOrganization");
							String COMPANY = neterContactOrganization.COMPANY;
							int TYPE = neterContactOrganization.TYPE;
							String LABEL = neterContactOrganization.LABEL;
							String TITLE = neterContactOrganization.TITLE;
							String DEPARTMENT = neterContactOrganization.DEPARTMENT;
							String JOB_DESCRIPTION = neterContactOrganization.JOB_DESCRIPTION;
							String SYMBOL = neterContactOrganization.SYMBOL;
							String PHONETIC_NAME = neterContactOrganization.PHONETIC_NAME;
							String OFFICE_LOCATION = neterContactOrganization.OFFICE_LOCATION;
							String PHONETIC_NAME_STYLE = neterContactOrganization.PHONETIC_NAME_STYLE;
							
							if (COMPANY == null)
								COMPANY="";
							if (LABEL == null)
								LABEL="";
							if (TITLE == null)
								TITLE="";
							if (DEPARTMENT == null)
								DEPARTMENT="";
							if (JOB_DESCRIPTION == null)
								JOB_DESCRIPTION="";
							if (SYMBOL == null)
								SYMBOL="";
							if (PHONETIC_NAME == null)
								PHONETIC_NAME="";
							if (OFFICE_LOCATION == null)
								OFFICE_LOCATION="";
							if (PHONETIC_NAME_STYLE == null)
								PHONETIC_NAME_STYLE="";
							
							serializer.startTag(null, "COMPANY");
							serializer.text(COMPANY);
							serializer.endTag(null, "COMPANY");
							
							serializer.startTag(null, "TYPE");
							serializer.text(String.valueOf(TYPE));
							serializer.endTag(null, "TYPE");
							
							serializer.startTag(null, "LABEL");
							serializer.text(LABEL);
							serializer.endTag(null, "LABEL");
							
							serializer.startTag(null, "TITLE");
							serializer.text(TITLE);
							serializer.endTag(null, "TITLE");
							
							serializer.startTag(null, "DEPARTMENT");
							serializer.text(DEPARTMENT);
							serializer.endTag(null, "DEPARTMENT");
							
							serializer.startTag(null, "JOB_DESCRIPTION");
							serializer.text(JOB_DESCRIPTION);
							serializer.endTag(null, "JOB_DESCRIPTION");
							
							serializer.startTag(null, "SYMBOL");
							serializer.text(SYMBOL);
							serializer.endTag(null, "SYMBOL");
							
							serializer.startTag(null, "PHONETIC_NAME");
							serializer.text(PHONETIC_NAME);
							serializer.endTag(null, "PHONETIC_NAME");
							
							serializer.startTag(null, "OFFICE_LOCATION");
							serializer.text(OFFICE_LOCATION);
							serializer.endTag(null, "OFFICE_LOCATION");
							
							serializer.startTag(null, "PHONETIC_NAME_STYLE");
							serializer.text(PHONETIC_NAME_STYLE);
							serializer.endTag(null, "PHONETIC_NAME_STYLE");
							
							serializer.endTag(null, "NeterContactOrganization");
						}
					}
					
					if (listPhone != null)
					{
						for (CNeterContactPhoneNumber neterContactPhoneNumber : listPhone)
						{
							serializer.startTag(null, "NeterContactPhoneNumber");
							String NUMBER = neterContactPhoneNumber.NUMBER;
							int TYPE = neterContactPhoneNumber.TYPE;
							String LABEL = neterContactPhoneNumber.LABEL;
							
							if (NUMBER == null)
								NUMBER="";
							if (LABEL == null)
								LABEL="";
							
							serializer.startTag(null, "NUMBER");
							serializer.text(NUMBER);
							serializer.endTag(null, "NUMBER");
							
							serializer.startTag(null, "TYPE");
							serializer.text(String.valueOf(TYPE));
							serializer.endTag(null, "TYPE");
							
							serializer.startTag(null, "LABEL");
							serializer.text(LABEL);
							serializer.endTag(null, "LABEL");
							
							serializer.endTag(null, "NeterContactPhoneNumber");
						}
					}
					
					if (listRelation != null)
					{
						for (CNeterContactRelation neterContactRelation : listRelation)
						{
							serializer.startTag(null, "NeterContactRelation");
							String NAME = neterContactRelation.NAME;
							int TYPE = neterContactRelation.TYPE;
							String LABEL = neterContactRelation.LABEL;
							
							if (NAME == null)
								NAME="";
							if (LABEL == null)
								LABEL="";
							
							serializer.startTag(null, "NAME");
							serializer.text(NAME);
							serializer.endTag(null, "NAME");
							
							serializer.startTag(null, "TYPE");
							serializer.text(String.valueOf(TYPE));
							serializer.endTag(null, "TYPE");
							
							serializer.startTag(null, "LABEL");
							serializer.text(LABEL);
							serializer.endTag(null, "LABEL");
							
							serializer.endTag(null, "NeterContactRelation");
						}
					}
					
					if (listSipAddress != null)
					{
						for (CNeterContactSipAddress neterContactSipAddress : listSipAddress)
						{
							serializer.startTag(null, "NeterContactSipAddress");
							String SIP_ADDRESS = neterContactSipAddress.SIP_ADDRESS;
							int TYPE = neterContactSipAddress.TYPE;
							String LABEL = neterContactSipAddress.LABEL;
							
							if (SIP_ADDRESS == null)
								SIP_ADDRESS="";
							if (LABEL == null)
								LABEL="";
							
							serializer.startTag(null, "SIP_ADDRESS");
							serializer.text(SIP_ADDRESS);
							serializer.endTag(null, "SIP_ADDRESS");
							
							serializer.startTag(null, "TYPE");
							serializer.text(String.valueOf(TYPE));
							serializer.endTag(null, "TYPE");
							
							serializer.startTag(null, "LABEL");
							serializer.text(LABEL);
							serializer.endTag(null, "LABEL");
							
							serializer.endTag(null, "NeterContactSipAddress");
						}
					}
					
					if (structuredName != null)
					{
						serializer.startTag(null, "NeterContactStructuredName");
						String DISPLAY_NAME = structuredName.DISPLAY_NAME;
						String GIVEN_NAME = structuredName.GIVEN_NAME;
						String FAMILY_NAME = structuredName.FAMILY_NAME;
						String PREFIX = structuredName.PREFIX;
						String MIDDLE_NAME = structuredName.MIDDLE_NAME;
						String SUFFIX = structuredName.SUFFIX;
						String PHONETIC_GIVEN_NAME = structuredName.PHONETIC_GIVEN_NAME;
						String PHONETIC_MIDDLE_NAME = structuredName.PHONETIC_MIDDLE_NAME;
						String PHONETIC_FAMILY_NAME = structuredName.PHONETIC_FAMILY_NAME;
						
						if (DISPLAY_NAME == null)
							DISPLAY_NAME = "";
						if (GIVEN_NAME == null)
							GIVEN_NAME = "";
						if (FAMILY_NAME == null)
							FAMILY_NAME = "";
						if (PREFIX == null)
							PREFIX = "";
						if (MIDDLE_NAME == null)
							MIDDLE_NAME = "";
						if (SUFFIX == null)
							SUFFIX = "";
						if (PHONETIC_GIVEN_NAME == null)
							PHONETIC_GIVEN_NAME = "";
						if (PHONETIC_MIDDLE_NAME == null)
							PHONETIC_MIDDLE_NAME = "";
						if (PHONETIC_FAMILY_NAME == null)
							PHONETIC_FAMILY_NAME = "";
						
						serializer.startTag(null, "DISPLAY_NAME");
						serializer.text(DISPLAY_NAME);
						serializer.endTag(null, "DISPLAY_NAME");
						
						serializer.startTag(null, "GIVEN_NAME");
						serializer.text(GIVEN_NAME);
						serializer.endTag(null, "GIVEN_NAME");
						
						serializer.startTag(null, "FAMILY_NAME");
						serializer.text(FAMILY_NAME);
						serializer.endTag(null, "FAMILY_NAME");
						
						serializer.startTag(null, "PREFIX");
						serializer.text(PREFIX);
						serializer.endTag(null, "PREFIX");
						
						serializer.startTag(null, "MIDDLE_NAME");
						serializer.text(MIDDLE_NAME);
						serializer.endTag(null, "MIDDLE_NAME");
						
						serializer.startTag(null, "SUFFIX");
						serializer.text(SUFFIX);
						serializer.endTag(null, "SUFFIX");
						
						serializer.startTag(null, "PHONETIC_GIVEN_NAME");
						serializer.text(PHONETIC_GIVEN_NAME);
						serializer.endTag(null, "PHONETIC_GIVEN_NAME");
						
						serializer.startTag(null, "PHONETIC_MIDDLE_NAME");
						serializer.text(PHONETIC_MIDDLE_NAME);
						serializer.endTag(null, "PHONETIC_MIDDLE_NAME");
						
						serializer.startTag(null, "PHONETIC_FAMILY_NAME");
						serializer.text(PHONETIC_FAMILY_NAME);
						serializer.endTag(null, "PHONETIC_FAMILY_NAME");
						
						serializer.endTag(null, "NeterContactStructuredName");
					}
					
					if (listStructuredPostal != null)
					{
						for (CNeterContactStructuredPostal neterContactStructuredPostal : listStructuredPostal)
						{
							serializer.startTag(null, "NeterContactStructuredPostal");
							String FORMATTED_ADDRESS = neterContactStructuredPostal.FORMATTED_ADDRESS;
							int TYPE = neterContactStructuredPostal.TYPE;
							String LABEL = neterContactStructuredPostal.LABEL;
							String STREET = neterContactStructuredPostal.STREET;
							String POBOX = neterContactStructuredPostal.POBOX;
							String NEIGHBORHOOD = neterContactStructuredPostal.NEIGHBORHOOD;
							String CITY = neterContactStructuredPostal.CITY;
							String REGION = neterContactStructuredPostal.REGION;
							String POSTCODE = neterContactStructuredPostal.POSTCODE;
							String COUNTRY = neterContactStructuredPostal.COUNTRY;
								
							if (FORMATTED_ADDRESS == null)
								FORMATTED_ADDRESS = "";
							if (LABEL == null)
								LABEL = "";
							if (STREET == null)
								STREET = "";
							if (POBOX == null)
								POBOX = "";
							if (NEIGHBORHOOD == null)
								NEIGHBORHOOD = "";
							if (CITY == null)
								CITY = "";
							if (REGION == null)
								REGION = "";
							if (POSTCODE == null)
								POSTCODE = "";
							if (COUNTRY == null)
								COUNTRY = "";
								
							serializer.startTag(null, "FORMATTED_ADDRESS");
							serializer.text(FORMATTED_ADDRESS);
							serializer.endTag(null, "FORMATTED_ADDRESS");
								
							serializer.startTag(null, "TYPE");
							serializer.text(String.valueOf(TYPE));
							serializer.endTag(null, "TYPE");
								
							serializer.startTag(null, "LABEL");
							serializer.text(LABEL);
							serializer.endTag(null, "LABEL");
								
							serializer.startTag(null, "STREET");
							serializer.text(STREET);
							serializer.endTag(null, "STREET");
								
							serializer.startTag(null, "POBOX");
							serializer.text(POBOX);
							serializer.endTag(null, "POBOX");
								
							serializer.startTag(null, "NEIGHBORHOOD");
							serializer.text(NEIGHBORHOOD);
							serializer.endTag(null, "NEIGHBORHOOD");
								
							serializer.startTag(null, "CITY");
							serializer.text(CITY);
							serializer.endTag(null, "CITY");
								
							serializer.startTag(null, "REGION");
							serializer.text(REGION);
							serializer.endTag(null, "REGION");
								
							serializer.startTag(null, "POSTCODE");
							serializer.text(POSTCODE);
							serializer.endTag(null, "POSTCODE");
								
							serializer.startTag(null, "COUNTRY");
							serializer.text(COUNTRY);
							serializer.endTag(null, "COUNTRY");
							
							serializer.endTag(null, "NeterContactStructuredPostal");
						}
					}
					
					if (listWebsite != null)
					{
						for (CNeterContactWebsite neterContactWebsite : listWebsite)
						{
							serializer.startTag(null, "NeterContactWebsite");
							String URL = neterContactWebsite.URL;
							int TYPE = neterContactWebsite.TYPE;
							String LABEL = neterContactWebsite.LABEL;
							
							if (URL == null)
								URL = "";
							if (LABEL == null)
								LABEL = "";
							
							serializer.startTag(null, "URL");
							serializer.text(URL);
							serializer.endTag(null, "URL");
							
							serializer.startTag(null, "TYPE");
							serializer.text(String.valueOf(TYPE));
							serializer.endTag(null, "TYPE");
							
							serializer.startTag(null, "LABEL");
							serializer.text(LABEL);
							serializer.endTag(null, "LABEL");
							
							serializer.endTag(null, "NeterContactWebsite");
						}
					}
					
					serializer.endTag(null, "contact");
				}
				
			}
			serializer.endTag(null, "contacts");
			
			serializer.endTag(null, "root");
			serializer.endDocument();
			// The closing tags and endDocument must run before this point: toString only returns
			// what the serializer has already emitted into the StringWriter.
			String strXMLText=writer.toString();
			try
			{
		        // The false argument truncates any existing file, so each call replaces the whole
		        // backup rather than appending to it.
		        FileWriter filerWriter = new FileWriter(strXMLFileName, false);
		        BufferedWriter bufWriter = new BufferedWriter(filerWriter);
		        bufWriter.write(strXMLText);
		        bufWriter.close();
		        filerWriter.close();
			}
			catch(IOException e)
			{
				// A write failure is reported the same way as a serialization failure, so callers
				// cannot tell the two apart from the return value.
				return -1;
			}
		}
		catch(Exception ex)
		{
			// This catch covers whatever the serializer throws, including IOException and the
			// runtime exceptions raised for a badly ordered tag sequence, as well as a null
			// listContactInfo.
			return -1;
		}
		
		// 0 is returned only after the buffered writer has been closed, which flushes the text to
		// the file.
		return 0;
	}
	
	/**
	 * Reads the file twice. First, a SAX pass with CNeterXMLContentHandler extracts only the
	 * gt_version and gt_device header values. Then the matching loader reparses the whole file
	 * with DOM to build the contacts. Parse errors in the first pass are printed and execution
	 * continues. The result is null when the device value is not recognised; otherwise it is
	 * whatever list the chosen loader returns.
	 */
	public List<CNeterContact> LoadContactsFromCustomXML(String strXMLFileName, Context context)
	{
		InputStream inStream=null;
		try 
		{
			// If the file does not exist, inStream stays null and the later sp.parse call fails
			// with the IllegalArgumentException caught below.
			inStream = new FileInputStream(strXMLFileName);
		} 
		catch (FileNotFoundException e) 
		{
			e.printStackTrace();
		}
		// The factory is used with its defaults, so the header pass is a non-validating SAX parse.
		SAXParserFactory spf = SAXParserFactory.newInstance(); 
		SAXParser sp = null;
		try 
		{
			sp = spf.newSAXParser();
		}
		catch (ParserConfigurationException e) 
		{
			e.printStackTrace();
		} 
		catch (SAXException e) 
		{
			e.printStackTrace();
		}
		
		CNeterXMLContentHandler handler = new CNeterXMLContentHandler();
		
		try 
		{
			sp.parse(inStream, handler);
		} 
		catch (SAXException e) 
		{
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		// a missing file leaves no stream to parse
		catch (IllegalArgumentException e)
		{
			e.printStackTrace();
		}
		finally
		{
			// The stream is closed in finally so it is released whether the header pass succeeds
			// or fails. A failure while closing is ignored because nothing read from the stream is
			// needed after parsing.
			try
			{
				if (inStream != null)
					inStream.close();
			}
			catch (IOException e)
			{
			}
		}
		
		// Stays null when the device header matches neither constant, which tells the caller that
		// nothing was loaded.
		List<CNeterContact> listContactInfo = null;
		
		String strGTVersion = handler.getStrGTVersion();
		String strGTDevice = handler.getStrGTDevice();
		
		// The device comparison ignores case, while the loaders compare the version with
		// case-sensitive equals. The writer in this class always emits "android" as the device.
		if (strGTDevice.equalsIgnoreCase(CNeterCommon.Common_GTDevice_Android))
			listContactInfo = this.LoadContactsFromCustomXML_android(strXMLFileName, strGTVersion, context);
		else if (strGTDevice.equalsIgnoreCase(CNeterCommon.Common_GTDevice_IOS))
			listContactInfo = this.LoadContactsFromCustomXML_ios(strXMLFileName, strGTVersion, context);
		else
		{
			// An unrecognised device is reported to the user through CNeterCommon's ShowMessage,
			// using a string resource, rather than by throwing an exception.
			String strMsg = context.getString(R.string.MsgDontSupportTheDevice);
			CNeterCommon.getInstance().ShowMessage(context, strMsg);
		}
		return listContactInfo;
	}
	
	/**
	 * Builds contacts from a version-1 file using a DOM tree. The result is always a non-null
	 * list: it is empty for an unsupported version, and after an IOException, SAXException or
	 * ParserConfigurationException it holds the contacts finished before the failure. Those three
	 * exceptions are caught outside the per-contact loop, so one bad element ends the whole load.
	 * Runtime exceptions, such as NumberFormatException from a TYPE or GROUP_ROW_ID value, are not
	 * caught here and propagate to the caller.
	 */
	public List<CNeterContact> LoadContactsFromCustomXML_android(String strXMLFileName, String strVersion, Context context)
	{
		List<CNeterContact> listContactInfo = new ArrayList<CNeterContact>();
		
		// strVersion comes from the header pass. A null version would throw NullPointerException
		// here before any parsing.
		if (strVersion.equals(CNeterCommon.Common_GTVersion1))	//1
		{
			try
			{
				DocumentBuilder docBuilder = null;
				Element root = null;
				
				docBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
				root = docBuilder.parse("file://" + strXMLFileName).getDocumentElement();
				
				//Read Contact
				NodeList nodeListContact = root.getElementsByTagName("contact");
				for (int i=0; i<nodeListContact.getLength(); i++)
				{
					// Every multi-valued section below gets a new list even when the file has no
					// elements for it, so a section the writer left out because its list was null
					// reads back as an empty list. Single-valued sections are set only when their
					// element exists.
					CNeterContact contactInfo = new CNeterContact();
					Element elementContact = (Element)nodeListContact.item(i);
					NodeList nodeListSub;
					
					
					{
						//EMAIL
						List<CNeterContactEmail> listEmail = new ArrayList<CNeterContactEmail>();
						// The search is limited to this contact element and keyed on the section's
						// wrapper name. Generic child names such as LABEL or TYPE, which occur in
						// several sections, are therefore read only through their own wrapper.
						nodeListSub = elementContact.getElementsByTagName("NeterContactEmail");
						for(int j=0; j<nodeListSub.getLength(); j++)
						{
							CNeterContactEmail neterContactEmail = new CNeterContactEmail();
							Element elementSub = (Element)nodeListSub.item(j);
							
							// Only direct children are examined. The ELEMENT_NODE check skips the
							// whitespace text nodes a DOM parser keeps between elements.
							NodeList nodeListChild = elementSub.getChildNodes();
							for (int k=0; k<nodeListChild.getLength(); k++)
							{
								Node childNode = nodeListChild.item(k);
								if (childNode.getNodeType() == Node.ELEMENT_NODE)
								{
									String strNodeName = childNode.getNodeName();
									if (strNodeName.equals("ADDRESS"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();

										neterContactEmail.ADDRESS = strTemp;
									}
									if (strNodeName.equals("TYPE"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();

										// Integer.valueOf needs a decimal string. The writer
										// always puts a number in TYPE, but an empty TYPE element
										// leaves strTemp null and throws NumberFormatException,
										// which leaves this method uncaught.
										neterContactEmail.TYPE = Integer.valueOf(strTemp);
									}
									if (strNodeName.equals("LABEL"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();

										neterContactEmail.LABEL = strTemp;
									}
								}
							}
							listEmail.add(neterContactEmail);
						}
						// The list is stored even when empty, so callers of getListEmail on a
						// loaded contact see an empty list rather than null.
						contactInfo.setListEmail(listEmail);
					}
					
					{
						//EVENT
						List<CNeterContactEvent> listEvent = new ArrayList<CNeterContactEvent>();
						nodeListSub = elementContact.getElementsByTagName("NeterContactEvent");
						for(int j=0; j<nodeListSub.getLength(); j++)
						{
							CNeterContactEvent neterContactEvent = new CNeterContactEvent();
							Element elementSub = (Element)nodeListSub.item(j);
							
							NodeList nodeListChild = elementSub.getChildNodes();
							for (int k=0; k<nodeListChild.getLength(); k++)
							{
								Node childNode = nodeListChild.item(k);
								if (childNode.getNodeType() == Node.ELEMENT_NODE)
								{
									String strNodeName = childNode.getNodeName();
									if (strNodeName.equals("START_DATE"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();

										neterContactEvent.START_DATE = strTemp;
									}
									if (strNodeName.equals("TYPE"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();
										neterContactEvent.TYPE = Integer.valueOf(strTemp);
									}
									if (strNodeName.equals("LABEL"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();
										neterContactEvent.LABEL = strTemp;
									}
								}
							}
							listEvent.add(neterContactEvent);
						}
						contactInfo.setListEvent(listEvent);
					}
					
					{
						//GROUPMEMBERSHIP
						nodeListSub = elementContact.getElementsByTagName("NeterContactGroupMembership");
						for(int j=0; j<nodeListSub.getLength(); j++)
						{
							CNeterContactGroupMembership neterContactGroupMembership = new CNeterContactGroupMembership();
							Element elementSub = (Element)nodeListSub.item(j);
							
							NodeList nodeListChild = elementSub.getChildNodes();
							for (int k=0; k<nodeListChild.getLength(); k++)
							{
								Node childNode = nodeListChild.item(k);
								if (childNode.getNodeType() == Node.ELEMENT_NODE)
								{
									String strNodeName = childNode.getNodeName();
									if (strNodeName.equals("GROUP_ROW_ID"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();

										// The value must fit in an int even though the field and
										// the writer use a long. For example, "42" gives 42, but
										// "3000000000" throws NumberFormatException.
										neterContactGroupMembership.GROUP_ROW_ID = Integer.valueOf(strTemp);
									}
									if (strNodeName.equals("GROUP_SOURCE_ID"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();
										neterContactGroupMembership.GROUP_SOURCE_ID = strTemp;
									}
								}
							}
							contactInfo.setGroupMembership(neterContactGroupMembership);
						}
					}
					
					{
						//IDENTITY
						nodeListSub = elementContact.getElementsByTagName("NeterContactIdentity");
						for(int j=0; j<nodeListSub.getLength(); j++)
						{
							CNeterContactIdentity neterContactIdentity = new CNeterContactIdentity();
							Element elementSub = (Element)nodeListSub.item(j);
							
							NodeList nodeListChild = elementSub.getChildNodes();
							for (int k=0; k<nodeListChild.getLength(); k++)
							{
								Node childNode = nodeListChild.item(k);
								if (childNode.getNodeType() == Node.ELEMENT_NODE)
								{
									String strNodeName = childNode.getNodeName();
									if (strNodeName.equals("CONTENT_ITEM_TYPE"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();
										neterContactIdentity.CONTENT_ITEM_TYPE = strTemp;
									}
									if (strNodeName.equals("IDENTITY"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();
										neterContactIdentity.IDENTITY = strTemp;
									}
									if (strNodeName.equals("NAMESPACE"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();
										neterContactIdentity.NAMESPACE = strTemp;
									}
								}
							}
							// As with group membership, the setter runs once per matching wrapper,
							// so only the last identity in the contact remains.
							contactInfo.setIdentity(neterContactIdentity);
						}
					}
					
					{
						//IM
						List<CNeterContactIm> listIm = new ArrayList<CNeterContactIm>();
						nodeListSub = elementContact.getElementsByTagName("NeterContactIm");
						for(int j=0; j<nodeListSub.getLength(); j++)
						{
							CNeterContactIm neterContactIm = new CNeterContactIm();
							Element elementSub = (Element)nodeListSub.item(j);
							
							NodeList nodeListChild = elementSub.getChildNodes();
							for (int k=0; k<nodeListChild.getLength(); k++)
							{
								Node childNode = nodeListChild.item(k);
								if (childNode.getNodeType() == Node.ELEMENT_NODE)
								{
									String strNodeName = childNode.getNodeName();
									if (strNodeName.equals("DATA"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();

										neterContactIm.DATA = strTemp;
									}
									if (strNodeName.equals("TYPE"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();

										neterContactIm.TYPE = Integer.valueOf(strTemp);
									}
									if (strNodeName.equals("LABEL"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();

										neterContactIm.LABEL = strTemp;
									}
									if (strNodeName.equals("PROTOCOL"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();

										neterContactIm.PROTOCOL = strTemp;
									}
									if (strNodeName.equals("CUSTOM_PROTOCOL"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();

										neterContactIm.CUSTOM_PROTOCOL = strTemp;
									}
								}
							}
							listIm.add(neterContactIm);
						}
						contactInfo.setListIm(listIm);
					}
					
					{
						//NICKNAME
						List<CNeterContactNickname> listNickname = new ArrayList<CNeterContactNickname>();
						nodeListSub = elementContact.getElementsByTagName("NeterContactNickname");
						for(int j=0; j<nodeListSub.getLength(); j++)
						{
							CNeterContactNickname neterContactNickname = new CNeterContactNickname();
							Element elementSub = (Element)nodeListSub.item(j);
							
							NodeList nodeListChild = elementSub.getChildNodes();
							for (int k=0; k<nodeListChild.getLength(); k++)
							{
								Node childNode = nodeListChild.item(k);
								if (childNode.getNodeType() == Node.ELEMENT_NODE)
								{
									String strNodeName = childNode.getNodeName();
									if (strNodeName.equals("NAME"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();
										neterContactNickname.NAME = strTemp;
									}
									if (strNodeName.equals("TYPE"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();

										neterContactNickname.TYPE = Integer.valueOf(strTemp);
									}
									if (strNodeName.equals("LABEL"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();

										neterContactNickname.LABEL = strTemp;
									}
								}
							}
							listNickname.add(neterContactNickname);
						}
						contactInfo.setListNickname(listNickname);
					}
					
					{
						//NOTE
						nodeListSub = elementContact.getElementsByTagName("NeterContactNote");
						for(int j=0; j<nodeListSub.getLength(); j++)
						{
							CNeterContactNote neterContactNote = new CNeterContactNote();
							Element elementSub = (Element)nodeListSub.item(j);
							
							NodeList nodeListChild = elementSub.getChildNodes();
							for (int k=0; k<nodeListChild.getLength(); k++)
							{
								Node childNode = nodeListChild.item(k);
								if (childNode.getNodeType() == Node.ELEMENT_NODE)
								{
									String strNodeName = childNode.getNodeName();
									// Must match the writer's mixed-case "Note" tag exactly,
									// because the comparison is case-sensitive.
									if (strNodeName.equals("Note"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();
										neterContactNote.Note = strTemp;
									}
								}
							}
							// Zero wrappers leave the contact's note unset; several leave the last
							// one.
							contactInfo.setNote(neterContactNote);
						}
					}
					
					{
						//ORGANIZATION
						List<CNeterContactOrganization> listOrganization = new ArrayList<CNeterContactOrganization>();
						nodeListSub = elementContact.getElementsByTagName("NeterContactOrganization");
						for(int j=0; j<nodeListSub.getLength(); j++)
						{
							CNeterContactOrganization neterContactOrganization = new CNeterContactOrganization();
							Element elementSub = (Element)nodeListSub.item(j);
							
							NodeList nodeListChild = elementSub.getChildNodes();
							for (int k=0; k<nodeListChild.getLength(); k++)
							{
								Node childNode = nodeListChild.item(k);
								if (childNode.getNodeType() == Node.ELEMENT_NODE)
								{
									String strNodeName = childNode.getNodeName();
									if (strNodeName.equals("COMPANY"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();

										neterContactOrganization.COMPANY = strTemp;
									}
									if (strNodeName.equals("TYPE"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();

										// The same rule applies as for the other TYPE fields: the
										// element must hold a decimal integer, or
										// NumberFormatException leaves the method.
										neterContactOrganization.TYPE = Integer.valueOf(strTemp);
									}
									if (strNodeName.equals("LABEL"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();

										neterContactOrganization.LABEL = strTemp;
									}
									if (strNodeName.equals("TITLE"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();

										neterContactOrganization.TITLE = strTemp;
									}
									if (strNodeName.equals("DEPARTMENT"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();

										neterContactOrganization.DEPARTMENT = strTemp;
									}
									if (strNodeName.equals("JOB_DESCRIPTION"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();

										neterContactOrganization.JOB_DESCRIPTION = strTemp;
									}
									if (strNodeName.equals("SYMBOL"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();

										neterContactOrganization.SYMBOL = strTemp;
									}
									if (strNodeName.equals("PHONETIC_NAME"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();

										neterContactOrganization.PHONETIC_NAME = strTemp;
									}
									if (strNodeName.equals("OFFICE_LOCATION"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();

										neterContactOrganization.OFFICE_LOCATION = strTemp;
									}
									if (strNodeName.equals("PHONETIC_NAME_STYLE"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();

										neterContactOrganization.PHONETIC_NAME_STYLE = strTemp;
									}
								}
							}
							listOrganization.add(neterContactOrganization);
						}
						contactInfo.setListOrganization(listOrganization);
					}
					
					{
						//PHONE
						List<CNeterContactPhoneNumber> listPhone = new ArrayList<CNeterContactPhoneNumber>();
						nodeListSub = elementContact.getElementsByTagName("NeterContactPhoneNumber");
						for(int j=0; j<nodeListSub.getLength(); j++)
						{
							CNeterContactPhoneNumber neterContactPhoneNumber = new CNeterContactPhoneNumber();
							Element elementSub = (Element)nodeListSub.item(j);
							
							NodeList nodeListChild = elementSub.getChildNodes();
							for (int k=0; k<nodeListChild.getLength(); k++)
							{
								Node childNode = nodeListChild.item(k);
								if (childNode.getNodeType() == Node.ELEMENT_NODE)
								{
									String strNodeName = childNode.getNodeName();
									if (strNodeName.equals("NUMBER"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();
										neterContactPhoneNumber.NUMBER = strTemp;
									}
									if (strNodeName.equals("TYPE"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();
										neterContactPhoneNumber.TYPE = Integer.valueOf(strTemp);
									}
									if (strNodeName.equals("LABEL"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();
										neterContactPhoneNumber.LABEL = strTemp;
									}
								}
							}
							listPhone.add(neterContactPhoneNumber);
						}
						contactInfo.setListPhone(listPhone);
					}
					
					{
						//RELATION
						List<CNeterContactRelation> listRelation = new ArrayList<CNeterContactRelation>();
						nodeListSub = elementContact.getElementsByTagName("NeterContactRelation");
						for(int j=0; j<nodeListSub.getLength(); j++)
						{
							CNeterContactRelation neterContactRelation = new CNeterContactRelation();
							Element elementSub = (Element)nodeListSub.item(j);
							
							NodeList nodeListChild = elementSub.getChildNodes();
							for (int k=0; k<nodeListChild.getLength(); k++)
							{
								Node childNode = nodeListChild.item(k);
								if (childNode.getNodeType() == Node.ELEMENT_NODE)
								{
									String strNodeName = childNode.getNodeName();
									if (strNodeName.equals("NAME"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();
										neterContactRelation.NAME = strTemp;
									}
									if (strNodeName.equals("TYPE"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();
										neterContactRelation.TYPE = Integer.valueOf(strTemp);
									}
									if (strNodeName.equals("LABEL"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();
										neterContactRelation.LABEL = strTemp;
									}
								}
							}
							listRelation.add(neterContactRelation);
						}
						contactInfo.setListRelation(listRelation);
					}
					
					{
						//SIPADDRESS
						List<CNeterContactSipAddress> listSipAddress = new ArrayList<CNeterContactSipAddress>();
						nodeListSub = elementContact.getElementsByTagName("NeterContactSipAddress");
						for(int j=0; j<nodeListSub.getLength(); j++)
						{
							CNeterContactSipAddress neterContactSipAddress = new CNeterContactSipAddress();
							Element elementSub = (Element)nodeListSub.item(j);
							
							NodeList nodeListChild = elementSub.getChildNodes();
							for (int k=0; k<nodeListChild.getLength(); k++)
							{
								Node childNode = nodeListChild.item(k);
								if (childNode.getNodeType() == Node.ELEMENT_NODE)
								{
									String strNodeName = childNode.getNodeName();
									if (strNodeName.equals("SIP_ADDRESS"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();
										neterContactSipAddress.SIP_ADDRESS = strTemp;
									}
									if (strNodeName.equals("TYPE"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();
										neterContactSipAddress.TYPE = Integer.valueOf(strTemp);
									}
									if (strNodeName.equals("LABEL"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();
										neterContactSipAddress.LABEL = strTemp;
									}
								}
							}
							listSipAddress.add(neterContactSipAddress);
						}
						contactInfo.setListSipAddress(listSipAddress);
					}
					
					{
						//STRUCTUREDNAME
						nodeListSub = elementContact.getElementsByTagName("NeterContactStructuredName");
						for(int j=0; j<nodeListSub.getLength(); j++)
						{
							CNeterContactStructuredName neterContactStructuredName = new CNeterContactStructuredName();
							Element elementSub = (Element)nodeListSub.item(j);
							
							NodeList nodeListChild = elementSub.getChildNodes();

							for (int k=0; k<nodeListChild.getLength(); k++)
							{
								Node childNode = nodeListChild.item(k);
								if (childNode.getNodeType() == Node.ELEMENT_NODE)
								{
									String strNodeName = childNode.getNodeName();
									if (strNodeName.equals("DISPLAY_NAME"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();

										neterContactStructuredName.DISPLAY_NAME = strTemp;
									}
									if (strNodeName.equals("GIVEN_NAME"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();
										neterContactStructuredName.GIVEN_NAME = strTemp;
									}
									if (strNodeName.equals("FAMILY_NAME"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();
										neterContactStructuredName.FAMILY_NAME = strTemp;
									}
									if (strNodeName.equals("PREFIX"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();
										neterContactStructuredName.PREFIX = strTemp;
									}
									if (strNodeName.equals("MIDDLE_NAME"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();
										neterContactStructuredName.MIDDLE_NAME = strTemp;
									}
									if (strNodeName.equals("SUFFIX"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();
										neterContactStructuredName.SUFFIX = strTemp;
									}
									if (strNodeName.equals("PHONETIC_GIVEN_NAME"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();
										neterContactStructuredName.PHONETIC_GIVEN_NAME = strTemp;
									}
									if (strNodeName.equals("PHONETIC_MIDDLE_NAME"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();
										neterContactStructuredName.PHONETIC_MIDDLE_NAME = strTemp;
									}
									if (strNodeName.equals("PHONETIC_FAMILY_NAME"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();
										neterContactStructuredName.PHONETIC_FAMILY_NAME = strTemp;
									}
								}
							}
							// The setter runs after all children are read, so the contact receives
							// a fully filled name object.
							contactInfo.setStructuredName(neterContactStructuredName);
						}
					}
					
					{
						//STRUCTUREDPOSTAL
						List<CNeterContactStructuredPostal> listStructuredPostal = new ArrayList<CNeterContactStructuredPostal>();
						nodeListSub = elementContact.getElementsByTagName("NeterContactStructuredPostal");
						for(int j=0; j<nodeListSub.getLength(); j++)
						{
							CNeterContactStructuredPostal neterContactStructuredPostal = new CNeterContactStructuredPostal();
							Element elementSub = (Element)nodeListSub.item(j);
							
							NodeList nodeListChild = elementSub.getChildNodes();
							for (int k=0; k<nodeListChild.getLength(); k++)
							{
								Node childNode = nodeListChild.item(k);
								if (childNode.getNodeType() == Node.ELEMENT_NODE)
								{
									String strNodeName = childNode.getNodeName();
									if (strNodeName.equals("FORMATTED_ADDRESS"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();

										neterContactStructuredPostal.FORMATTED_ADDRESS = strTemp;
									}
									if (strNodeName.equals("TYPE"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();
										neterContactStructuredPostal.TYPE = Integer.valueOf(strTemp);
									}
									if (strNodeName.equals("LABEL"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();
										neterContactStructuredPostal.LABEL = strTemp;
									}
									if (strNodeName.equals("STREET"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();

										neterContactStructuredPostal.STREET = strTemp;
									}
									if (strNodeName.equals("POBOX"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();
										neterContactStructuredPostal.POBOX = strTemp;
									}
									if (strNodeName.equals("NEIGHBORHOOD"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();

										neterContactStructuredPostal.NEIGHBORHOOD = strTemp;
									}
									if (strNodeName.equals("CITY"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();
										neterContactStructuredPostal.CITY = strTemp;
									}
									if (strNodeName.equals("REGION"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();
										neterContactStructuredPostal.REGION = strTemp;
									}
									if (strNodeName.equals("POSTCODE"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();
										neterContactStructuredPostal.POSTCODE = strTemp;
									}
									if (strNodeName.equals("COUNTRY"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();

										neterContactStructuredPostal.COUNTRY = strTemp;
									}
								}
							}
							listStructuredPostal.add(neterContactStructuredPostal);
						}
						contactInfo.setListStructuredPostal(listStructuredPostal);
					}
					
					{
						//URL
						List<CNeterContactWebsite> listWebsite = new ArrayList<CNeterContactWebsite>();
						nodeListSub = elementContact.getElementsByTagName("NeterContactWebsite");
						for(int j=0; j<nodeListSub.getLength(); j++)
						{
							CNeterContactWebsite neterContactWebsite = new CNeterContactWebsite();
							Element elementSub = (Element)nodeListSub.item(j);
							
							NodeList nodeListChild = elementSub.getChildNodes();
							for (int k=0; k<nodeListChild.getLength(); k++)
							{
								Node childNode = nodeListChild.item(k);
								if (childNode.getNodeType() == Node.ELEMENT_NODE)
								{
									String strNodeName = childNode.getNodeName();
									if (strNodeName.equals("URL"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();
										neterContactWebsite.URL = strTemp;
									}
									if (strNodeName.equals("TYPE"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();
										neterContactWebsite.TYPE = Integer.valueOf(strTemp);
									}
									if (strNodeName.equals("LABEL"))
									{
										String strTemp = null;
										if (childNode.hasChildNodes())
											strTemp = childNode.getFirstChild().getNodeValue();
										neterContactWebsite.LABEL = strTemp;
									}
								}
							}
							listWebsite.add(neterContactWebsite);
						}
						contactInfo.setListWebsite(listWebsite);
					}
					// The contact is added only after all fourteen sections have been read, so a
					// contact whose reading throws is never added half-built.
					listContactInfo.add(contactInfo);
				}
			}
			catch (IOException e)
			{
				// Failures are printed to standard output and the method still returns the list,
				// which may be partly filled. Callers cannot tell a failed load from a file with
				// fewer contacts.
				System.out.println(e.getMessage());
			}
			catch (SAXException e)
			{
				System.out.println(e.getMessage());
			}
			catch (ParserConfigurationException e)
			{
				System.out.println(e.getMessage());
			}
		}
		else
		{
			// An unsupported version is reported to the user and an empty list is returned, unlike
			// the caller's unsupported-device branch, which returns null.
			String strMsg = context.getString(R.string.MsgDontSupportTheVersion);
			CNeterCommon.getInstance().ShowMessage(context, strMsg);
		}
			
		return listContactInfo;
	}
	
	/**
	 * For version 1 the branch does nothing, so the caller gets an empty non-null list and no
	 * message. Any other version shows the unsupported-version message and also returns an empty
	 * list.
	 */
	public List<CNeterContact> LoadContactsFromCustomXML_ios(String strXMLFileName, String strVersion, Context context)
	{
		List<CNeterContact> listContactInfo = new ArrayList<CNeterContact>();
		
		if (strVersion.equals(CNeterCommon.Common_GTVersion1))	//1
		{
		}
		else
		{
			String strMsg = context.getString(R.string.MsgDontSupportTheVersion);
			CNeterCommon.getInstance().ShowMessage(context, strMsg);
		}
			
		return listContactInfo;
	}
	
	
	/**
	 * Converts each checked contact to a CNeterVCard and writes all their texts, one after
	 * another, to strFileVCardName as UTF-8. Returns 0 after a successful write and -1 on
	 * IOException. A null list throws NullPointerException at size(), which is not caught.
	 */
	public int WriteNeterContactsToVCardFile(List<CNeterContact> listNeterContact, String strFileVCardName, int iVCardVersion)
	{
        // The card texts are joined by repeated string concatenation, in list order, so each
        // card's text is written directly after the previous one.
        String strText = "";
        for (int i=0; i<listNeterContact.size(); i++)
        {
        	CNeterContact neterContact = listNeterContact.get(i);
        	boolean bChecked = neterContact.isbChecked();
        	if (bChecked == true)
        	{
            	CNeterVCard neterVCard = new CNeterVCard();
            	// ConvertCNeterContactToCNeterVCard as written always returns 0, so every checked
            	// contact contributes a card.
            	int iResult = this.ConvertCNeterContactToCNeterVCard(neterContact, neterVCard, iVCardVersion);
            	if (iResult == 0)
            	{
            		// The text always comes from MakeVCardText21. iVCardVersion reaches the card
            		// only through the VERSION property that the conversion sets.
            		strText += neterVCard.MakeVCardText21();
            	}
        	}
        }
        
        int iResult = -1;
        try 
        {
            // The file is opened in overwrite mode even when no contact is checked, so that case
            // leaves an empty file and still returns 0.
            FileOutputStream outStream = new FileOutputStream(strFileVCardName, false);
            OutputStreamWriter outStreamWrite = new OutputStreamWriter(outStream, "UTF-8");
            BufferedWriter out = new BufferedWriter(outStreamWrite);
            
            // Encoding to UTF-8 bytes and decoding them straight back gives the same characters.
            // The actual UTF-8 encoding on disk is done by the OutputStreamWriter.
            String strTextUTF8 = new String(strText.getBytes("UTF-8"),"UTF-8");
            out.write(strTextUTF8);
            // close would flush as well; the flush just makes sure all buffered text reaches the
            // file before the writer is closed.
            out.flush();
            out.close();
            iResult = 0;
        }
        catch (IOException e)
        {
        	iResult = -1;
        }
        return iResult;
	}
	
	/**
	 * Appends the contacts found in a vCard file to the caller's list and keeps any entries
	 * already in it. Returns -1 when the list is null or reading the file fails, and 0 otherwise,
	 * including when the file holds no cards that can be parsed.
	 */
	public int LoadNeterContactsFromVCardFile(List<CNeterContact> listNeterContact, String strFileVCardName)
	{
		int iResult = -1;
		if (listNeterContact != null)
		{
			String strFileText = null;
			try
			{
		    	FileInputStream fin = new FileInputStream(strFileVCardName);
		    	// The buffer is sized from available() and filled by a single read call, so it
		    	// reflects the size the stream reports when it is opened.
		    	int length = fin.available();
		    	byte [] buffer = new byte[length];
		    	fin.read(buffer);
		    	// This variant always decodes as UTF-8. The Thread variant below first asks
		    	// CNeterCommon for the file's charset.
		    	strFileText = EncodingUtils.getString(buffer, "UTF-8");
		    	fin.close();
			} 
		    catch(Exception e)
		    {
		    	e.printStackTrace();
		    	// Any exception during reading or decoding ends the call with -1 before anything
		    	// is added to the caller's list.
		    	return iResult;
		    }
			
			List<CNeterVCard> listNeterVCard = new ArrayList<CNeterVCard>();
			// The return value can be ignored here: the list was just created, so the only -1 case
			// in LoadVCardsFromText, a null list, cannot occur.
			this.LoadVCardsFromText(listNeterVCard, strFileText);
			for (CNeterVCard neterVCard : listNeterVCard)
			{
				CNeterContact neterContact = new CNeterContact();
				// A contact is added only when conversion returns 0. For a non-null card,
				// ConvertCNeterVCardToCNeterContact as written always returns 0.
				if (this.ConvertCNeterVCardToCNeterContact(neterVCard, neterContact) == 0)
					listNeterContact.add(neterContact);
			}
			iResult = 0;
		}
		return iResult;
	}
	
	/**
	 * Does the same work as LoadNeterContactsFromVCardFile but reports progress through handler.
	 * It sends one Common_MSGParseTextWorking message per vCard block and one
	 * Common_MSGParseTextFinish message after conversion. The early -1 returns send no message, so
	 * a receiver waiting for the finish message must also handle the return value. handler must be
	 * non-null whenever the file is read successfully.
	 */
	public int LoadNeterContactsFromVCardFile_Thread(List<CNeterContact> listNeterContact, String strFileVCardName, Handler handler)
	{
		if (listNeterContact == null)
		{
			return -1;
		}
		
		// CNeterCommon decides the charset. Only "UTF-8", "UTF-16LE" and "UTF-16BE" are matched
		// exactly; any other name, such as "GBK", falls back to UTF-8 decoding below.
		String strCharset = CNeterCommon.getInstance().GetFileCharset(strFileVCardName);
		String strFileText = null;
		try
		{
	    	FileInputStream fin = new FileInputStream(strFileVCardName);
	    	int length = fin.available();
	    	byte [] buffer = new byte[length];
	    	fin.read(buffer);
	    	if (strCharset.compareTo("UTF-8") == 0)
	    		strFileText = EncodingUtils.getString(buffer, "UTF-8");
	    	else if (strCharset.compareTo("UTF-16LE") == 0)
	    		strFileText = EncodingUtils.getString(buffer, "UTF-16LE");
	    	else if (strCharset.compareTo("UTF-16BE") == 0)
	    		strFileText = EncodingUtils.getString(buffer, "UTF-16BE");
	    	else
	    		strFileText = EncodingUtils.getString(buffer, "UTF-8");
	    	fin.close();
		} 
	    catch(Exception e)
	    {
	    	e.printStackTrace();
	    	return -1;
	    }
		
		List<CNeterVCard> listNeterVCard = new ArrayList<CNeterVCard>();
		// Progress messages are sent from inside this call, while cards are being parsed, before
		// any of them is converted.
		this.LoadVCardsFromText_Thread(listNeterVCard, strFileText, handler);
		for (CNeterVCard neterVCard : listNeterVCard)
		{
			CNeterContact neterContact = new CNeterContact();
			if (this.ConvertCNeterVCardToCNeterContact(neterVCard, neterContact) == 0)
				listNeterContact.add(neterContact);
		}
		
        // The finish message is sent only after every parsed card has been converted and appended,
        // so the receiver can read listNeterContact as soon as it arrives.
        Message msg = new Message();
        msg.what = CNeterCommon.Common_MSGParseTextFinish;
        handler.sendMessage(msg);
		return 0;
	}
	
	/**
	 * Returns -1 only for a null list. Otherwise it appends every block that ParseVCardText
	 * accepts and returns 0; blocks it rejects are dropped without any signal.
	 */
	private int LoadVCardsFromText(List<CNeterVCard> listVCard, String strFileText)
	{
		if (listVCard == null)
			return -1;
		// The reluctant [\s\S]*? spans line breaks but stops at the first END:VCARD. For example,
		// "BEGIN:VCARD…END:VCARD\r\nBEGIN:VCARD…END:VCARD" gives two separate matches, and text
		// outside any block is ignored.
		String strRegexVCard = "BEGIN:VCARD[\\s\\S]*?END:VCARD";
		Pattern patternVCardTotal;
		Matcher matcherVCardTotal;
		int iTotal = 0;
		
		// CASE_INSENSITIVE together with UNICODE_CASE lets lower-case markers such as
		// "begin:vcard" match as well.
		patternVCardTotal = Pattern.compile(strRegexVCard, Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.UNICODE_CASE );
		matcherVCardTotal = patternVCardTotal.matcher(strFileText);
		while(matcherVCardTotal.find())
        {
			iTotal ++;
        }
		
		Pattern patternVCard;
		Matcher matcherVCard;
		patternVCard = Pattern.compile(strRegexVCard, Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.UNICODE_CASE );
		matcherVCard = patternVCard.matcher(strFileText);
		// A second matcher walks the same text again, this time to pass each block to the parser.
		while(matcherVCard.find())
        {
			if (listVCard == null)
				listVCard = new ArrayList<CNeterVCard>();
			
			String strTextVCard = matcherVCard.group();
			CNeterVCard anNeterVCard = new CNeterVCard();
			// ParseVCardText returns 0 when it accepts the block. A block with any other result is
			// not added and does not stop the loop.
			int iResult = anNeterVCard.ParseVCardText(strTextVCard);
			if (iResult == 0)
			{
				listVCard.add(anNeterVCard);
			}
        }
		return 0;
	}
	
	/**
	 * Performs the same block split as LoadVCardsFromText, but first counts the blocks so each
	 * progress message can carry its position and the total. Returns -1 only for a null list and 0
	 * otherwise. Public because the file loader above calls it, and it can also be called directly
	 * on text.
	 */
	public int LoadVCardsFromText_Thread(List<CNeterVCard> listVCard, String strFileText, Handler handler)
	{
		if (listVCard == null)
			return -1;
		String strRegexVCard = "BEGIN:VCARD[\\s\\S]*?END:VCARD";
		Pattern patternVCardTotal;
		Matcher matcherVCardTotal;
		int iTotal = 0;
		
		patternVCardTotal = Pattern.compile(strRegexVCard, Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.UNICODE_CASE );
		matcherVCardTotal = patternVCardTotal.matcher(strFileText);
		// This first pass counts every block, so arg2 is the same in every progress message.
		while(matcherVCardTotal.find())
        {
			iTotal ++;
        }
		
		Pattern patternVCard;
		Matcher matcherVCard;
		patternVCard = Pattern.compile(strRegexVCard, Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.UNICODE_CASE );
		matcherVCard = patternVCard.matcher(strFileText);
		// For example, three blocks produce messages with (arg1, arg2) equal to (1,3), (2,3) and
		// (3,3). The message goes out before the block is parsed, so the count includes blocks
		// that are later rejected.
		int iCurrent = 0;
		while(matcherVCard.find())
        {
			iCurrent ++;
			
	        Message msg = new Message();
	        msg.what = CNeterCommon.Common_MSGParseTextWorking;
	        msg.arg1 = iCurrent;
	        msg.arg2 = iTotal;
	        handler.sendMessage(msg);
	        
			String strTextVCard = matcherVCard.group();
			CNeterVCard anNeterVCard = new CNeterVCard();
			int iResult = anNeterVCard.ParseVCardText(strTextVCard);
			if (iResult == 0)
				listVCard.add(anNeterVCard);
        }
		return 0;
	}
	
	/**
	 * Fills neterVCard from neterContact and always returns 0. The card receives UID, EMAIL, N,
	 * FN, NOTE, TITLE, ORG, ROLE, TEL, ADR and URL. The other section getters are called, but
	 * their results are not placed on the card. Every text value is passed through
	 * VCard_EncodeText before it is stored.
	 */
	public int ConvertCNeterContactToCNeterVCard(CNeterContact neterContact, CNeterVCard neterVCard, int iNeterVCardVersion)
	{
		String Id = neterContact.getId();
    	List<CNeterContactEmail> listEmail = neterContact.getListEmail();
		neterContact.getListEvent();
		neterContact.getGroupMembership();
		neterContact.getIdentity();
		neterContact.getListIm();
		List<CNeterContactNickname> listNickname = neterContact.getListNickname();
		CNeterContactNote note = neterContact.getNote();
		List<CNeterContactOrganization> listOrganization = neterContact.getListOrganization();
		List<CNeterContactPhoneNumber> listPhone = neterContact.getListPhone();
		neterContact.getListRelation();
		neterContact.getListSipAddress();
		CNeterContactStructuredName structuredName = neterContact.getStructuredName();
		List<CNeterContactStructuredPostal> listStructuredPostal = neterContact.getListStructuredPostal();
		List<CNeterContactWebsite> listWebsite = neterContact.getListWebsite();

		// BEGIN, END and VERSION are set on every card, whatever the contact contains. VERSION
		// takes the requested version number.
		neterVCard.m_tagBEGIN = new Property_BEGIN();
		neterVCard.m_tagEND = new Property_END();
		neterVCard.m_tagVERSION = new Property_VERSION();
		neterVCard.m_tagVERSION.setiVCardVersion(iNeterVCardVersion);
		List<Property_FN> listTagFN = new ArrayList<Property_FN>();

		// UID is set only when the contact has an id. A contact loaded from the custom XML never
		// has one, because that format does not store it.
		if (Id != null)
		{
			Id = CNeterCommon.getInstance().VCard_EncodeText(Id);
			neterVCard.m_tagUID = new Property_UID();
			neterVCard.m_tagUID.setValue(Id);
		}
		
		
		
		// A null or empty email list leaves m_listTagEMAIL as it was on the card object.
		if (listEmail != null)
		if (listEmail.size() > 0)
		{
			List<Property_EMAIL> listEmailVCard = new ArrayList<Property_EMAIL>();
			for (int i=0; i<listEmail.size(); i++)
			{
				CNeterContactEmail neterContactEmail = listEmail.get(i);
				int     iType    = neterContactEmail.TYPE;
				String  strLabel = neterContactEmail.LABEL;
				String  strEmail = neterContactEmail.ADDRESS;
				
				strLabel = CNeterCommon.getInstance().VCard_EncodeText(strLabel);
				strEmail = CNeterCommon.getInstance().VCard_EncodeText(strEmail);
				
				Property_EMAIL neterVCardEmail = new Property_EMAIL();
				// The label is passed in but does not affect the result. For example, TYPE 1 gives
				// "home", 2 gives "work", 3 gives "other", and any other value gives "work".
				String strVCardType = this.GetCommonTypeByAndroidTypeAndLabel(iType, strLabel);
				neterVCardEmail.type = new PropertyParameter_TYPE();
				neterVCardEmail.type.setValue(strVCardType);
				neterVCardEmail.setValue(strEmail);
				
				listEmailVCard.add(neterVCardEmail);
			}
			neterVCard.m_listTagEMAIL = listEmailVCard;
		}
		
		if (structuredName != null)
		{
			String DISPLAY_NAME = structuredName.DISPLAY_NAME;
			String GIVEN_NAME = structuredName.GIVEN_NAME;
			String FAMILY_NAME = structuredName.FAMILY_NAME;
			String PREFIX = structuredName.PREFIX;
			String MIDDLE_NAME = structuredName.MIDDLE_NAME;
			String SUFFIX = structuredName.SUFFIX;
			String PHONETIC_GIVEN_NAME  = structuredName.PHONETIC_GIVEN_NAME;
			String PHONETIC_MIDDLE_NAME = structuredName.PHONETIC_MIDDLE_NAME;
			String PHONETIC_FAMILY_NAME = structuredName.PHONETIC_FAMILY_NAME;
			
			DISPLAY_NAME = CNeterCommon.getInstance().VCard_EncodeText(DISPLAY_NAME);
			GIVEN_NAME = CNeterCommon.getInstance().VCard_EncodeText(GIVEN_NAME);
			FAMILY_NAME = CNeterCommon.getInstance().VCard_EncodeText(FAMILY_NAME);
			PREFIX = CNeterCommon.getInstance().VCard_EncodeText(PREFIX);
			MIDDLE_NAME = CNeterCommon.getInstance().VCard_EncodeText(MIDDLE_NAME);
			SUFFIX = CNeterCommon.getInstance().VCard_EncodeText(SUFFIX);
			PHONETIC_GIVEN_NAME = CNeterCommon.getInstance().VCard_EncodeText(PHONETIC_GIVEN_NAME);
			PHONETIC_MIDDLE_NAME = CNeterCommon.getInstance().VCard_EncodeText(PHONETIC_MIDDLE_NAME);
			PHONETIC_FAMILY_NAME = CNeterCommon.getInstance().VCard_EncodeText(PHONETIC_FAMILY_NAME);

			// N receives family, given, additional (middle), prefix and suffix, in that order of
			// setters. The phonetic parts are encoded above but are not placed on any property.
			neterVCard.m_tagN = new Property_N();
			neterVCard.m_tagN.setValue_FamilyName(FAMILY_NAME);
			neterVCard.m_tagN.setValue_GivenName(GIVEN_NAME);
			neterVCard.m_tagN.setValue_AdditionalName(MIDDLE_NAME);
			neterVCard.m_tagN.setValue_HonorificSuffixe(SUFFIX);
			neterVCard.m_tagN.setValue_HonorificPrefixe(PREFIX);
			// The display name becomes the first FN, which is the one
			// ConvertCNeterVCardToCNeterContact later reads back as DISPLAY_NAME.
			if (DISPLAY_NAME != null)
			{
				Property_FN tagFN = new Property_FN();
				tagFN.setValue(DISPLAY_NAME);
				listTagFN.add(tagFN);
			}
		}
		
		if (listNickname != null)
		{
			if (listNickname.size() > 0)
			{
				// Each nickname is appended as a further FN. On reading, only the first FN is
				// used, so nicknames come back only when there is no display name, and then only
				// the first one, as the display name.
				for (int iNickname=0; iNickname<listNickname.size(); iNickname++)
				{
					CNeterContactNickname neterNickname = listNickname.get(iNickname);
					
					String strNickName = neterNickname.NAME;
					strNickName = CNeterCommon.getInstance().VCard_EncodeText(strNickName);
					
					Property_FN tagFN = new Property_FN();
					tagFN.setValue(strNickName);
					listTagFN.add(tagFN);
				}
			}
		}
		
		// Guarantees at least one FN on every card. If there is no display name and no nickname,
		// an FN with empty text is added.
		if (listTagFN.size() < 1)
		{
			Property_FN tagFN = new Property_FN();
			tagFN.setValue("");
			listTagFN.add(tagFN);
		}
		neterVCard.m_listTagFN = listTagFN;
		
		if (note != null)
		{
			// The contact has at most one note, so this list always holds exactly one NOTE.
			List<Property_NOTE> listNoteVCard = new ArrayList<Property_NOTE>();
			String strNote = note.Note;

			strNote = CNeterCommon.getInstance().VCard_EncodeText(strNote);
			Property_NOTE neterVCardNote = new Property_NOTE();
			neterVCardNote.setValue(strNote);
			
			listNoteVCard.add(neterVCardNote);
			
			neterVCard.m_listTagNOTE = listNoteVCard;
		}
		
		if (listOrganization != null)
		if (listOrganization.size() > 0)
		{
			// The three lists grow together, with one TITLE, one ORG and one ROLE per
			// organization, all sharing one TYPE string. The reader joins them back together by
			// that type.
			List<Property_TITLE> listTitleVCard = new ArrayList<Property_TITLE>();
			List<Property_ORG> listOrgVCard = new ArrayList<Property_ORG>();
			List<Property_ROLE> listRoleVCard = new ArrayList<Property_ROLE>();
			for (int i=0; i<listOrganization.size(); i++)
			{
				CNeterContactOrganization neterContactOrganization = listOrganization.get(i);
				
				String COMPANY = neterContactOrganization.COMPANY;
				int TYPE = neterContactOrganization.TYPE;
				String LABEL = neterContactOrganization.LABEL;
				String TITLE = neterContactOrganization.TITLE;
				String DEPARTMENT = neterContactOrganization.DEPARTMENT;
				String JOB_DESCRIPTION = neterContactOrganization.JOB_DESCRIPTION;
				String SYMBOL = neterContactOrganization.SYMBOL;
				String PHONETIC_NAME = neterContactOrganization.PHONETIC_NAME;
				String OFFICE_LOCATION = neterContactOrganization.OFFICE_LOCATION;
				String PHONETIC_NAME_STYLE = neterContactOrganization.PHONETIC_NAME_STYLE;
				
				COMPANY = CNeterCommon.getInstance().VCard_EncodeText(COMPANY);
				LABEL = CNeterCommon.getInstance().VCard_EncodeText(LABEL);
				TITLE = CNeterCommon.getInstance().VCard_EncodeText(TITLE);
				DEPARTMENT = CNeterCommon.getInstance().VCard_EncodeText(DEPARTMENT);
				JOB_DESCRIPTION = CNeterCommon.getInstance().VCard_EncodeText(JOB_DESCRIPTION);
				SYMBOL = CNeterCommon.getInstance().VCard_EncodeText(SYMBOL);
				PHONETIC_NAME = CNeterCommon.getInstance().VCard_EncodeText(PHONETIC_NAME);
				OFFICE_LOCATION = CNeterCommon.getInstance().VCard_EncodeText(OFFICE_LOCATION);
				PHONETIC_NAME_STYLE = CNeterCommon.getInstance().VCard_EncodeText(PHONETIC_NAME_STYLE);
				
				Property_TITLE neterVCardTitle = new Property_TITLE();
				Property_ORG neterVCardOrg = new Property_ORG();
				Property_ROLE neterVCardRole = new Property_ROLE();

				// The type is computed once and used for all three properties. For example, TYPE 2
				// puts "work" on the TITLE, ORG and ROLE made from this organization.
				String strVCardType = this.GetCommonTypeByAndroidTypeAndLabel(TYPE, LABEL);
				neterVCardTitle.type = new PropertyParameter_TYPE();
				neterVCardTitle.type.setValue(strVCardType);
				neterVCardTitle.setValue(TITLE);
				listTitleVCard.add(neterVCardTitle);
				
				neterVCardOrg.type = new PropertyParameter_TYPE();
				neterVCardOrg.type.setValue(strVCardType);
				// The ORG value is company and department joined by ";". For example, "Acme" and
				// "Sales" give "Acme;Sales", "Acme" with no department gives "Acme", and a missing
				// company with "Sales" gives ";Sales". The reader splits on the same ";".
				if (COMPANY == null) COMPANY = "";
				String strOrg = COMPANY;
				if (DEPARTMENT != null)
					strOrg = COMPANY + ";" + DEPARTMENT;
				neterVCardOrg.setValue(strOrg);
				listOrgVCard.add(neterVCardOrg);
				
				neterVCardRole.type = new PropertyParameter_TYPE();
				neterVCardRole.type.setValue(strVCardType);
				// JOB_DESCRIPTION becomes ROLE, and the reader maps ROLE back to JOB_DESCRIPTION.
				// TITLE and ROLE values can be null here.
				neterVCardRole.setValue(JOB_DESCRIPTION);
				listRoleVCard.add(neterVCardRole);
			}
			
			neterVCard.m_listTagTITLE = listTitleVCard;
			neterVCard.m_listTagORG = listOrgVCard;
			neterVCard.m_listTagROLE = listRoleVCard;
		}
		
		if (listPhone != null)
		if (listPhone.size() > 0)
		{
			List<Property_TEL> listTelVCard = new ArrayList<Property_TEL>();
			for (int i=0; i<listPhone.size(); i++)
			{
				CNeterContactPhoneNumber neterContactPhoneNumber = listPhone.get(i);
				
				int     iType    = neterContactPhoneNumber.TYPE;
				String  strLabel = neterContactPhoneNumber.LABEL;
				String  strNumber = neterContactPhoneNumber.NUMBER;
				
				strLabel = CNeterCommon.getInstance().VCard_EncodeText(strLabel);
				strNumber = CNeterCommon.getInstance().VCard_EncodeText(strNumber);
				
				Property_TEL neterVCardTel = new Property_TEL();
				// Phones use the telephone mapping, which, unlike the common mapping, keeps the
				// label as the type when TYPE is 0. For example, TYPE 0 with label "Boat" gives
				// the vCard type "Boat".
				String strVCardType = this.GetTelTypeByAndroidTypeAndLabel(iType, strLabel);
				neterVCardTel.type = new PropertyParameter_TYPE();
				neterVCardTel.type.setValue(strVCardType);
				neterVCardTel.setValue(strNumber);
				
				listTelVCard.add(neterVCardTel);
			}
			neterVCard.m_listTagTEL = listTelVCard;
		}
		
		if (listStructuredPostal != null)
		if (listStructuredPostal.size() > 0)
		{
			List<Property_ADR> listAddressVCard = new ArrayList<Property_ADR>();
			for (int i=0; i<listStructuredPostal.size(); i++)
			{
				CNeterContactStructuredPostal neterContactStructuredPostal = listStructuredPostal.get(i);
				
				String FORMATTED_ADDRESS = neterContactStructuredPostal.FORMATTED_ADDRESS;
				int TYPE = neterContactStructuredPostal.TYPE;
				String LABEL = neterContactStructuredPostal.LABEL;
				String STREET = neterContactStructuredPostal.STREET;
				String POBOX = neterContactStructuredPostal.POBOX;
				String NEIGHBORHOOD = neterContactStructuredPostal.NEIGHBORHOOD;
				String CITY = neterContactStructuredPostal.CITY;
				String REGION = neterContactStructuredPostal.REGION;
				String POSTCODE = neterContactStructuredPostal.POSTCODE;
				String COUNTRY = neterContactStructuredPostal.COUNTRY;

				FORMATTED_ADDRESS = CNeterCommon.getInstance().VCard_EncodeText(FORMATTED_ADDRESS);
				LABEL = CNeterCommon.getInstance().VCard_EncodeText(LABEL);
				STREET = CNeterCommon.getInstance().VCard_EncodeText(STREET);
				POBOX = CNeterCommon.getInstance().VCard_EncodeText(POBOX);
				NEIGHBORHOOD = CNeterCommon.getInstance().VCard_EncodeText(NEIGHBORHOOD);
				CITY = CNeterCommon.getInstance().VCard_EncodeText(CITY);
				REGION = CNeterCommon.getInstance().VCard_EncodeText(REGION);
				POSTCODE = CNeterCommon.getInstance().VCard_EncodeText(POSTCODE);
				COUNTRY = CNeterCommon.getInstance().VCard_EncodeText(COUNTRY);

				Property_ADR neterVCardAddress = new Property_ADR();
				// ADR receives POBOX, FORMATTED_ADDRESS in the extended-address slot, STREET, CITY
				// as locality, REGION, POSTCODE and COUNTRY. The reader takes FORMATTED_ADDRESS
				// back from the same extended slot.
				String strVCardType = GetCommonTypeByAndroidTypeAndLabel(TYPE, LABEL);
				neterVCardAddress.type = new PropertyParameter_TYPE();
				neterVCardAddress.type.setValue(strVCardType);
				neterVCardAddress.setValue_pobox(POBOX);
				neterVCardAddress.setValue_ext(FORMATTED_ADDRESS);
				neterVCardAddress.setValue_street(STREET);
				neterVCardAddress.setValue_locality(CITY);
				neterVCardAddress.setValue_region(REGION);
				neterVCardAddress.setValue_code(POSTCODE);
				neterVCardAddress.setValue_country(COUNTRY);
				
				listAddressVCard.add(neterVCardAddress);
			}
			neterVCard.m_listTagADR = listAddressVCard;
		}
		
		if (listWebsite != null)
		if (listWebsite.size() > 0)
		{
			List<Property_URL> listUrlVCard = new ArrayList<Property_URL>();
			for (int i=0; i<listWebsite.size(); i++)
			{
				CNeterContactWebsite neterContactWebsite = listWebsite.get(i);
				
				int     iType    = neterContactWebsite.TYPE;
				String  strLabel = neterContactWebsite.LABEL;
				String  strUrl = neterContactWebsite.URL;
				
				strLabel = CNeterCommon.getInstance().VCard_EncodeText(strLabel);
				strUrl = CNeterCommon.getInstance().VCard_EncodeText(strUrl);
				
				Property_URL neterVCardUrl = new Property_URL();
				// Websites use the common mapping, so only TYPE 1, 2 and 3 keep a distinct type
				// string; every other value becomes "work".
				String strVCardType = this.GetCommonTypeByAndroidTypeAndLabel(iType, strLabel);
				neterVCardUrl.type = new PropertyParameter_TYPE();
				neterVCardUrl.type.setValue(strVCardType);
				neterVCardUrl.setValue(strUrl);
				
				listUrlVCard.add(neterVCardUrl);
			}
			neterVCard.m_listTagURL = listUrlVCard;
		}
		return 0;
	}
	
	/**
	 * Fills neterContact from a parsed card. Returns -1 only when neterVCard is null, and 0
	 * otherwise. Every value is passed through VCard_DecodeText, and a section is set on the
	 * contact only when the card has a non-empty list for it. Properties without a TYPE parameter
	 * keep whatever TYPE the new objects start with, except TITLE, ROLE, ORG and ADR, which use
	 * GetDefaultType_Android.
	 */
	public int ConvertCNeterVCardToCNeterContact(CNeterVCard neterVCard, CNeterContact neterContact)
	{
		if (neterVCard != null)
		{
			Property_UID tagUID = neterVCard.m_tagUID;
			if (tagUID != null)
			{
				String strTemp = tagUID.getValue();
				strTemp = CNeterCommon.getInstance().VCard_DecodeText(strTemp);
				neterContact.setId(strTemp);
			}
			
			List<Property_EMAIL> listTagEMAIL = neterVCard.m_listTagEMAIL;
			if (listTagEMAIL != null)
			{
				if (listTagEMAIL.size() > 0)
				{
					List<CNeterContactEmail> listEmail = new ArrayList<CNeterContactEmail>();
					for (int i=0; i<listTagEMAIL.size(); i++)
					{
						Property_EMAIL anPropery = listTagEMAIL.get(i);
						CNeterContactEmail neterContactEmail = new CNeterContactEmail();
						
						String strEmail = anPropery.getValue();
						strEmail = CNeterCommon.getInstance().VCard_DecodeText(strEmail);
						neterContactEmail.ADDRESS = strEmail;
						
						if (anPropery.type != null)
						{
							String strVCardType = anPropery.type.getValue();
							// The common mapping compares the whole parameter string, so "home"
							// gives 1, while "home,pref" or "INTERNET" gives 3.
							neterContactEmail.TYPE = GetCommonTypeByVCardType_Android(strVCardType);
						}
						listEmail.add(neterContactEmail);
					}
					neterContact.setListEmail(listEmail);
				}
			}
			
			Property_N tagN = neterVCard.m_tagN;
			List<Property_FN> listTagFN = neterVCard.m_listTagFN;
			// A structured name is built only from N. A card that has FN but no N leaves the
			// contact without a name.
			if (tagN != null)
			{
				CNeterContactStructuredName neterContactStructuredName = new CNeterContactStructuredName();
				String strFAMILY_NAME = tagN.getValue_FamilyName();
				String strGIVEN_NAME = tagN.getValue_GivenName();
				String strMIDDLE_NAME = tagN.getValue_AdditionalName();
				String strPREFIX = tagN.getValue_HonorificPrefixe();
				String strSUFFIX = tagN.getValue_HonorificSuffixe();
				
				strFAMILY_NAME = CNeterCommon.getInstance().VCard_DecodeText(strFAMILY_NAME);
				strGIVEN_NAME = CNeterCommon.getInstance().VCard_DecodeText(strGIVEN_NAME);
				strMIDDLE_NAME = CNeterCommon.getInstance().VCard_DecodeText(strMIDDLE_NAME);
				strPREFIX = CNeterCommon.getInstance().VCard_DecodeText(strPREFIX);
				strSUFFIX = CNeterCommon.getInstance().VCard_DecodeText(strSUFFIX);
				
				neterContactStructuredName.FAMILY_NAME = strFAMILY_NAME;
				neterContactStructuredName.GIVEN_NAME = strGIVEN_NAME;
				neterContactStructuredName.MIDDLE_NAME = strMIDDLE_NAME;
				neterContactStructuredName.PREFIX = strPREFIX;
				neterContactStructuredName.SUFFIX = strSUFFIX;
				// Only the first FN becomes DISPLAY_NAME; any later FN entries, such as the
				// nicknames written by ConvertCNeterContactToCNeterVCard, are not read.
				if (listTagFN != null)
				if (listTagFN.size() > 0)
					neterContactStructuredName.DISPLAY_NAME = CNeterCommon.getInstance().VCard_DecodeText(listTagFN.get(0).getValue());
				// An empty or missing FN falls back to the given and family names joined by a
				// space. For example, "Ann" and "Lee" give "Ann Lee".
				if (neterContactStructuredName.DISPLAY_NAME == null || neterContactStructuredName.DISPLAY_NAME.equals(""))
				{
					neterContactStructuredName.DISPLAY_NAME = strGIVEN_NAME + " " + strFAMILY_NAME;
				}
				neterContact.setStructuredName(neterContactStructuredName);
			}
			
			List<Property_NOTE> listTagNOTE = neterVCard.m_listTagNOTE;
			if (listTagNOTE != null)
			if (listTagNOTE.size() > 0)
			{
				// Only the first NOTE is read, which matches the single note a contact holds.
				String strNote = listTagNOTE.get(0).getValue();
				strNote = CNeterCommon.getInstance().VCard_DecodeText(strNote);
				CNeterContactNote neterContactNote = new CNeterContactNote();
				neterContactNote.Note = strNote;
				neterContact.setNote(neterContactNote);
			}

			// Groups TITLE, ROLE and ORG values by their integer type, so the three parallel lists
			// written for one organization come back as one organization.
			class ClassMinOrg
			{
				String strOrg;
				String strRole;
				String strTitle;
				int    iType;
			}
			List<ClassMinOrg> listMinOrg = new ArrayList<ClassMinOrg>();
			
			List<Property_TITLE> listTagTITLE = neterVCard.m_listTagTITLE;
			List<Property_ROLE> listTagROLE = neterVCard.m_listTagROLE;
			List<Property_ORG> listTagORG = neterVCard.m_listTagORG;
			int iTagTITLECount = 0;
			int iTagROLECount = 0;
			int iTagORGCount = 0;
			
			if (listTagTITLE != null)
				iTagTITLECount = listTagTITLE.size();
			if (listTagROLE != null)
				iTagROLECount = listTagROLE.size();
			if (listTagORG != null)
				iTagORGCount = listTagORG.size();
			
			// Each TITLE always starts a new entry, even if an entry with the same type exists.
			// For example, two TITLEs of type "work" give two entries.
			for (int i=0; i<iTagTITLECount; i++)
			{
				Property_TITLE anPropery = listTagTITLE.get(i);
				String strTitle = anPropery.getValue();
				strTitle = CNeterCommon.getInstance().VCard_DecodeText(strTitle);
				int iType = GetDefaultType_Android();
				if (anPropery.type != null)
				{
					String strVCardType = anPropery.type.getValue();
					iType = this.GetCommonTypeByVCardType_Android(strVCardType);
				}
				
				ClassMinOrg classMinOrg = new ClassMinOrg();
				classMinOrg.iType = iType;
				classMinOrg.strTitle = strTitle;
				listMinOrg.add(classMinOrg);
			}
			
			for (int i=0; i<iTagROLECount; i++)
			{
				Property_ROLE anPropery = listTagROLE.get(i);
				String strROLE = anPropery.getValue();
				strROLE = CNeterCommon.getInstance().VCard_DecodeText(strROLE);
				int iType = GetDefaultType_Android();
				if (anPropery.type != null)
				{
					String strVCardType = anPropery.type.getValue();
					iType = this.GetCommonTypeByVCardType_Android(strVCardType);
				}
				
				// The role is copied to every entry with a matching type, not only the first one.
				// A new entry is created only when no entry has that type. For example, TITLE
				// "Eng" (work), TITLE "Lead" (work) and ROLE "Dev" (work) give two entries, both
				// with role "Dev".
				boolean bHasFind = false;
				for (int j=0; j<listMinOrg.size(); j++)
				{
					ClassMinOrg classMinOrg = listMinOrg.get(j);
					if (classMinOrg.iType == iType)
					{
						classMinOrg.strRole = strROLE;
						bHasFind = true;
					}
				}
				
				if (bHasFind == false)
				{
					ClassMinOrg classMinOrg = new ClassMinOrg();
					classMinOrg.iType = iType;
					classMinOrg.strRole = strROLE;
					listMinOrg.add(classMinOrg);
				}
			}
			
			for (int i=0; i<iTagORGCount; i++)
			{
				Property_ORG anPropery = listTagORG.get(i);
				String strORG = anPropery.getValue();
				strORG = CNeterCommon.getInstance().VCard_DecodeText(strORG);
				int iType = GetDefaultType_Android();
				if (anPropery.type != null)
				{
					String strVCardType = anPropery.type.getValue();
					iType = this.GetCommonTypeByVCardType_Android(strVCardType);
				}
				
				// ORG values merge by the same rule as ROLE. A typed ORG with no matching TITLE or
				// ROLE becomes its own entry holding only the company and department.
				boolean bHasFind = false;
				for (int j=0; j<listMinOrg.size(); j++)
				{
					ClassMinOrg classMinOrg = listMinOrg.get(j);
					if (classMinOrg.iType == iType)
					{
						classMinOrg.strOrg = strORG;
						bHasFind = true;
					}
				}
				
				if (bHasFind == false)
				{
					ClassMinOrg classMinOrg = new ClassMinOrg();
					classMinOrg.iType = iType;
					classMinOrg.strOrg = strORG;
					listMinOrg.add(classMinOrg);
				}
			}
			
			if (listMinOrg.size() > 0)
			{
				List<CNeterContactOrganization> listOrganization = new ArrayList<CNeterContactOrganization>();
				for (int i=0; i<listMinOrg.size(); i++)
				{
					ClassMinOrg classMinOrg = listMinOrg.get(i);
					CNeterContactOrganization neterContactOrganization = new CNeterContactOrganization();
					
					String strOrg = classMinOrg.strOrg;
					String strRole = classMinOrg.strRole;
					String strTitle = classMinOrg.strTitle;
					
					String strCompany = null;
					String strDepartment = null;

					// an entry built from TITLE or ROLE alone has no ORG text
					if (strOrg != null)
					{
						String arrayStr[];
						// String.split drops trailing empty strings. So "Acme;Sales" gives company
						// "Acme" and department "Sales"; "Acme;R&D;Lab" keeps only the first two
						// parts; "Acme;" splits to one part, so the company is the whole text
						// "Acme;".
						arrayStr = strOrg.split(";");
						if (arrayStr.length == 1) strCompany = strOrg;
						if (arrayStr.length >= 2) 
						{
							strCompany = arrayStr[0];
							strDepartment = arrayStr[1];
						}
					}
					
					neterContactOrganization.TITLE = strTitle;
					neterContactOrganization.JOB_DESCRIPTION = strRole;
					neterContactOrganization.COMPANY = strCompany;
					neterContactOrganization.DEPARTMENT = strDepartment;
					// The type comes from the merged entry, so an organization read from an
					// untyped card gets 3 from GetDefaultType_Android.
					neterContactOrganization.TYPE = classMinOrg.iType;
					
					listOrganization.add(neterContactOrganization);
				}
				neterContact.setListOrganization(listOrganization);
			}
			
			List<Property_TEL> listTagTEL = neterVCard.m_listTagTEL;
			if (listTagTEL != null)
			if (listTagTEL.size() > 0)
			{
				List<CNeterContactPhoneNumber> listPhone = new ArrayList<CNeterContactPhoneNumber>();
				for (int i=0; i<listTagTEL.size(); i++)
				{
					Property_TEL anPropery = listTagTEL.get(i);
					CNeterContactPhoneNumber neterContactPhoneNumber = new CNeterContactPhoneNumber();
					
					String strNumber = anPropery.getValue();
					strNumber = CNeterCommon.getInstance().VCard_DecodeText(strNumber);
					neterContactPhoneNumber.NUMBER = strNumber;
					if (anPropery.type != null)
					{
						String strVCardType = anPropery.type.getValue();
						// The telephone mapping understands combined parameters such as
						// "voice,cell" and takes the first specific type found. The result is
						// stored as the Android phone code.
						neterContactPhoneNumber.TYPE = GetTelTypeByVCardType_Android(strVCardType);
					}
					listPhone.add(neterContactPhoneNumber);
				}
				neterContact.setListPhone(listPhone);
			}
			
			List<Property_ADR> listTagADR = neterVCard.m_listTagADR;
			if (listTagADR != null)
			if (listTagADR.size() > 0)
			{
				List<CNeterContactStructuredPostal> listStructuredPostal = new ArrayList<CNeterContactStructuredPostal>();
				for (int i=0; i<listTagADR.size(); i++)
				{
					Property_ADR anPropery = listTagADR.get(i);
					CNeterContactStructuredPostal neterContactStructuredPostal = new CNeterContactStructuredPostal();
					
					// The extended-address slot carries FORMATTED_ADDRESS, matching where
					// ConvertCNeterContactToCNeterVCard put it.
					String strFORMATTED_ADDRESS = anPropery.getValue_ext();
					String strSTREET = anPropery.getValue_street();
					String strPOBOX = anPropery.getValue_pobox();
					String strCITY = anPropery.getValue_locality();
					String strREGION = anPropery.getValue_region();
					String strPOSTCODE = anPropery.getValue_code();
					String strCOUNTRY = anPropery.getValue_country();
					
					strFORMATTED_ADDRESS = CNeterCommon.getInstance().VCard_DecodeText(strFORMATTED_ADDRESS);
					strSTREET = CNeterCommon.getInstance().VCard_DecodeText(strSTREET);
					strPOBOX = CNeterCommon.getInstance().VCard_DecodeText(strPOBOX);
					strCITY = CNeterCommon.getInstance().VCard_DecodeText(strCITY);
					strREGION = CNeterCommon.getInstance().VCard_DecodeText(strREGION);
					strPOSTCODE = CNeterCommon.getInstance().VCard_DecodeText(strPOSTCODE);
					strCOUNTRY = CNeterCommon.getInstance().VCard_DecodeText(strCOUNTRY);
					
					neterContactStructuredPostal.FORMATTED_ADDRESS = strFORMATTED_ADDRESS;
					neterContactStructuredPostal.STREET = strSTREET;
					neterContactStructuredPostal.POBOX = strPOBOX;
					neterContactStructuredPostal.CITY = strCITY;
					neterContactStructuredPostal.REGION = strREGION;
					neterContactStructuredPostal.POSTCODE = strPOSTCODE;
					neterContactStructuredPostal.COUNTRY = strCOUNTRY;
					
					if (anPropery.type != null)
					{
						String strType = anPropery.type.getValue();
						int iType = this.GetCommonTypeByVCardType_Android(strType);
						neterContactStructuredPostal.TYPE = iType;
					}
					else
					{
						// An address without a TYPE parameter is given 3, the common "other" code,
						// rather than being left at the object's initial value.
						neterContactStructuredPostal.TYPE = this.GetDefaultType_Android();
					}
					listStructuredPostal.add(neterContactStructuredPostal);
				}
				neterContact.setListStructuredPostal(listStructuredPostal);
			}
			
			List<Property_URL> listTagURL = neterVCard.m_listTagURL;
			if (listTagURL != null)
			if (listTagURL.size() > 0)
			{
				List<CNeterContactWebsite> listWebsite = new ArrayList<CNeterContactWebsite>();
				for (int i=0; i<listTagURL.size(); i++)
				{
					Property_URL anPropery = listTagURL.get(i);
					CNeterContactWebsite neterContactWebsite = new CNeterContactWebsite();
					
					String strUrl = anPropery.getValue();
					strUrl = CNeterCommon.getInstance().VCard_DecodeText(strUrl);
					neterContactWebsite.URL = strUrl;
					if (anPropery.type != null)
					{
						String strVCardType = anPropery.type.getValue();
						neterContactWebsite.TYPE = GetCommonTypeByVCardType_Android(strVCardType);
					}
					listWebsite.add(neterContactWebsite);
				}
				neterContact.setListWebsite(listWebsite);
			}
			
			// Reached for any non-null card, even one with no properties at all, in which case the
			// contact is left untouched.
			return 0;
		}
		return -1;
	}
	
	/**
	 * Maps a vCard TEL type parameter to an Android phone type code using a nine-entry table. The
	 * parameter is split on commas and semicolons, and each part is matched case-insensitively.
	 * The first match, in part order, that is not TYPE_OTHER (7) wins; if none qualifies, 7 is
	 * returned. Because split is called on it, strVCardType must not be null.
	 */
	public int GetTelTypeByVCardType_Android(String strVCardType)
	{
    	int TYPE_HOME             = 1;
    	int TYPE_MOBILE           = 2;
    	int TYPE_WORK             = 3;
    	int TYPE_FAX_WORK         = 4;
    	int TYPE_PAGER            = 6;
    	int TYPE_OTHER            = 7;
    	
    	class CNeterTypeRelation
		{
    		String strTypeVCard;
			int    iAnroidType;
		}

		CNeterTypeRelation neterTypeRelation1 = new CNeterTypeRelation();
		CNeterTypeRelation neterTypeRelation2 = new CNeterTypeRelation();
		CNeterTypeRelation neterTypeRelation3 = new CNeterTypeRelation();
		CNeterTypeRelation neterTypeRelation4 = new CNeterTypeRelation();
		CNeterTypeRelation neterTypeRelation5 = new CNeterTypeRelation();
		CNeterTypeRelation neterTypeRelation6 = new CNeterTypeRelation();
		CNeterTypeRelation neterTypeRelation7 = new CNeterTypeRelation();
		CNeterTypeRelation neterTypeRelation8 = new CNeterTypeRelation();
		CNeterTypeRelation neterTypeRelation9 = new CNeterTypeRelation();

		// Several vCard words share the code 7 (text, voice, video, textphone), and fax maps to
		// the work-fax code 4.
		neterTypeRelation1.strTypeVCard = "work";          neterTypeRelation1.iAnroidType = TYPE_WORK;
		neterTypeRelation2.strTypeVCard = "home";          neterTypeRelation2.iAnroidType = TYPE_HOME;
		neterTypeRelation3.strTypeVCard = "text";          neterTypeRelation3.iAnroidType = TYPE_OTHER;
		neterTypeRelation4.strTypeVCard = "voice";         neterTypeRelation4.iAnroidType = TYPE_OTHER;
		neterTypeRelation5.strTypeVCard = "fax";           neterTypeRelation5.iAnroidType = TYPE_FAX_WORK;
		neterTypeRelation6.strTypeVCard = "cell";          neterTypeRelation6.iAnroidType = TYPE_MOBILE;
		neterTypeRelation7.strTypeVCard = "video";         neterTypeRelation7.iAnroidType = TYPE_OTHER;
		neterTypeRelation8.strTypeVCard = "pager";         neterTypeRelation8.iAnroidType = TYPE_PAGER;
		neterTypeRelation9.strTypeVCard = "textphone";     neterTypeRelation9.iAnroidType = TYPE_OTHER;
		
		List<CNeterTypeRelation> listNeterTypeRelation = new ArrayList<CNeterTypeRelation>();
		listNeterTypeRelation.add(neterTypeRelation1);
		listNeterTypeRelation.add(neterTypeRelation2);
		listNeterTypeRelation.add(neterTypeRelation3);
		listNeterTypeRelation.add(neterTypeRelation4);
		listNeterTypeRelation.add(neterTypeRelation5);
		listNeterTypeRelation.add(neterTypeRelation6);
		listNeterTypeRelation.add(neterTypeRelation7);
		listNeterTypeRelation.add(neterTypeRelation8);
		listNeterTypeRelation.add(neterTypeRelation9);
		
		List<Integer> listHasType = new ArrayList<Integer>();
		String strType;
		int i;
		
		// For example, "voice,cell" splits to ["voice","cell"] and "fax;work" to ["fax","work"].
		// An empty string gives one empty part, which matches nothing.
		String strListType[] = strVCardType.split("[,;]");
		for (i=0; i<strListType.length; i++)
		{
			strType = strListType[i];
			for (int j=0; j<listNeterTypeRelation.size(); j++)
			{
				CNeterTypeRelation neterTypeRelation = listNeterTypeRelation.get(j);
				String strNeterTypeRelationType = neterTypeRelation.strTypeVCard;
				int    iAnroidType              = neterTypeRelation.iAnroidType;
				if (strType.equalsIgnoreCase(strNeterTypeRelationType))
				{
					listHasType.add(iAnroidType);
				}
			}
		}
		// Codes are collected in the order of the parts, so "voice,cell" gives [7,2] and returns
		// 2, while "fax;work" gives [4,3] and returns 4.
		for (i=0; i<listHasType.size(); i++)
		{
			int iType = listHasType.get(i);
			if (iType != TYPE_OTHER)
				return iType;
		}
		// Reached when no part matched or every match was 7. For example, "VIDEO" gives 7.
		return TYPE_OTHER;
	}
	
	
	/**
	 * Maps an Android phone type code to a vCard TEL type string. The table is scanned first and
	 * the first entry with the same code wins; then a series of special cases follow, and finally
	 * a default of "work". For example, 1 gives "home", 2 gives "cell", 3 gives "work" and 6 gives
	 * "pager". The label is used only for code 0.
	 */
	public String GetTelTypeByAndroidTypeAndLabel(int iType, String strLabel)
	{
    	int TYPE_CUSTOM 			= 0;
    	int TYPE_HOME             	= 1;
    	int TYPE_MOBILE           	= 2;
    	int TYPE_WORK             	= 3;
    	int TYPE_FAX_WORK         	= 4;
		int TYPE_FAX_HOME  		  	= 5;
		int TYPE_PAGER            	= 6;
    	int TYPE_OTHER            	= 7;
    	int TYPE_WORK_MOBILE		= 17;
    	
    	
    	class CNeterTypeRelation
		{
    		String strTypeVCard;
			int    iAnroidType;
		}

		CNeterTypeRelation neterTypeRelation1 = new CNeterTypeRelation();
		CNeterTypeRelation neterTypeRelation2 = new CNeterTypeRelation();
		CNeterTypeRelation neterTypeRelation3 = new CNeterTypeRelation();
		CNeterTypeRelation neterTypeRelation4 = new CNeterTypeRelation();
		CNeterTypeRelation neterTypeRelation5 = new CNeterTypeRelation();
		CNeterTypeRelation neterTypeRelation6 = new CNeterTypeRelation();
		CNeterTypeRelation neterTypeRelation7 = new CNeterTypeRelation();
		CNeterTypeRelation neterTypeRelation8 = new CNeterTypeRelation();
		CNeterTypeRelation neterTypeRelation9 = new CNeterTypeRelation();

		neterTypeRelation1.strTypeVCard = "work";          neterTypeRelation1.iAnroidType = TYPE_WORK;
		neterTypeRelation2.strTypeVCard = "home";          neterTypeRelation2.iAnroidType = TYPE_HOME;
		neterTypeRelation3.strTypeVCard = "text";          neterTypeRelation3.iAnroidType = TYPE_OTHER;
		neterTypeRelation4.strTypeVCard = "voice";         neterTypeRelation4.iAnroidType = TYPE_OTHER;
		neterTypeRelation5.strTypeVCard = "fax";           neterTypeRelation5.iAnroidType = TYPE_FAX_WORK;
		neterTypeRelation6.strTypeVCard = "cell";          neterTypeRelation6.iAnroidType = TYPE_MOBILE;
		neterTypeRelation7.strTypeVCard = "video";         neterTypeRelation7.iAnroidType = TYPE_OTHER;
		neterTypeRelation8.strTypeVCard = "pager";         neterTypeRelation8.iAnroidType = TYPE_PAGER;
		neterTypeRelation9.strTypeVCard = "textphone";     neterTypeRelation9.iAnroidType = TYPE_OTHER;
		
		List<CNeterTypeRelation> listNeterTypeRelation = new ArrayList<CNeterTypeRelation>();
		listNeterTypeRelation.add(neterTypeRelation1);
		listNeterTypeRelation.add(neterTypeRelation2);
		listNeterTypeRelation.add(neterTypeRelation3);
		listNeterTypeRelation.add(neterTypeRelation4);
		listNeterTypeRelation.add(neterTypeRelation5);
		listNeterTypeRelation.add(neterTypeRelation6);
		listNeterTypeRelation.add(neterTypeRelation7);
		listNeterTypeRelation.add(neterTypeRelation8);
		listNeterTypeRelation.add(neterTypeRelation9);
		
		String strTypeVCard;
		for (int j=0; j<listNeterTypeRelation.size(); j++)
		{
			CNeterTypeRelation neterTypeRelation = listNeterTypeRelation.get(j);
			String strNeterTypeRelationType = neterTypeRelation.strTypeVCard;
			int    iAnroidType              = neterTypeRelation.iAnroidType;

			// Code 7 skips the table, so it never turns into "text", the first table entry with
			// that code, and falls through to "voice" below.
			if (iType != TYPE_OTHER)
			{
			if (iAnroidType == iType)
			{
				strTypeVCard = strNeterTypeRelationType;
				return strTypeVCard;
			}
			}
		}
		
		// Reached only for codes with no table entry, or for code 7. For example, 5 gives
		// "fax,home" and 17 gives "work,cell".
		if (iType == TYPE_FAX_HOME)
		{
			strTypeVCard = "fax,home";
			return strTypeVCard;
		}
		else if (iType == TYPE_FAX_WORK)
		{
			strTypeVCard = "fax,work";
			return strTypeVCard;
		}
		else if (iType == TYPE_WORK_MOBILE)
		{
			strTypeVCard = "work,cell";
			return strTypeVCard;
		}
		else if (iType == TYPE_OTHER)
		{
			strTypeVCard = "voice";
			return strTypeVCard;
		}
		
		else if (iType == TYPE_CUSTOM)
		{
			// Code 0 returns the label itself, which may be null when the contact has no label.
			strTypeVCard = strLabel;
			return strTypeVCard;
		}
		else
		{
			// Any other code, such as 12, falls back to "work".
			strTypeVCard = "work";
			return strTypeVCard;
		}
	}
	
	
	/**
	 * Maps a whole vCard TYPE string to the common codes 1 (home), 2 (work) and 3 (other),
	 * ignoring case. Combined values such as "work,pref" do not match and give 3. A null argument
	 * also gives 3, because "home".equalsIgnoreCase(null) is false.
	 */
	public int GetCommonTypeByVCardType_Android(String strVCardType)
	{
		int TYPE_HOME			= 1;
		int TYPE_WORK			= 2;
		int TYPE_OTHER			= 3;
		int iType;
		
		if ("home".equalsIgnoreCase(strVCardType))
			iType = TYPE_HOME;
		else if ("work".equalsIgnoreCase(strVCardType))
			iType = TYPE_WORK;
		else
			iType = TYPE_OTHER;
		return iType;
	}
	
	/**
	 * Returns 3, the same value GetCommonTypeByVCardType_Android uses for "other". The org and
	 * address readers use it when a property has no TYPE parameter.
	 */
	public int GetDefaultType_Android()
	{
		int DEFAULT_TYPE		= 3;
		return DEFAULT_TYPE;
	}
	/**
	 * Reverse of GetCommonTypeByVCardType_Android for 1, 2 and 3; strLabel is not used. Codes
	 * other than 1, 2 and 3 fall back to "work". For example, 3 gives "other", which reads back as
	 * 3, but 7 gives "work", which reads back as 2.
	 */
	public String GetCommonTypeByAndroidTypeAndLabel(int iType, String strLabel)
	{
		final int TYPE_HOME		= 1;
		final int TYPE_WORK		= 2;
		final int TYPE_OTHER	= 3;
		
		String strTypeVCard;
		if (iType == TYPE_HOME)
			strTypeVCard = "home";
		else if (iType == TYPE_WORK)
			strTypeVCard = "work";
		else if (iType == TYPE_OTHER)
			strTypeVCard = "other";
		else
			strTypeVCard = "work";

		return strTypeVCard;
	}
}
