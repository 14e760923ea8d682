/*
 * Holds one vCard as a set of property objects and converts between that model and vCard text in
 * both directions. ParseVCardText unfolds the input, reads its VERSION line and passes the text to
 * a 2.1-style parser or a 4.0 parser. Each parser scans the whole text once per known property
 * name with regular expressions, pulls parameters out of every matched line and fills the matching
 * field. MakeVCardText21 and MakeVCardText40 walk those fields in a fixed order and join the lines
 * each property object renders. All state lives in the public fields at the end of the class,
 * which stay null until first needed, and IsValidate gates output on BEGIN, END and VERSION being
 * present.
 */
package com.garnerex.happybackup;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The object is filled in one of three ways: by ParseVCardText, by a BulidTestVCard method, or by
 * writing the public fields directly. It is then rendered with one of the MakeVCardText methods.
 * Nothing here clears fields between uses, so a reused instance keeps what earlier calls stored.
 */
public class CNeterVCard {

	/**
	 * Package-private and empty, so every field starts null. A new instance therefore fails
	 * IsValidate and renders as an empty string until BEGIN, END and VERSION are supplied by a
	 * parse, a test builder or direct field writes.
	 */
	CNeterVCard()
	{
	}

	/**
	 * Checks only that the three framing objects exist, not their contents or any other property,
	 * so a card with no FN or N still passes. ParseVCardText creates all three before it inspects
	 * the version, so after any call to it this returns true even when the parse itself returned
	 * -1.
	 */
	public boolean IsValidate()
	{
		if(m_tagBEGIN == null) return false;
		if(m_tagEND == null) return false;
		if(m_tagVERSION == null) return false;

		return true;
	}

	/**
	 * Renders the card in a fixed 2.1 order. Each present property contributes the text of its
	 * MakeLine21 plus CRLF, and lists contribute one line per item in list order. Fields missing
	 * from this sequence, among them SOURCE, KIND, NICKNAME, ANNIVERSARY, GENDER, IMPP, LANG,
	 * MEMBER, RELATED, CATEGORIES, PRODID, UID, CLIENTPIDMAP, FBURL, CALADRURI and CALURI, stay in
	 * the object but are not written.
	 */
	public String MakeVCardText21()
	{
		// Returned unchanged when validation fails, so an empty string is how a caller learns that
		// a framing object is missing.
		String strText = "";


		boolean bValidate = this.IsValidate();
		if(bValidate == false) return strText;


		// BEGIN and VERSION always come first, ahead of every optional property, and END is always
		// written last, so the optional blocks below may be reordered without moving the frame.
		strText += m_tagBEGIN.MakeLine21() + "\r\n";
		strText += m_tagVERSION.MakeLine21() + "\r\n";

		// The do/while(false) wrappers here only scope each block and none of them breaks early. A
		// null list and an empty list both produce no output, so callers may leave unused lists
		// null.
		do
		{
			if(m_listTagFN != null && m_listTagFN.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagFN.size();iCnt++)
				{
					Property_FN tagItem = m_listTagFN.get(iCnt);

					strText += tagItem.MakeLine21() + "\r\n";
				}
			}
		}while(false);

		// N is single-valued, so it yields at most one line, placed between the FN lines and the
		// PHOTO lines.
		do
		{
			if(m_tagN != null)
			{
				strText += m_tagN.MakeLine21() + "\r\n";
			}
		}while(false);

		do
		{
			if(m_listTagPHOTO != null && m_listTagPHOTO.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagPHOTO.size();iCnt++)
				{
					Property_PHOTO tagItem = m_listTagPHOTO.get(iCnt);

					strText += tagItem.MakeLine21() + "\r\n";
				}
			}
		}while(false);

		do
		{
			// BDAY is a single object rather than a list, so at most one birthday line is written.
			if(m_tagBDAY != null)
			{
				strText += m_tagBDAY.MakeLine21() + "\r\n";
			}
		}while(false);


		do
		{
			if(m_listTagADR != null && m_listTagADR.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagADR.size();iCnt++)
				{
					Property_ADR tagItem = m_listTagADR.get(iCnt);

					strText += tagItem.MakeLine21() + "\r\n";
				}
			}
		}while(false);

		do
		{
			if(m_listTagTEL != null && m_listTagTEL.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagTEL.size();iCnt++)
				{
					Property_TEL tagItem = m_listTagTEL.get(iCnt);

					strText += tagItem.MakeLine21() + "\r\n";
				}
			}
		}while(false);

		do
		{
			if(m_listTagEMAIL != null && m_listTagEMAIL.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagEMAIL.size();iCnt++)
				{
					Property_EMAIL tagItem = m_listTagEMAIL.get(iCnt);

					strText += tagItem.MakeLine21() + "\r\n";
				}
			}
		}while(false);


		// ParseVCardText_Version21 never fills TZ, GEO, TITLE, ROLE or LOGO, because its tag list
		// lacks them. In 2.1 output these blocks produce lines only when the lists were filled by
		// the 4.0 parser, by BulidTestVCard_Version40 or by direct writes.
		do
		{
			if(m_listTagTZ != null && m_listTagTZ.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagTZ.size();iCnt++)
				{
					Property_TZ tagItem = m_listTagTZ.get(iCnt);

					strText += tagItem.MakeLine21() + "\r\n";
				}
			}
		}while(false);


		do
		{
			if(m_listTagGEO != null && m_listTagGEO.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagGEO.size();iCnt++)
				{
					Property_GEO tagItem = m_listTagGEO.get(iCnt);

					strText += tagItem.MakeLine21() + "\r\n";
				}
			}
		}while(false);


		do
		{
			if(m_listTagTITLE != null && m_listTagTITLE.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagTITLE.size();iCnt++)
				{
					Property_TITLE tagItem = m_listTagTITLE.get(iCnt);

					strText += tagItem.MakeLine21() + "\r\n";
				}
			}
		}while(false);

		do
		{
			if(m_listTagROLE != null && m_listTagROLE.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagROLE.size();iCnt++)
				{
					Property_ROLE tagItem = m_listTagROLE.get(iCnt);

					strText += tagItem.MakeLine21() + "\r\n";
				}
			}
		}while(false);

		do
		{
			if(m_listTagLOGO != null && m_listTagLOGO.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagLOGO.size();iCnt++)
				{
					Property_LOGO tagItem = m_listTagLOGO.get(iCnt);

					strText += tagItem.MakeLine21() + "\r\n";
				}
			}
		}while(false);

		do
		{
			if(m_listTagORG != null && m_listTagORG.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagORG.size();iCnt++)
				{
					Property_ORG tagItem = m_listTagORG.get(iCnt);

					strText += tagItem.MakeLine21() + "\r\n";
				}
			}
		}while(false);

		do
		{
			if(m_listTagNOTE != null && m_listTagNOTE.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagNOTE.size();iCnt++)
				{
					Property_NOTE tagItem = m_listTagNOTE.get(iCnt);

					strText += tagItem.MakeLine21() + "\r\n";
				}
			}
		}while(false);

		// REV is single-valued; when several REV lines were parsed, only the value stored last is
		// written here.
		do
		{
			if(m_tagREV != null)
			{
				strText += m_tagREV.MakeLine21() + "\r\n";
			}
		}while(false);

		do
		{
			if(m_listTagSOUND != null && m_listTagSOUND.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagSOUND.size();iCnt++)
				{
					Property_SOUND tagItem = m_listTagSOUND.get(iCnt);

					strText += tagItem.MakeLine21() + "\r\n";
				}
			}
		}while(false);

		do
		{
			if(m_listTagURL != null && m_listTagURL.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagURL.size();iCnt++)
				{
					Property_URL tagItem = m_listTagURL.get(iCnt);

					strText += tagItem.MakeLine21() + "\r\n";
				}
			}
		}while(false);

		do
		{
			if(m_listTagKEY != null && m_listTagKEY.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagKEY.size();iCnt++)
				{
					Property_KEY tagItem = m_listTagKEY.get(iCnt);

					strText += tagItem.MakeLine21() + "\r\n";
				}
			}
		}while(false);


		// END gets a second CRLF, so the text ends with an empty line. Two results appended one
		// after another are therefore separated by one blank line.
		strText += m_tagEND.MakeLine21() + "\r\n\r\n";

		return strText;
	}


	/**
	 * Renders every property field of the class in a fixed 4.0 order, using each property's
	 * MakeLine40 plus CRLF. The version stored in m_tagVERSION does not pick this method; the
	 * caller does, so a card parsed from 2.1 or 3.0 text can be written out here as well. Returns
	 * an empty string when IsValidate fails.
	 */
	public String MakeVCardText40()
	{
		String strText = "";


		boolean bValidate = this.IsValidate();
		if(bValidate == false) return strText;


		strText += m_tagBEGIN.MakeLine40() + "\r\n";
		strText += m_tagVERSION.MakeLine40() + "\r\n";

		// SOURCE lines come straight after VERSION and before KIND, ahead of all naming
		// properties.
		do
		{
			if(m_listTagSOURCE != null && m_listTagSOURCE.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagSOURCE.size();iCnt++)
				{
					Property_SOURCE tagItem = m_listTagSOURCE.get(iCnt);

					strText += tagItem.MakeLine40() + "\r\n";
				}
			}
		}while(false);

		// KIND is single-valued, so it contributes at most one line.
		do
		{
			if(m_tagKIND != null)
			{
				strText += m_tagKIND.MakeLine40() + "\r\n";
			}
		}while(false);


		do
		{
			if(m_listTagFN != null && m_listTagFN.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagFN.size();iCnt++)
				{
					Property_FN tagItem = m_listTagFN.get(iCnt);

					strText += tagItem.MakeLine40() + "\r\n";
				}
			}
		}while(false);

		do
		{
			if(m_tagN != null)
			{
				strText += m_tagN.MakeLine40() + "\r\n";
			}
		}while(false);


		do
		{
			if(m_listTagNICKNAME != null && m_listTagNICKNAME.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagNICKNAME.size();iCnt++)
				{
					Property_NICKNAME tagItem = m_listTagNICKNAME.get(iCnt);

					strText += tagItem.MakeLine40() + "\r\n";
				}
			}
		}while(false);


		do
		{
			if(m_listTagPHOTO != null && m_listTagPHOTO.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagPHOTO.size();iCnt++)
				{
					Property_PHOTO tagItem = m_listTagPHOTO.get(iCnt);

					strText += tagItem.MakeLine40() + "\r\n";
				}
			}
		}while(false);

		do
		{
			if(m_tagBDAY != null)
			{
				strText += m_tagBDAY.MakeLine40() + "\r\n";
			}
		}while(false);


		// ANNIVERSARY and GENDER are written only by this 4.0 renderer, and only the 4.0 parser or
		// the 4.0 test builder fills them.
		do
		{
			if(m_tagANNIVERSARY != null)
			{
				strText += m_tagANNIVERSARY.MakeLine40() + "\r\n";
			}
		}while(false);


		do
		{
			if(m_tagGENDER != null)
			{
				strText += m_tagGENDER.MakeLine40() + "\r\n";
			}
		}while(false);



		do
		{
			if(m_listTagADR != null && m_listTagADR.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagADR.size();iCnt++)
				{
					Property_ADR tagItem = m_listTagADR.get(iCnt);

					strText += tagItem.MakeLine40() + "\r\n";
				}
			}
		}while(false);

		do
		{
			if(m_listTagTEL != null && m_listTagTEL.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagTEL.size();iCnt++)
				{
					Property_TEL tagItem = m_listTagTEL.get(iCnt);

					strText += tagItem.MakeLine40() + "\r\n";
				}
			}
		}while(false);

		do
		{
			if(m_listTagEMAIL != null && m_listTagEMAIL.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagEMAIL.size();iCnt++)
				{
					Property_EMAIL tagItem = m_listTagEMAIL.get(iCnt);

					strText += tagItem.MakeLine40() + "\r\n";
				}
			}
		}while(false);

		// IMPP and LANG are lists that only the 4.0 paths fill and only this renderer writes; each
		// item becomes its own line, in the order it was appended.
		do
		{
			if(m_listTagIMPP != null && m_listTagIMPP.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagIMPP.size();iCnt++)
				{
					Property_IMPP tagItem = m_listTagIMPP.get(iCnt);

					strText += tagItem.MakeLine40() + "\r\n";
				}
			}
		}while(false);

		do
		{
			if(m_listTagLANG != null && m_listTagLANG.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagLANG.size();iCnt++)
				{
					Property_LANG tagItem = m_listTagLANG.get(iCnt);

					strText += tagItem.MakeLine40() + "\r\n";
				}
			}
		}while(false);


		do
		{
			if(m_listTagTZ != null && m_listTagTZ.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagTZ.size();iCnt++)
				{
					Property_TZ tagItem = m_listTagTZ.get(iCnt);

					strText += tagItem.MakeLine40() + "\r\n";
				}
			}
		}while(false);

		do
		{
			if(m_listTagGEO != null && m_listTagGEO.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagGEO.size();iCnt++)
				{
					Property_GEO tagItem = m_listTagGEO.get(iCnt);

					strText += tagItem.MakeLine40() + "\r\n";
				}
			}
		}while(false);


		do
		{
			if(m_listTagTITLE != null && m_listTagTITLE.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagTITLE.size();iCnt++)
				{
					Property_TITLE tagItem = m_listTagTITLE.get(iCnt);

					strText += tagItem.MakeLine40() + "\r\n";
				}
			}
		}while(false);

		do
		{
			if(m_listTagROLE != null && m_listTagROLE.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagROLE.size();iCnt++)
				{
					Property_ROLE tagItem = m_listTagROLE.get(iCnt);

					strText += tagItem.MakeLine40() + "\r\n";
				}
			}
		}while(false);

		do
		{
			if(m_listTagLOGO != null && m_listTagLOGO.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagLOGO.size();iCnt++)
				{
					Property_LOGO tagItem = m_listTagLOGO.get(iCnt);

					strText += tagItem.MakeLine40() + "\r\n";
				}
			}
		}while(false);

		do
		{
			if(m_listTagORG != null && m_listTagORG.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagORG.size();iCnt++)
				{
					Property_ORG tagItem = m_listTagORG.get(iCnt);

					strText += tagItem.MakeLine40() + "\r\n";
				}
			}
		}while(false);

		// MEMBER, RELATED and CATEGORIES appear only in 4.0 output. Every stored item is written,
		// even when several share the same value.
		do
		{
			if(m_listTagMEMBER != null && m_listTagMEMBER.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagMEMBER.size();iCnt++)
				{
					Property_MEMBER tagItem = m_listTagMEMBER.get(iCnt);

					strText += tagItem.MakeLine40() + "\r\n";
				}
			}
		}while(false);

		do
		{
			if(m_listTagRELATED != null && m_listTagRELATED.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagRELATED.size();iCnt++)
				{
					Property_RELATED tagItem = m_listTagRELATED.get(iCnt);

					strText += tagItem.MakeLine40() + "\r\n";
				}
			}
		}while(false);

		do
		{
			if(m_listTagCATEGORIES != null && m_listTagCATEGORIES.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagCATEGORIES.size();iCnt++)
				{
					Property_CATEGORIES tagItem = m_listTagCATEGORIES.get(iCnt);

					strText += tagItem.MakeLine40() + "\r\n";
				}
			}
		}while(false);

		do
		{
			if(m_listTagNOTE != null && m_listTagNOTE.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagNOTE.size();iCnt++)
				{
					Property_NOTE tagItem = m_listTagNOTE.get(iCnt);

					strText += tagItem.MakeLine40() + "\r\n";
				}
			}
		}while(false);


		// PRODID is written only in 4.0 output and precedes REV.
		do
		{
			if(m_tagPRODID != null)
			{
				strText += m_tagPRODID.MakeLine40() + "\r\n";
			}
		}while(false);

		do
		{
			if(m_tagREV != null)
			{
				strText += m_tagREV.MakeLine40() + "\r\n";
			}
		}while(false);

		do
		{
			if(m_listTagSOUND != null && m_listTagSOUND.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagSOUND.size();iCnt++)
				{
					Property_SOUND tagItem = m_listTagSOUND.get(iCnt);

					strText += tagItem.MakeLine40() + "\r\n";
				}
			}
		}while(false);

		// UID is written only here, although ParseVCardText_Version21 also fills it, so a card
		// parsed from 2.1 or 3.0 text keeps its UID only in 4.0 output.
		do
		{
			if(m_tagUID != null)
			{
				strText += m_tagUID.MakeLine40() + "\r\n";
			}
		}while(false);

		// CLIENTPIDMAP items carry only a value, because both 4.0 fill paths set no parameters on
		// them.
		do
		{
			if(m_listTagCLIENTPIDMAP != null && m_listTagCLIENTPIDMAP.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagCLIENTPIDMAP.size();iCnt++)
				{
					Property_CLIENTPIDMAP tagItem = m_listTagCLIENTPIDMAP.get(iCnt);

					strText += tagItem.MakeLine40() + "\r\n";
				}
			}
		}while(false);



		do
		{
			if(m_listTagURL != null && m_listTagURL.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagURL.size();iCnt++)
				{
					Property_URL tagItem = m_listTagURL.get(iCnt);

					strText += tagItem.MakeLine40() + "\r\n";
				}
			}
		}while(false);

		do
		{
			if(m_listTagKEY != null && m_listTagKEY.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagKEY.size();iCnt++)
				{
					Property_KEY tagItem = m_listTagKEY.get(iCnt);

					strText += tagItem.MakeLine40() + "\r\n";
				}
			}
		}while(false);

		// FBURL, CALADRURI and CALURI close the property sequence just before END, in that order.
		do
		{
			if(m_listTagFBURL != null && m_listTagFBURL.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagFBURL.size();iCnt++)
				{
					Property_FBURL tagItem = m_listTagFBURL.get(iCnt);

					strText += tagItem.MakeLine40() + "\r\n";
				}
			}
		}while(false);

		do
		{
			if(m_listTagCALADRURI != null && m_listTagCALADRURI.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagCALADRURI.size();iCnt++)
				{
					Property_CALADRURI tagItem = m_listTagCALADRURI.get(iCnt);

					strText += tagItem.MakeLine40() + "\r\n";
				}
			}
		}while(false);

		do
		{
			if(m_listTagCALURI != null && m_listTagCALURI.size() > 0)
			{
				for(int iCnt=0;iCnt<m_listTagCALURI.size();iCnt++)
				{
					Property_CALURI tagItem = m_listTagCALURI.get(iCnt);

					strText += tagItem.MakeLine40() + "\r\n";
				}
			}
		}while(false);

		// Same terminator as the 2.1 output: the END line plus an empty line.
		strText += m_tagEND.MakeLine40() + "\r\n\r\n";

		return strText;
	}

	/**
	 * Returns 0 after the text was handed to a version parser, and -1 when no usable VERSION line
	 * is found. Parsed items are appended to whatever the fields already hold, so parsing two
	 * cards into one instance merges them: lists grow and single-valued properties take the later
	 * value. Example: "BEGIN:VCARD\r\nVERSION:4.0\r\nFN:A\r\nEND:VCARD\r\n" sets the version to
	 * 4.0, adds one FN item with value "A" and returns 0.
	 */
	public int ParseVCardText(String strText) {

		// Starts as failure; the only assignment of 0 is the last statement of the do block, so
		// every break leaves -1.
		int iResult = -1;

		// Every pattern below treats a CRLF as the end of a property, so they depend on this call
		// having joined folded continuation lines into their property lines first.
		String strTextVCard = CNeterCommon.getInstance().VCard_UnFoldLine(strText);

		// The three framing objects are created before the version check and are not removed on
		// failure, so after a -1 result IsValidate still returns true. Objects that already exist
		// are kept as they are.
		if(m_tagBEGIN == null)
			m_tagBEGIN = new Property_BEGIN();

		if(m_tagEND == null)
			m_tagEND = new Property_END();

		if(m_tagVERSION == null)
			m_tagVERSION = new Property_VERSION();

		do
		{
			int iVCardVersion;

			try
			{
				// The pattern needs a CRLF before VERSION, so a VERSION on the very first line of
				// the text is not found. Only spaces may sit between the name and the colon, so a
				// VERSION line that carries parameters does not match. The first matching line
				// wins, and the flags make "version:4.0" match too.
				String strRegexVersion = String.format("\r\nVERSION( *?):(.*?)\r\n");
				Pattern patternVersion = Pattern.compile(strRegexVersion,
						Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.UNICODE_CASE);
				Matcher matcherVersion = patternVersion.matcher(strTextVCard);
				if(matcherVersion.find() == false)
				{
					break;
				}

				// Group 2 is everything up to the next CRLF, and trimming removes the surrounding
				// spaces, so "VERSION: 4.0 " yields "4.0".
				String strVersionValue = matcherVersion.group(2);
				strVersionValue = strVersionValue.trim();

				// The comparison is exact after trimming, so values such as "4" or "3.00" fall
				// through to the final else and the method returns -1.
				if(strVersionValue.compareTo("2.1") == 0)
				{
					iVCardVersion = CNeterCommon.iCommon_VCardVersion21;
				}else if(strVersionValue.compareTo("3.0") == 0)
				{
					iVCardVersion = CNeterCommon.iCommon_VCardVersion30;
				}else if(strVersionValue.compareTo("4.0") == 0)
				{
					iVCardVersion = CNeterCommon.iCommon_VCardVersion40;
				}else
				{
					break;
				}

			}catch (Exception e)
			{
				// Any exception from compiling or matching is treated like a missing VERSION line
				// and leads to a -1 result.
				break;
			}

			// The version is stored before the body is parsed, so m_tagVERSION reflects the input
			// even though the version parsers report nothing back.
			m_tagVERSION.setiVCardVersion(iVCardVersion);

			// vCard 3.0 is parsed with the 2.1 rules
			if(iVCardVersion == CNeterCommon.iCommon_VCardVersion21)
			{
				// The return values of both version parsers are discarded; each returns 0 in every
				// case, so reaching this point always ends in 0.
				this.ParseVCardText_Version21(strTextVCard);
			}else if(iVCardVersion == CNeterCommon.iCommon_VCardVersion30)
			{
				this.ParseVCardText_Version21(strTextVCard);
			}else if(iVCardVersion == CNeterCommon.iCommon_VCardVersion40) {
				this.ParseVCardText_Version40(strTextVCard);
			}else
			{
				break;
			}

			iResult = 0;
		}while(false);

		return iResult;
	}

	/**
	 * Fills the fields from unfolded, CRLF-delimited 4.0 text; ParseVCardText normally supplies
	 * it. For each name in the tag list, one pattern finds every line of that property. Per line,
	 * separate patterns pull out LANGUAGE, PREF, ALTID, PID, TYPE, MEDIATYPE, CALSCALE, SORTAS,
	 * GEO and TZ. The branch for the tag then builds an item, attaching only the parameters that
	 * property type takes. Always returns 0.
	 */
	public int ParseVCardText_Version40(String strTextVCard)
	{
		// The order of this list sets the order of the scans. Within one list, items follow their
		// order in the text, but matches for one tag are all handled before the next tag is
		// searched.
		List<String> strTagList = new ArrayList<>();

		strTagList.add("SOURCE");
		strTagList.add("KIND");
		strTagList.add("XML");
		strTagList.add("FN");
		strTagList.add("N");
		strTagList.add("NICKNAME");
		strTagList.add("PHOTO");
		strTagList.add("BDAY");
		strTagList.add("ANNIVERSARY");
		strTagList.add("GENDER");
		strTagList.add("ADR");
		strTagList.add("TEL");
		strTagList.add("EMAIL");
		strTagList.add("IMPP");
		strTagList.add("LANG");
		strTagList.add("TZ");
		strTagList.add("GEO");
		strTagList.add("TITLE");
		strTagList.add("ROLE");
		strTagList.add("LOGO");
		strTagList.add("ORG");
		strTagList.add("MEMBER");
		strTagList.add("RELATED");
		strTagList.add("CATEGORIES");
		strTagList.add("NOTE");
		strTagList.add("PRODID");
		strTagList.add("REV");
		strTagList.add("SOUND");
		strTagList.add("UID");
		strTagList.add("CLIENTPIDMAP");
		strTagList.add("URL");
		strTagList.add("KEY");
		strTagList.add("FBURL");
		strTagList.add("CALADRURI");
		strTagList.add("CALURI");

		for (String strTag : strTagList) {

			String strRegexValue = String.format("\r\n%s(\\s*;.*?)*:(.*?)(?=\r\n)",strTag);

			// The flags make "tel;type=home:1" match TEL, with the captured text keeping its
			// original case. The pattern is compiled again for every tag on every call.
			Pattern patternValue = Pattern.compile(strRegexValue,
					Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.UNICODE_CASE);

			Matcher matcherValue = patternValue.matcher(strTextVCard);
			// Each matching line produces one pass. For list properties that means one new item;
			// for single-valued ones the last matching line decides the stored value.
			while (matcherValue.find())
			{
				// The value is taken raw: it is not trimmed or unescaped, and "NOTE:" yields an
				// empty string rather than null.
				String strTagValue = matcherValue.group(2);
				// Group 0 is the matched line after its leading CRLF; the closing CRLF is only looked
				// ahead at, so the next line of the same tag is found too, and is added back here.
				// The parameter patterns run on this line alone, which is why each repeats the
				// "\r\n" and tag prefix.
				String strLineText = matcherValue.group(0) + "\r\n";

				// Reset on every line so that parameters found on one line never carry over to the
				// next line of the same tag. A null here means the parameter was absent.
				String strValueLANGUAGE = null;
				String strValuePREF = null;
				String strValueALTID = null;
				String strValuePID = null;
				String strValueTYPE = null;
				String strValueMEDIATYPE = null;
				String strValueCALSCALE = null;
				String strValueSORTAS = null;
				String strValueGEO = null;
				String strValueTZ = null;

				// Here, unlike in the output methods, the do/while(false) is an exit: break skips
				// the assignment when the parameter is absent, leaving the variable null.
				do
				{
					// Group 2 runs lazily from the '=' to the first ':' or ';'. For
					// "\r\nTITLE;LANGUAGE=en;PREF=1:Boss\r\n" it is "en". Only the first
					// occurrence is read, and the text is kept verbatim, so quotes and a space
					// after '=' stay in the value.
					String strRegexLANGUAGE = String.format("\r\n%s(.*?);\\s*LANGUAGE\\s*=(.*?)[:;]+(.*?)\r\n",strTag);
					Pattern patternLANGUAGE = Pattern.compile(strRegexLANGUAGE,
							Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.UNICODE_CASE);
					Matcher matcherLANGUAGE = patternLANGUAGE.matcher(strLineText);
					if(matcherLANGUAGE.find() == false)
					{
						break;
					}
					strValueLANGUAGE = matcherLANGUAGE.group(2);
				}while(false);

				do
				{
					// For "EMAIL;PREF=1;TYPE=work:a@b" group 2 is "1". It stays a string here and
					// is converted to an integer only in the branches.
					String strRegexPREF = String.format("\r\n%s(.*?);\\s*PREF\\s*=(.*?)[:;]+(.*?)\r\n",strTag);
					Pattern patternPREF = Pattern.compile(strRegexPREF,
							Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.UNICODE_CASE);
					Matcher matcherPREF = patternPREF.matcher(strLineText);
					if(matcherPREF.find() == false)
					{
						break;
					}
					strValuePREF = matcherPREF.group(2);
				}while(false);

				do
				{
					// For "FN;ALTID=1;LANGUAGE=de:Name" group 2 is "1"; ALTID is stored as text,
					// with no conversion.
					String strRegexALTID = String.format("\r\n%s(.*?);\\s*ALTID\\s*=(.*?)[:;]+(.*?)\r\n",strTag);
					Pattern patternALTID = Pattern.compile(strRegexALTID,
							Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.UNICODE_CASE);
					Matcher matcherALTID = patternALTID.matcher(strLineText);
					if(matcherALTID.find() == false)
					{
						break;
					}
					strValueALTID = matcherALTID.group(2);
				}while(false);

				do
				{
					// Stops only at ':' or ';', so "PID=1.1" yields "1.1" and "PID=1,2" yields
					// "1,2".
					String strRegexPID = String.format("\r\n%s(.*?);\\s*PID\\s*=(.*?)[:;]+(.*?)\r\n",strTag);
					Pattern patternPID = Pattern.compile(strRegexPID,
							Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.UNICODE_CASE);
					Matcher matcherPID = patternPID.matcher(strLineText);
					if(matcherPID.find() == false)
					{
						break;
					}
					strValuePID = matcherPID.group(2);
				}while(false);

				do
				{
					// The ';' required right before TYPE means a MEDIATYPE parameter never
					// satisfies this pattern. For "TEL;TYPE=work,voice:1" the result is
					// "work,voice", stored as one string.
					String strRegexTYPE = String.format("\r\n%s(.*?);\\s*TYPE\\s*=(.*?)[:;]+(.*?)\r\n",strTag);
					Pattern patternTYPE = Pattern.compile(strRegexTYPE,
							Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.UNICODE_CASE);
					Matcher matcherTYPE = patternTYPE.matcher(strLineText);
					if(matcherTYPE.find() == false)
					{
						break;
					}
					strValueTYPE = matcherTYPE.group(2);
				}while(false);

				do
				{
					String strRegexMEDIATYPE = String.format("\r\n%s(.*?);\\s*MEDIATYPE\\s*=(.*?)[:;]+(.*?)\r\n",strTag);
					Pattern patternMEDIATYPE = Pattern.compile(strRegexMEDIATYPE,
							Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.UNICODE_CASE);
					Matcher matcherMEDIATYPE = patternMEDIATYPE.matcher(strLineText);
					if(matcherMEDIATYPE.find() == false)
					{
						break;
					}
					strValueMEDIATYPE = matcherMEDIATYPE.group(2);
				}while(false);

				do
				{
					String strRegexCALSCALE = String.format("\r\n%s(.*?);\\s*CALSCALE\\s*=(.*?)[:;]+(.*?)\r\n",strTag);
					Pattern patternCALSCALE = Pattern.compile(strRegexCALSCALE,
							Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.UNICODE_CASE);
					Matcher matcherCALSCALE = patternCALSCALE.matcher(strLineText);
					if(matcherCALSCALE.find() == false)
					{
						break;
					}
					strValueCALSCALE = matcherCALSCALE.group(2);
				}while(false);

				do
				{
					// SORTAS is attached only by the N and ORG branches. For
					// "N;SORTAS=Doe:Doe;John;;;" the result is "Doe".
					String strRegexSORTAS = String.format("\r\n%s(.*?);\\s*SORTAS\\s*=(.*?)[:;]+(.*?)\r\n",strTag);
					Pattern patternSORTAS = Pattern.compile(strRegexSORTAS,
							Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.UNICODE_CASE);
					Matcher matcherSORTAS = patternSORTAS.matcher(strLineText);
					if(matcherSORTAS.find() == false)
					{
						break;
					}
					strValueSORTAS = matcherSORTAS.group(2);
				}while(false);


				do
				{
					// GEO and TZ as parameters are attached only by the ADR branch; the GEO and TZ
					// properties themselves are handled by their own tags further down.
					String strRegexGEO = String.format("\r\n%s(.*?);\\s*GEO\\s*=(.*?)[:;]+(.*?)\r\n",strTag);
					Pattern patternGEO = Pattern.compile(strRegexGEO,
							Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.UNICODE_CASE);
					Matcher matcherGEO = patternGEO.matcher(strLineText);
					if(matcherGEO.find() == false)
					{
						break;
					}
					strValueGEO = matcherGEO.group(2);
				}while(false);

				do
				{
					String strRegexTZ = String.format("\r\n%s(.*?);\\s*TZ\\s*=(.*?)[:;]+(.*?)\r\n",strTag);
					Pattern patternTZ = Pattern.compile(strRegexTZ,
							Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.UNICODE_CASE);
					Matcher matcherTZ = patternTZ.matcher(strLineText);
					if(matcherTZ.find() == false)
					{
						break;
					}
					strValueTZ = matcherTZ.group(2);
				}while(false);

				// SOURCE items take PREF, ALTID, PID and MEDIATYPE. A TYPE or LANGUAGE found on a
				// SOURCE line is not stored.
				if(strTag.compareTo("SOURCE") == 0)
				{
					if(m_listTagSOURCE == null) m_listTagSOURCE = new ArrayList<>();

					do
					{
						Property_SOURCE tagAnItem = new Property_SOURCE();

						if(strValuePREF != null)
						{
							tagAnItem.pref = new PropertyParameter_PREF();

							try
							{
								// "PREF=1" gives 1. A non-numeric text such as "x", or one with a
								// leading space such as " 1", makes Integer.valueOf throw, and the
								// catch stores 0 instead. Every PREF branch below repeats this
								// conversion.
								tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
							}catch (Exception e)
							{
								tagAnItem.pref.setValue(0);
							}
						}
						if(strValueALTID != null)
						{
							tagAnItem.altid = new PropertyParameter_ALTID();
							tagAnItem.altid.setValue(strValueALTID);
						}
						if(strValuePID != null)
						{
							tagAnItem.pid = new PropertyParameter_PID();
							tagAnItem.pid.setValue(strValuePID);
						}
						if(strValueMEDIATYPE != null)
						{
							tagAnItem.mediatype = new PropertyParameter_MEDIATYPE();
							tagAnItem.mediatype.setValue(strValueMEDIATYPE);
						}
						tagAnItem.setValue(strTagValue);

						m_listTagSOURCE.add(tagAnItem);

					}while(false);


				}

				// KIND keeps a single object. Each KIND line overwrites its value, so the last one
				// wins, and parameters on the line are not stored.
				if(strTag.compareTo("KIND") == 0)
				{
					if(m_tagKIND == null) m_tagKIND = new Property_KIND();
					m_tagKIND.setValue(strTagValue);
				}

				if(strTag.compareTo("XML") == 0)
				{
				}

				// Each FN line becomes a new item carrying LANGUAGE, PREF, ALTID, PID and TYPE
				// when present. MEDIATYPE and SORTAS are ignored for FN.
				if(strTag.compareTo("FN") == 0)
				{
					if(m_listTagFN == null) m_listTagFN = new ArrayList<>();

					Property_FN tagAnItem = new Property_FN();

					if(strValueLANGUAGE != null)
					{
						tagAnItem.language = new PropertyParameter_LANGUAGE();
						tagAnItem.language.setValue(strValueLANGUAGE);
					}
					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagFN.add(tagAnItem);
				}


				// N is single-valued. Its value is overwritten by every N line, but parameters are
				// set only when present, so a LANGUAGE from an earlier N line survives a later N
				// line without one. Only LANGUAGE, ALTID and SORTAS are kept for N.
				if(strTag.compareTo("N") == 0)
				{
					if(m_tagN == null) m_tagN = new Property_N();

					if(strValueLANGUAGE != null)
					{
						m_tagN.language = new PropertyParameter_LANGUAGE();
						m_tagN.language.setValue(strValueLANGUAGE);
					}
					if(strValueALTID != null)
					{
						m_tagN.altid = new PropertyParameter_ALTID();
						m_tagN.altid.setValue(strValueALTID);
					}
					if(strValueSORTAS != null)
					{
						m_tagN.sortas = new PropertyParameter_SORTAS();
						m_tagN.sortas.setValue(strValueSORTAS);
					}

					m_tagN.setValue(strTagValue);
				}


				// NICKNAME takes the same five parameters as FN, and each line appends a new item.
				if(strTag.compareTo("NICKNAME") == 0)
				{
					if(m_listTagNICKNAME == null) m_listTagNICKNAME = new ArrayList<>();

					Property_NICKNAME tagAnItem = new Property_NICKNAME();

					if(strValueLANGUAGE != null)
					{
						tagAnItem.language = new PropertyParameter_LANGUAGE();
						tagAnItem.language.setValue(strValueLANGUAGE);
					}
					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagNICKNAME.add(tagAnItem);
				}

				// PHOTO takes PREF, ALTID, PID, TYPE and MEDIATYPE but not LANGUAGE. The value, a
				// URI or inline data, is stored exactly as captured.
				if(strTag.compareTo("PHOTO") == 0)
				{
					if(m_listTagPHOTO == null) m_listTagPHOTO = new ArrayList<>();

					Property_PHOTO tagAnItem = new Property_PHOTO();

					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					if(strValueMEDIATYPE != null)
					{
						tagAnItem.mediatype = new PropertyParameter_MEDIATYPE();
						tagAnItem.mediatype.setValue(strValueMEDIATYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagPHOTO.add(tagAnItem);

				}

				// BDAY, ANNIVERSARY and GENDER keep only their value. For "BDAY;VALUE=text:circa
				// 1800" the stored value is "circa 1800" and the VALUE parameter is dropped, and a
				// later line of the same tag replaces the earlier one.
				if(strTag.compareTo("BDAY") == 0)
				{
					if(m_tagBDAY == null) m_tagBDAY = new Property_BDAY();
					m_tagBDAY.setValue(strTagValue);
				}

				if(strTag.compareTo("ANNIVERSARY") == 0)
				{
					if(m_tagANNIVERSARY == null) m_tagANNIVERSARY = new Property_ANNIVERSARY();
					m_tagANNIVERSARY.setValue(strTagValue);
				}

				if(strTag.compareTo("GENDER") == 0)
				{
					if(m_tagGENDER == null) m_tagGENDER = new Property_GENDER();
					m_tagGENDER.setValue(strTagValue);
				}


				// ADR takes the widest set: LANGUAGE, PREF, ALTID, PID, TYPE, GEO and TZ. The
				// structured value is stored unsplit, so ";;1 Main St;Town;;;" stays one string
				// with its semicolons.
				if(strTag.compareTo("ADR") == 0)
				{
					if(m_listTagADR == null) m_listTagADR = new ArrayList<>();

					Property_ADR tagAnItem = new Property_ADR();

					if(strValueLANGUAGE != null)
					{
						tagAnItem.language = new PropertyParameter_LANGUAGE();
						tagAnItem.language.setValue(strValueLANGUAGE);
					}
					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}

					if(strValueGEO != null)
					{
						tagAnItem.geo = new PropertyParameter_GEO();
						tagAnItem.geo.setValue(strValueGEO);
					}
					if(strValueTZ != null)
					{
						tagAnItem.tz = new PropertyParameter_TZ();
						tagAnItem.tz.setValue(strValueTZ);
					}

					tagAnItem.setValue(strTagValue);
					m_listTagADR.add(tagAnItem);
				}


				// TEL takes PREF, ALTID, PID and TYPE; a LANGUAGE or MEDIATYPE on a TEL line is
				// not stored.
				if(strTag.compareTo("TEL") == 0)
				{
					if(m_listTagTEL == null) m_listTagTEL = new ArrayList<>();

					Property_TEL tagAnItem = new Property_TEL();

					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagTEL.add(tagAnItem);
				}

				// EMAIL takes the same four parameters as TEL, and each line appends one item.
				if(strTag.compareTo("EMAIL") == 0)
				{
					if(m_listTagEMAIL == null) m_listTagEMAIL = new ArrayList<>();

					Property_EMAIL tagAnItem = new Property_EMAIL();

					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagEMAIL.add(tagAnItem);
				}

				// IMPP adds MEDIATYPE to the TEL set of parameters.
				if(strTag.compareTo("IMPP") == 0)
				{
					if(m_listTagIMPP == null) m_listTagIMPP = new ArrayList<>();

					Property_IMPP tagAnItem = new Property_IMPP();

					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					if(strValueMEDIATYPE != null)
					{
						tagAnItem.mediatype = new PropertyParameter_MEDIATYPE();
						tagAnItem.mediatype.setValue(strValueMEDIATYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagIMPP.add(tagAnItem);

				}

				// LANG items take PREF, ALTID, PID and TYPE. The language tag itself is the value,
				// not a LANGUAGE parameter.
				if(strTag.compareTo("LANG") == 0)
				{
					if(m_listTagLANG == null) m_listTagLANG = new ArrayList<>();

					Property_LANG tagAnItem = new Property_LANG();

					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagLANG.add(tagAnItem);
				}

				// TZ and GEO items take PREF, ALTID, PID, TYPE and MEDIATYPE.
				if(strTag.compareTo("TZ") == 0)
				{
					if(m_listTagTZ == null) m_listTagTZ = new ArrayList<>();

					Property_TZ tagAnItem = new Property_TZ();

					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					if(strValueMEDIATYPE != null)
					{
						tagAnItem.mediatype = new PropertyParameter_MEDIATYPE();
						tagAnItem.mediatype.setValue(strValueMEDIATYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagTZ.add(tagAnItem);
				}

				if(strTag.compareTo("GEO") == 0)
				{
					if(m_listTagGEO == null) m_listTagGEO = new ArrayList<>();

					Property_GEO tagAnItem = new Property_GEO();

					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					if(strValueMEDIATYPE != null)
					{
						tagAnItem.mediatype = new PropertyParameter_MEDIATYPE();
						tagAnItem.mediatype.setValue(strValueMEDIATYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagGEO.add(tagAnItem);
				}



				// TITLE takes PREF, ALTID, PID, TYPE and LANGUAGE; the order in which they are
				// attached does not affect the stored item.
				if(strTag.compareTo("TITLE") == 0)
				{
					if(m_listTagTITLE == null) m_listTagTITLE = new ArrayList<>();

					Property_TITLE tagAnItem = new Property_TITLE();

					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					if(strValueLANGUAGE != null)
					{
						tagAnItem.language = new PropertyParameter_LANGUAGE();
						tagAnItem.language.setValue(strValueLANGUAGE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagTITLE.add(tagAnItem);
				}


				// ROLE takes LANGUAGE, PREF, ALTID, PID and TYPE.
				if(strTag.compareTo("ROLE") == 0)
				{
					if(m_listTagROLE == null) m_listTagROLE = new ArrayList<>();

					Property_ROLE tagAnItem = new Property_ROLE();

					if(strValueLANGUAGE != null)
					{
						tagAnItem.language = new PropertyParameter_LANGUAGE();
						tagAnItem.language.setValue(strValueLANGUAGE);
					}
					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagROLE.add(tagAnItem);
				}


				// LOGO takes all six of LANGUAGE, PREF, ALTID, PID, TYPE and MEDIATYPE.
				if(strTag.compareTo("LOGO") == 0)
				{
					if(m_listTagLOGO == null) m_listTagLOGO = new ArrayList<>();

					Property_LOGO tagAnItem = new Property_LOGO();

					if(strValueLANGUAGE != null)
					{
						tagAnItem.language = new PropertyParameter_LANGUAGE();
						tagAnItem.language.setValue(strValueLANGUAGE);
					}
					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					if(strValueMEDIATYPE != null)
					{
						tagAnItem.mediatype = new PropertyParameter_MEDIATYPE();
						tagAnItem.mediatype.setValue(strValueMEDIATYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagLOGO.add(tagAnItem);

				}

				// ORG takes LANGUAGE, PREF, ALTID, PID, TYPE and SORTAS. A value such as
				// "Acme;Sales" is kept whole, without splitting out the units.
				if(strTag.compareTo("ORG") == 0)
				{
					if(m_listTagORG == null) m_listTagORG = new ArrayList<>();

					Property_ORG tagAnItem = new Property_ORG();

					if(strValueLANGUAGE != null)
					{
						tagAnItem.language = new PropertyParameter_LANGUAGE();
						tagAnItem.language.setValue(strValueLANGUAGE);
					}
					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					if(strValueSORTAS != null)
					{
						tagAnItem.sortas = new PropertyParameter_SORTAS();
						tagAnItem.sortas.setValue(strValueSORTAS);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagORG.add(tagAnItem);
				}

				// MEMBER takes PREF, ALTID, PID and MEDIATYPE; any TYPE on a MEMBER line is not
				// stored.
				if(strTag.compareTo("MEMBER") == 0)
				{
					if(m_listTagMEMBER == null) m_listTagMEMBER = new ArrayList<>();

					Property_MEMBER tagAnItem = new Property_MEMBER();

					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueMEDIATYPE != null)
					{
						tagAnItem.mediatype = new PropertyParameter_MEDIATYPE();
						tagAnItem.mediatype.setValue(strValueMEDIATYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagMEMBER.add(tagAnItem);
				}


				// RELATED takes all six of LANGUAGE, PREF, ALTID, PID, TYPE and MEDIATYPE.
				if(strTag.compareTo("RELATED") == 0)
				{
					if(m_listTagRELATED == null) m_listTagRELATED = new ArrayList<>();

					Property_RELATED tagAnItem = new Property_RELATED();

					if(strValueLANGUAGE != null)
					{
						tagAnItem.language = new PropertyParameter_LANGUAGE();
						tagAnItem.language.setValue(strValueLANGUAGE);
					}
					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					if(strValueMEDIATYPE != null)
					{
						tagAnItem.mediatype = new PropertyParameter_MEDIATYPE();
						tagAnItem.mediatype.setValue(strValueMEDIATYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagRELATED.add(tagAnItem);
				}


				// CATEGORIES takes PREF, ALTID, PID and TYPE. A list value such as "a,b" is stored
				// as one string, not split on commas.
				if(strTag.compareTo("CATEGORIES") == 0)
				{
					if(m_listTagCATEGORIES == null) m_listTagCATEGORIES = new ArrayList<>();

					Property_CATEGORIES tagAnItem = new Property_CATEGORIES();

					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagCATEGORIES.add(tagAnItem);
				}

				// NOTE takes LANGUAGE, PREF, ALTID, PID and TYPE, and each NOTE line adds its own
				// item.
				if(strTag.compareTo("NOTE") == 0)
				{
					if(m_listTagNOTE == null) m_listTagNOTE = new ArrayList<>();

					Property_NOTE tagAnItem = new Property_NOTE();

					if(strValueLANGUAGE != null)
					{
						tagAnItem.language = new PropertyParameter_LANGUAGE();
						tagAnItem.language.setValue(strValueLANGUAGE);
					}
					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagNOTE.add(tagAnItem);
				}


				// PRODID and REV are single-valued: their parameters are not kept, and the last
				// matching line sets the value.
				if(strTag.compareTo("PRODID") == 0)
				{
					if(m_tagPRODID == null) m_tagPRODID = new Property_PRODID();

					m_tagPRODID.setValue(strTagValue);
				}

				if(strTag.compareTo("REV") == 0)
				{
					if(m_tagREV == null) m_tagREV = new Property_REV();

					m_tagREV.setValue(strTagValue);
				}

				if(strTag.compareTo("SOUND") == 0)
				{
					if(m_listTagSOUND == null) m_listTagSOUND = new ArrayList<>();

					Property_SOUND tagAnItem = new Property_SOUND();

					if(strValueLANGUAGE != null)
					{
						tagAnItem.language = new PropertyParameter_LANGUAGE();
						tagAnItem.language.setValue(strValueLANGUAGE);
					}
					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					if(strValueMEDIATYPE != null)
					{
						tagAnItem.mediatype = new PropertyParameter_MEDIATYPE();
						tagAnItem.mediatype.setValue(strValueMEDIATYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagSOUND.add(tagAnItem);

				}

				// UID is single-valued, and its parameters are not stored.
				if(strTag.compareTo("UID") == 0)
				{
					if(m_tagUID == null) m_tagUID = new Property_UID();

					m_tagUID.setValue(strTagValue);
				}

				// CLIENTPIDMAP keeps only its value. For "CLIENTPIDMAP:1;urn:x" the colon right
				// after the name comes first, so the whole "1;urn:x" becomes the value.
				if(strTag.compareTo("CLIENTPIDMAP") == 0)
				{
					if(m_listTagCLIENTPIDMAP == null) m_listTagCLIENTPIDMAP = new ArrayList<>();

					Property_CLIENTPIDMAP tagAnItem = new Property_CLIENTPIDMAP();

					tagAnItem.setValue(strTagValue);

					m_listTagCLIENTPIDMAP.add(tagAnItem);
				}


				if(strTag.compareTo("URL") == 0)
				{
					if(m_listTagURL == null) m_listTagURL = new ArrayList<>();

					Property_URL tagAnItem = new Property_URL();

					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					if(strValueMEDIATYPE != null)
					{
						tagAnItem.mediatype = new PropertyParameter_MEDIATYPE();
						tagAnItem.mediatype.setValue(strValueMEDIATYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagURL.add(tagAnItem);
				}

				// KEY takes PREF, ALTID, PID and TYPE.
				if(strTag.compareTo("KEY") == 0)
				{
					if(m_listTagKEY == null) m_listTagKEY = new ArrayList<>();

					Property_KEY tagAnItem = new Property_KEY();

					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagKEY.add(tagAnItem);

				}

				// FBURL, CALADRURI and CALURI each take PREF, ALTID, PID, TYPE and MEDIATYPE, and
				// append one item per line.
				if(strTag.compareTo("FBURL") == 0)
				{
					if(m_listTagFBURL == null) m_listTagFBURL = new ArrayList<>();

					Property_FBURL tagAnItem = new Property_FBURL();

					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					if(strValueMEDIATYPE != null)
					{
						tagAnItem.mediatype = new PropertyParameter_MEDIATYPE();
						tagAnItem.mediatype.setValue(strValueMEDIATYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagFBURL.add(tagAnItem);

				}

				if(strTag.compareTo("CALADRURI") == 0)
				{
					if(m_listTagCALADRURI == null) m_listTagCALADRURI = new ArrayList<>();

					Property_CALADRURI tagAnItem = new Property_CALADRURI();

					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					if(strValueMEDIATYPE != null)
					{
						tagAnItem.mediatype = new PropertyParameter_MEDIATYPE();
						tagAnItem.mediatype.setValue(strValueMEDIATYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagCALADRURI.add(tagAnItem);

				}

				if(strTag.compareTo("CALURI") == 0)
				{
					if(m_listTagCALURI == null) m_listTagCALURI = new ArrayList<>();

					Property_CALURI tagAnItem = new Property_CALURI();

					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					if(strValueMEDIATYPE != null)
					{
						tagAnItem.mediatype = new PropertyParameter_MEDIATYPE();
						tagAnItem.mediatype.setValue(strValueMEDIATYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagCALURI.add(tagAnItem);

				}

			}
		}

		// The result does not depend on what was found; an input with no known property still
		// returns 0.
		return 0;
	}

	/**
	 * Fills the fields from unfolded, CRLF-delimited 2.1 or 3.0 text, scanning once for each of
	 * its fourteen tags. Per line it reads LANGUAGE, CHARSET, ENCODING and TYPE, and adds every
	 * bare parameter without '=' to TYPE. PREF, ALTID and PID are not read here. Values are stored
	 * as captured: an ENCODING is recorded through setEncoding, but the value is not decoded.
	 * Always returns 0.
	 */
	public int ParseVCardText_Version21(String strTextVCard)
	{
		List<String> strTagList = new ArrayList<>();
		strTagList.add("FN");
		strTagList.add("N");
		strTagList.add("PHOTO");
		strTagList.add("BDAY");
		strTagList.add("ADR");
		strTagList.add("TEL");
		strTagList.add("EMAIL");
		strTagList.add("ORG");
		strTagList.add("NOTE");
		strTagList.add("REV");
		strTagList.add("SOUND");
		strTagList.add("URL");
		strTagList.add("UID");
		strTagList.add("KEY");

		for (String strTag : strTagList) {

			// Same value pattern as the 4.0 parser: value after the first colon, name anchored
			// after a CRLF. For "TEL;HOME;VOICE:555" group 2 is "555".
			String strRegexValue = String.format("\r\n%s(\\s*;.*?)*:(.*?)(?=\r\n)",strTag);
			Pattern patternValue = Pattern.compile(strRegexValue,
					Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.UNICODE_CASE);

			Matcher matcherValue = patternValue.matcher(strTextVCard);
			while (matcherValue.find())
			{
				String strTagValue = matcherValue.group(2);
				String strLineText = matcherValue.group(0) + "\r\n";

				// Reset for every matched line, so one line's parameters never reach the next
				// item.
				String strValueLANGUAGE = null;
				String strValueTYPE = null;
				String strValueCHARSET = null;
				String strValueENCODING = null;

				do
				{
					// Same capture rule as in the 4.0 parser: the text after '=' up to the first
					// ':' or ';', first occurrence only.
					String strRegexLANGUAGE = String.format("\r\n%s(.*?);\\s*LANGUAGE\\s*=(.*?)[:;]+(.*?)\r\n",strTag);
					Pattern patternLANGUAGE = Pattern.compile(strRegexLANGUAGE,
							Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.UNICODE_CASE);
					Matcher matcherLANGUAGE = patternLANGUAGE.matcher(strLineText);
					if(matcherLANGUAGE.find() == false)
					{
						break;
					}
					strValueLANGUAGE = matcherLANGUAGE.group(2);
				}while(false);

				do
				{
					// For "N;CHARSET=UTF-8:Doe;John" the result is "UTF-8"; it is recorded through
					// setCharset, and the value is not converted here.
					String strRegexCHARSET = String.format("\r\n%s(.*?);\\s*CHARSET\\s*=(.*?)[:;]+(.*?)\r\n",strTag);
					Pattern patternCHARSET = Pattern.compile(strRegexCHARSET,
							Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.UNICODE_CASE);
					Matcher matcherCHARSET = patternCHARSET.matcher(strLineText);
					if(matcherCHARSET.find() == false)
					{
						break;
					}
					strValueCHARSET = matcherCHARSET.group(2);
				}while(false);

				do
				{
					// For "NOTE;ENCODING=QUOTED-PRINTABLE:A=3DB" the result is "QUOTED-PRINTABLE",
					// while the stored value stays "A=3DB" exactly as in the text.
					String strRegexENCODING = String.format("\r\n%s(.*?);\\s*ENCODING\\s*=(.*?)[:;]+(.*?)\r\n",strTag);
					Pattern patternENCODING = Pattern.compile(strRegexENCODING,
							Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.UNICODE_CASE);
					Matcher matcherENCODING = patternENCODING.matcher(strLineText);
					if(matcherENCODING.find() == false)
					{
						break;
					}
					strValueENCODING = matcherENCODING.group(2);
				}while(false);

				do
				{
					// Captures the first TYPE=... only; a second TYPE= on the same line is also
					// skipped by the bare-token step below because it contains '='.
					String strRegexTYPE = String.format("\r\n%s(.*?);\\s*TYPE\\s*=(.*?)[:;]+(.*?)\r\n",strTag);
					Pattern patternTYPE = Pattern.compile(strRegexTYPE,
							Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.UNICODE_CASE);
					Matcher matcherTYPE = patternTYPE.matcher(strLineText);
					if(matcherTYPE.find() == false)
					{
						break;
					}
					strValueTYPE = matcherTYPE.group(2);
				}while(false);

				// bare parameters without "=" (e.g. HOME;VOICE) are also treated as types
				do
				{
					// Needs a ';' directly after the name, so a line without parameters, such as
					// "TEL:555", skips this step, and strValueTYPE keeps whatever the TYPE pattern
					// found, or stays null.
					String strRegexAllProperty = String.format("\r\n%s;(.*?):(.*?)\r\n", strTag);
					Pattern patternAllProperty = Pattern.compile(strRegexAllProperty,
							Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.UNICODE_CASE);
					Matcher matcherAllProperty = patternAllProperty.matcher(strLineText);
					if (matcherAllProperty.find() == false) {
						break;
					}

					// Group 1 is the whole parameter run between the name and the first colon. For
					// "TEL;TYPE=WORK;FAX:1" the TYPE pattern above gave "WORK" and group 1 here is
					// "TYPE=WORK;FAX". The split yields "TYPE=WORK", which is skipped for its '=',
					// and "FAX", so strValueTYPE becomes "WORK;FAX". For "TEL;HOME;VOICE:555"
					// there is no TYPE=, so the result is "HOME;VOICE".
					String strAllProperty = matcherAllProperty.group(1);

					// Any token without '=' is appended, whatever it means. "TEL;PREF;WORK:1"
					// gives "PREF;WORK", and "NOTE;QUOTED-PRINTABLE:x" gives "QUOTED-PRINTABLE".
					// Empty pieces from ";;" are skipped, and pieces are not trimmed, so "HOME;
					// VOICE" contributes " VOICE".
					String[] strListType2 = strAllProperty.split(";");
					for (int iCnt = 0; iCnt < strListType2.length; iCnt++) {
						String strValueTYPE2 =  strListType2[iCnt];
						if(strValueTYPE2 == null) continue;
						if(strValueTYPE2.compareTo("") == 0) continue;
						if(strValueTYPE2.contains("=")) continue;

						// An empty TYPE counts as absent, so "TEL;TYPE=;HOME:1" ends with "HOME"
						// and not ";HOME".
						if(strValueTYPE != null && strValueTYPE.compareTo("") != 0)
						{
							strValueTYPE = strValueTYPE + ";" + strValueTYPE2;
						}else
						{
							strValueTYPE = strValueTYPE2;
						}

					}

				}while(false);


				// FN stores LANGUAGE twice, as a parameter object and through setLanguage. It also
				// takes the combined TYPE plus CHARSET and ENCODING through their setters.
				if(strTag.compareTo("FN") == 0)
				{
					if(m_listTagFN == null) m_listTagFN = new ArrayList<>();

					Property_FN tagAnItem = new Property_FN();

					if(strValueLANGUAGE != null)
					{
						tagAnItem.language = new PropertyParameter_LANGUAGE();
						tagAnItem.language.setValue(strValueLANGUAGE);
					}

					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}

					if(strValueLANGUAGE != null)
					{
						tagAnItem.setLanguage(strValueLANGUAGE);
					}
					if(strValueCHARSET != null)
					{
						tagAnItem.setCharset(strValueCHARSET);
					}
					if(strValueENCODING != null)
					{
						tagAnItem.setEncoding(strValueENCODING);
					}

					tagAnItem.setValue(strTagValue);
					m_listTagFN.add(tagAnItem);
				}


				// N is single-valued and takes no TYPE. Charset, encoding and language are set
				// only when present, so values set from an earlier N line remain unless a later
				// line supplies new ones.
				if(strTag.compareTo("N") == 0)
				{
					if(m_tagN == null) m_tagN = new Property_N();

					if(strValueLANGUAGE != null)
					{
						m_tagN.language = new PropertyParameter_LANGUAGE();
						m_tagN.language.setValue(strValueLANGUAGE);
					}

					if(strValueLANGUAGE != null)
					{
						m_tagN.setLanguage(strValueLANGUAGE);
					}
					if(strValueCHARSET != null)
					{
						m_tagN.setCharset(strValueCHARSET);
					}
					if(strValueENCODING != null)
					{
						m_tagN.setEncoding(strValueENCODING);
					}


					m_tagN.setValue(strTagValue);
				}


				if(strTag.compareTo("NICKNAME") == 0)
				{
					if(m_listTagNICKNAME == null) m_listTagNICKNAME = new ArrayList<>();

					Property_NICKNAME tagAnItem = new Property_NICKNAME();

					if(strValueLANGUAGE != null)
					{
						tagAnItem.language = new PropertyParameter_LANGUAGE();
						tagAnItem.language.setValue(strValueLANGUAGE);
					}

					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}

					if(strValueLANGUAGE != null)
					{
						tagAnItem.setLanguage(strValueLANGUAGE);
					}
					if(strValueCHARSET != null)
					{
						tagAnItem.setCharset(strValueCHARSET);
					}
					if(strValueENCODING != null)
					{
						tagAnItem.setEncoding(strValueENCODING);
					}

					tagAnItem.setValue(strTagValue);
					m_listTagNICKNAME.add(tagAnItem);
				}

				// PHOTO gets TYPE and the three setters but no LANGUAGE parameter object. For
				// "PHOTO;ENCODING=BASE64;TYPE=JPEG:..." the type is "JPEG", the encoding is
				// "BASE64", and the data stays undecoded.
				if(strTag.compareTo("PHOTO") == 0)
				{

					if(m_listTagPHOTO == null) m_listTagPHOTO = new ArrayList<>();

					Property_PHOTO tagAnItem = new Property_PHOTO();

					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}

					if(strValueLANGUAGE != null)
					{
						tagAnItem.setLanguage(strValueLANGUAGE);
					}
					if(strValueCHARSET != null)
					{
						tagAnItem.setCharset(strValueCHARSET);
					}
					if(strValueENCODING != null)
					{
						tagAnItem.setEncoding(strValueENCODING);
					}

					tagAnItem.setValue(strTagValue);
					m_listTagPHOTO.add(tagAnItem);
				}

				// BDAY keeps one object and ignores TYPE; the setters and the value are
				// overwritten by each later BDAY line.
				if(strTag.compareTo("BDAY") == 0)
				{
					if(m_tagBDAY == null) m_tagBDAY = new Property_BDAY();

					if(strValueLANGUAGE != null)
					{
						m_tagBDAY.setLanguage(strValueLANGUAGE);
					}
					if(strValueCHARSET != null)
					{
						m_tagBDAY.setCharset(strValueCHARSET);
					}
					if(strValueENCODING != null)
					{
						m_tagBDAY.setEncoding(strValueENCODING);
					}

					m_tagBDAY.setValue(strTagValue);
				}


				// ADR is handled like FN, with the structured value stored unsplit.
				if(strTag.compareTo("ADR") == 0)
				{
					if(m_listTagADR == null) m_listTagADR = new ArrayList<>();

					Property_ADR tagAnItem = new Property_ADR();

					if(strValueLANGUAGE != null)
					{
						tagAnItem.language = new PropertyParameter_LANGUAGE();
						tagAnItem.language.setValue(strValueLANGUAGE);
					}

					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}

					if(strValueLANGUAGE != null)
					{
						tagAnItem.setLanguage(strValueLANGUAGE);
					}
					if(strValueCHARSET != null)
					{
						tagAnItem.setCharset(strValueCHARSET);
					}
					if(strValueENCODING != null)
					{
						tagAnItem.setEncoding(strValueENCODING);
					}

					tagAnItem.setValue(strTagValue);
					m_listTagADR.add(tagAnItem);
				}


				// TEL gets the combined TYPE, so "TEL;HOME;VOICE:555" produces an item with type
				// "HOME;VOICE" and value "555".
				if(strTag.compareTo("TEL") == 0)
				{
					if(m_listTagTEL == null) m_listTagTEL = new ArrayList<>();

					Property_TEL tagAnItem = new Property_TEL();

					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}

					if(strValueLANGUAGE != null)
					{
						tagAnItem.setLanguage(strValueLANGUAGE);
					}
					if(strValueCHARSET != null)
					{
						tagAnItem.setCharset(strValueCHARSET);
					}
					if(strValueENCODING != null)
					{
						tagAnItem.setEncoding(strValueENCODING);
					}

					tagAnItem.setValue(strTagValue);
					m_listTagTEL.add(tagAnItem);
				}

				// EMAIL gets the combined TYPE as well, so "EMAIL;INTERNET:a@b" stores type
				// "INTERNET" and value "a@b".
				if(strTag.compareTo("EMAIL") == 0)
				{
					if(m_listTagEMAIL == null) m_listTagEMAIL = new ArrayList<>();

					Property_EMAIL tagAnItem = new Property_EMAIL();

					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}

					if(strValueLANGUAGE != null)
					{
						tagAnItem.setLanguage(strValueLANGUAGE);
					}
					if(strValueCHARSET != null)
					{
						tagAnItem.setCharset(strValueCHARSET);
					}
					if(strValueENCODING != null)
					{
						tagAnItem.setEncoding(strValueENCODING);
					}

					tagAnItem.setValue(strTagValue);
					m_listTagEMAIL.add(tagAnItem);
				}



				// ORG is handled like FN, with the language stored both as a parameter object and
				// through setLanguage.
				if(strTag.compareTo("ORG") == 0)
				{
					if(m_listTagORG == null) m_listTagORG = new ArrayList<>();

					Property_ORG tagAnItem = new Property_ORG();

					if(strValueLANGUAGE != null)
					{
						tagAnItem.language = new PropertyParameter_LANGUAGE();
						tagAnItem.language.setValue(strValueLANGUAGE);
					}

					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}

					if(strValueLANGUAGE != null)
					{
						tagAnItem.setLanguage(strValueLANGUAGE);
					}
					if(strValueCHARSET != null)
					{
						tagAnItem.setCharset(strValueCHARSET);
					}
					if(strValueENCODING != null)
					{
						tagAnItem.setEncoding(strValueENCODING);
					}

					tagAnItem.setValue(strTagValue);
					m_listTagORG.add(tagAnItem);
				}

				// NOTE receives the same data as FN, with TYPE attached after the setters.
				if(strTag.compareTo("NOTE") == 0)
				{
					if(m_listTagNOTE == null) m_listTagNOTE = new ArrayList<>();

					Property_NOTE tagAnItem = new Property_NOTE();

					if(strValueLANGUAGE != null)
					{
						tagAnItem.language = new PropertyParameter_LANGUAGE();
						tagAnItem.language.setValue(strValueLANGUAGE);
					}

					if(strValueLANGUAGE != null)
					{
						tagAnItem.setLanguage(strValueLANGUAGE);
					}
					if(strValueCHARSET != null)
					{
						tagAnItem.setCharset(strValueCHARSET);
					}
					if(strValueENCODING != null)
					{
						tagAnItem.setEncoding(strValueENCODING);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}

					tagAnItem.setValue(strTagValue);
					m_listTagNOTE.add(tagAnItem);
				}

				// REV and UID are single-valued objects that receive only the three setters and
				// the value.
				if(strTag.compareTo("REV") == 0)
				{
					if(m_tagREV == null) m_tagREV = new Property_REV();

					if(strValueLANGUAGE != null)
					{
						m_tagREV.setLanguage(strValueLANGUAGE);
					}
					if(strValueCHARSET != null)
					{
						m_tagREV.setCharset(strValueCHARSET);
					}
					if(strValueENCODING != null)
					{
						m_tagREV.setEncoding(strValueENCODING);
					}

					m_tagREV.setValue(strTagValue);
				}

				// SOUND is handled like FN and appends one item per line.
				if(strTag.compareTo("SOUND") == 0)
				{
					if(m_listTagSOUND == null) m_listTagSOUND = new ArrayList<>();

					Property_SOUND tagAnItem = new Property_SOUND();

					if(strValueLANGUAGE != null)
					{
						tagAnItem.language = new PropertyParameter_LANGUAGE();
						tagAnItem.language.setValue(strValueLANGUAGE);
					}

					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}

					if(strValueLANGUAGE != null)
					{
						tagAnItem.setLanguage(strValueLANGUAGE);
					}
					if(strValueCHARSET != null)
					{
						tagAnItem.setCharset(strValueCHARSET);
					}
					if(strValueENCODING != null)
					{
						tagAnItem.setEncoding(strValueENCODING);
					}

					tagAnItem.setValue(strTagValue);
					m_listTagSOUND.add(tagAnItem);
				}

				if(strTag.compareTo("UID") == 0)
				{
					if(m_tagUID == null) m_tagUID = new Property_UID();

					if(strValueLANGUAGE != null)
					{
						m_tagUID.setLanguage(strValueLANGUAGE);
					}
					if(strValueCHARSET != null)
					{
						m_tagUID.setCharset(strValueCHARSET);
					}
					if(strValueENCODING != null)
					{
						m_tagUID.setEncoding(strValueENCODING);
					}

					m_tagUID.setValue(strTagValue);
				}

				// URL gets its language only through setLanguage, with no parameter object, plus
				// TYPE and the other two setters.
				if(strTag.compareTo("URL") == 0)
				{
					if(m_listTagURL == null) m_listTagURL = new ArrayList<>();

					Property_URL tagAnItem = new Property_URL();

					if(strValueLANGUAGE != null)
					{
						tagAnItem.setLanguage(strValueLANGUAGE);
					}
					if(strValueCHARSET != null)
					{
						tagAnItem.setCharset(strValueCHARSET);
					}
					if(strValueENCODING != null)
					{
						tagAnItem.setEncoding(strValueENCODING);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}

					tagAnItem.setValue(strTagValue);
					m_listTagURL.add(tagAnItem);
				}

				// KEY gets TYPE and the three setters; the key data is stored undecoded.
				if(strTag.compareTo("KEY") == 0)
				{
					if(m_listTagKEY == null) m_listTagKEY = new ArrayList<>();

					Property_KEY tagAnItem = new Property_KEY();

					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					if(strValueLANGUAGE != null)
					{
						tagAnItem.setLanguage(strValueLANGUAGE);
					}
					if(strValueCHARSET != null)
					{
						tagAnItem.setCharset(strValueCHARSET);
					}
					if(strValueENCODING != null)
					{
						tagAnItem.setEncoding(strValueENCODING);
					}

					tagAnItem.setValue(strTagValue);
					m_listTagKEY.add(tagAnItem);
				}

			}

		}


		// Returns 0 regardless of how many lines matched.
		return 0;
	}

	/**
	 * Fills every property the 4.0 renderer writes with one synthetic item, so MakeVCardText40 can
	 * be exercised without input text. Values and parameters are built from the tag name, so each
	 * output line can be traced to its branch. Missing framing objects are created, lists gain one
	 * more item, and single-valued properties are overwritten. Always returns 0.
	 */
	public int BulidTestVCard_Version40()
	{

		if(m_tagBEGIN == null)
			m_tagBEGIN = new Property_BEGIN();

		if(m_tagEND == null)
			m_tagEND = new Property_END();

		// The version is set only when VERSION is created here; an existing VERSION keeps its
		// value, so after parsing a 2.1 card it still holds 2.1.
		if(m_tagVERSION == null) {
			m_tagVERSION = new Property_VERSION();
			m_tagVERSION.setiVCardVersion(CNeterCommon.iCommon_VCardVersion40);
		}

		// Mirrors the 4.0 parser's tag list, so the branches below line up one for one with the
		// parser's.
		List<String> strTagList = new ArrayList<>();

		strTagList.add("SOURCE");
		strTagList.add("KIND");
		strTagList.add("XML");
		strTagList.add("FN");
		strTagList.add("N");
		strTagList.add("NICKNAME");
		strTagList.add("PHOTO");
		strTagList.add("BDAY");
		strTagList.add("ANNIVERSARY");
		strTagList.add("GENDER");
		strTagList.add("ADR");
		strTagList.add("TEL");
		strTagList.add("EMAIL");
		strTagList.add("IMPP");
		strTagList.add("LANG");
		strTagList.add("TZ");
		strTagList.add("GEO");
		strTagList.add("TITLE");
		strTagList.add("ROLE");
		strTagList.add("LOGO");
		strTagList.add("ORG");
		strTagList.add("MEMBER");
		strTagList.add("RELATED");
		strTagList.add("CATEGORIES");
		strTagList.add("NOTE");
		strTagList.add("PRODID");
		strTagList.add("REV");
		strTagList.add("SOUND");
		strTagList.add("UID");
		strTagList.add("CLIENTPIDMAP");
		strTagList.add("URL");
		strTagList.add("KEY");
		strTagList.add("FBURL");
		strTagList.add("CALADRURI");
		strTagList.add("CALURI");

		for (String strTag : strTagList) {

			if(strTag.compareTo("SOURCE") == 0)
			{
				// Every synthetic string is the tag, a part name and "1", for example
				// "SOURCE-VALUE1" and "SOURCE-ALTID1". Each rendered piece therefore names the
				// field it came from.
				String strTagValue = "SOURCE-" + "VALUE" + "1";

				String strValuePREF = "SOURCE-PREF" + "1";
				String strValueALTID = "SOURCE-ALTID" + "1";
				String strValuePID = "SOURCE-PID" + "1";
				String strValueMEDIATYPE = "SOURCE-MEDIATYPE" + "1";

				if(m_listTagSOURCE == null) m_listTagSOURCE = new ArrayList<>();

				do
				{
					Property_SOURCE tagAnItem = new Property_SOURCE();

					// These null checks always pass here, so every parameter the branch supports
					// is attached.
					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							// "SOURCE-PREF1" is not numeric, so Integer.valueOf throws and pref
							// holds 0. The same happens for every PREF built by this method.
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueMEDIATYPE != null)
					{
						tagAnItem.mediatype = new PropertyParameter_MEDIATYPE();
						tagAnItem.mediatype.setValue(strValueMEDIATYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagSOURCE.add(tagAnItem);

				}while(false);

			}

			if(strTag.compareTo("KIND") == 0)
			{
				String strTagValue = "KIND-" + "VALUE" + "1";

				if(m_tagKIND == null) m_tagKIND = new Property_KIND();
				m_tagKIND.setValue(strTagValue);
			}

			if(strTag.compareTo("XML") == 0)
			{
			}

			// FN gets LANGUAGE, PREF, ALTID, PID and TYPE, the same set the 4.0 parser attaches to
			// FN.
			if(strTag.compareTo("FN") == 0)
			{
				String strTagValue = "FN-" + "VALUE" + "1";

				String strValueLANGUAGE = "FN-LANGUAGE" + "1";
				String strValuePREF = "FN-PREF" + "1";
				String strValueALTID = "FN-ALTID" + "1";
				String strValuePID = "FN-PID" + "1";
				String strValueTYPE = "FN-TYPE" + "1";

				if(m_listTagFN == null) m_listTagFN = new ArrayList<>();

				do
				{
					Property_FN tagAnItem = new Property_FN();

					if(strValueLANGUAGE != null)
					{
						tagAnItem.language = new PropertyParameter_LANGUAGE();
						tagAnItem.language.setValue(strValueLANGUAGE);
					}
					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagFN.add(tagAnItem);

				}while(false);

			}


			// N is single-valued: a call overwrites its value and replaces its LANGUAGE, ALTID and
			// SORTAS objects.
			if(strTag.compareTo("N") == 0)
			{
				String strTagValue = "N-" + "VALUE" + "1";

				String strValueLANGUAGE = "N-LANGUAGE" + "1";
				String strValueALTID = "N-ALTID" + "1";
				String strValueSORTAS = "N-SORTAS" + "1";


				if(m_tagN == null) m_tagN = new Property_N();

				do
				{
					if(strValueLANGUAGE != null)
					{
						m_tagN.language = new PropertyParameter_LANGUAGE();
						m_tagN.language.setValue(strValueLANGUAGE);
					}
					if(strValueALTID != null)
					{
						m_tagN.altid = new PropertyParameter_ALTID();
						m_tagN.altid.setValue(strValueALTID);
					}
					if(strValueSORTAS != null)
					{
						m_tagN.sortas = new PropertyParameter_SORTAS();
						m_tagN.sortas.setValue(strValueSORTAS);
					}

					m_tagN.setValue(strTagValue);

				}while(false);

			}


			if(strTag.compareTo("NICKNAME") == 0)
			{
				String strTagValue = "NICKNAME-" + "VALUE" + "1";

				String strValueLANGUAGE = "NICKNAME-" + "LANGUAGE" + "1";
				String strValuePREF = "NICKNAME-" + "PREF" + "1";
				String strValueALTID = "NICKNAME-" + "ALTID" + "1";
				String strValuePID = "NICKNAME-" + "PID" + "1";
				String strValueTYPE = "NICKNAME-" + "TYPE" + "1";


				if(m_listTagNICKNAME == null) m_listTagNICKNAME = new ArrayList<>();

				do
				{
					Property_NICKNAME tagAnItem = new Property_NICKNAME();

					if(strValueLANGUAGE != null)
					{
						tagAnItem.language = new PropertyParameter_LANGUAGE();
						tagAnItem.language.setValue(strValueLANGUAGE);
					}
					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagNICKNAME.add(tagAnItem);

				}while(false);

			}

			if(strTag.compareTo("PHOTO") == 0)
			{
				String strTagValue = "PHOTO-" + "VALUE" + "1";

				String strValuePREF = "PHOTO-" + "PREF" + "1";
				String strValueALTID = "PHOTO-" + "ALTID" + "1";
				String strValuePID = "PHOTO-" + "PID" + "1";
				String strValueTYPE = "PHOTO-" + "TYPE" + "1";
				String strValueMEDIATYPE = "PHOTO-" + "MEDIATYPE" + "1";

				if(m_listTagPHOTO == null) m_listTagPHOTO = new ArrayList<>();

				do
				{
					Property_PHOTO tagAnItem = new Property_PHOTO();

					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					if(strValueMEDIATYPE != null)
					{
						tagAnItem.mediatype = new PropertyParameter_MEDIATYPE();
						tagAnItem.mediatype.setValue(strValueMEDIATYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagPHOTO.add(tagAnItem);

				}while(false);

			}


			if(strTag.compareTo("BDAY") == 0)
			{
				String strTagValue = "BDAY-" + "VALUE" + "1";

				if(m_tagBDAY == null) m_tagBDAY = new Property_BDAY();
				m_tagBDAY.setValue(strTagValue);
			}

			if(strTag.compareTo("ANNIVERSARY") == 0)
			{
				String strTagValue = "ANNIVERSARY-" + "VALUE" + "1";

				if(m_tagANNIVERSARY == null) m_tagANNIVERSARY = new Property_ANNIVERSARY();
				m_tagANNIVERSARY.setValue(strTagValue);
			}

			if(strTag.compareTo("GENDER") == 0)
			{
				String strTagValue = "GENDER-" + "VALUE" + "1";

				if(m_tagGENDER == null) m_tagGENDER = new Property_GENDER();
				m_tagGENDER.setValue(strTagValue);
			}


			// ADR is the only branch given GEO and TZ parameters, matching the 4.0 parser, which
			// attaches them only to ADR.
			if(strTag.compareTo("ADR") == 0)
			{
				String strTagValue = "ADR-" + "VALUE" + "1";

				String strValueLANGUAGE = "ADR-" + "LANGUAGE" + "1";
				String strValuePREF = "ADR-" + "PREF" + "1";
				String strValueALTID = "ADR-" + "ALTID" + "1";
				String strValuePID = "ADR-" + "PID" + "1";
				String strValueTYPE = "ADR-" + "TYPE" + "1";
				String strValueGEO = "ADR-" + "GEO" + "1";
				String strValueTZ = "ADR-" + "TZ" + "1";

				if(m_listTagADR == null) m_listTagADR = new ArrayList<>();

				do
				{
					Property_ADR tagAnItem = new Property_ADR();

					if(strValueLANGUAGE != null)
					{
						tagAnItem.language = new PropertyParameter_LANGUAGE();
						tagAnItem.language.setValue(strValueLANGUAGE);
					}
					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}

					if(strValueGEO != null)
					{
						tagAnItem.geo = new PropertyParameter_GEO();
						tagAnItem.geo.setValue(strValueGEO);
					}
					if(strValueTZ != null)
					{
						tagAnItem.tz = new PropertyParameter_TZ();
						tagAnItem.tz.setValue(strValueTZ);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagADR.add(tagAnItem);

				}while(false);

			}

			if(strTag.compareTo("TEL") == 0)
			{
				String strTagValue = "TEL-" + "VALUE" + "1";

				String strValuePREF = "TEL-" + "PREF" + "1";
				String strValueALTID = "TEL-" + "ALTID" + "1";
				String strValuePID = "TEL-" + "PID" + "1";
				String strValueTYPE = "TEL-" + "TYPE" + "1";

				if(m_listTagTEL == null) m_listTagTEL = new ArrayList<>();

				do
				{
					Property_TEL tagAnItem = new Property_TEL();

					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagTEL.add(tagAnItem);

				}while(false);

			}

			if(strTag.compareTo("EMAIL") == 0)
			{
				String strTagValue = "EMAIL-" + "VALUE" + "1";

				String strValuePREF = "EMAIL-" + "PREF" + "1";
				String strValueALTID = "EMAIL-" + "ALTID" + "1";
				String strValuePID = "EMAIL-" + "PID" + "1";
				String strValueTYPE = "EMAIL-" + "TYPE" + "1";

				if(m_listTagEMAIL == null) m_listTagEMAIL = new ArrayList<>();

				do
				{
					Property_EMAIL tagAnItem = new Property_EMAIL();

					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagEMAIL.add(tagAnItem);

				}while(false);

			}

			if(strTag.compareTo("IMPP") == 0)
			{
				String strTagValue = "IMPP-" + "VALUE" + "1";

				String strValuePREF = "IMPP-" + "PREF" + "1";
				String strValueALTID = "IMPP-" + "ALTID" + "1";
				String strValuePID = "IMPP-" + "PID" + "1";
				String strValueTYPE = "IMPP-" + "TYPE" + "1";
				String strValueMEDIATYPE = "IMPP-" + "MEDIATYPE" + "1";

				if(m_listTagIMPP == null) m_listTagIMPP = new ArrayList<>();

				do
				{
					Property_IMPP tagAnItem = new Property_IMPP();

					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					if(strValueMEDIATYPE != null)
					{
						tagAnItem.mediatype = new PropertyParameter_MEDIATYPE();
						tagAnItem.mediatype.setValue(strValueMEDIATYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagIMPP.add(tagAnItem);

				}while(false);

			}

			if(strTag.compareTo("LANG") == 0)
			{
				String strTagValue = "LANG-" + "VALUE" + "1";

				String strValuePREF = "LANG-" + "PREF" + "1";
				String strValueALTID = "LANG-" + "ALTID" + "1";
				String strValuePID = "LANG-" + "PID" + "1";
				String strValueTYPE = "LANG-" + "TYPE" + "1";

				if(m_listTagLANG == null) m_listTagLANG = new ArrayList<>();

				do
				{
					Property_LANG tagAnItem = new Property_LANG();

					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagLANG.add(tagAnItem);

				}while(false);

			}


			if(strTag.compareTo("TZ") == 0)
			{
				String strTagValue = "TZ-" + "VALUE" + "1";

				String strValuePREF = "TZ-" + "PREF" + "1";
				String strValueALTID = "TZ-" + "ALTID" + "1";
				String strValuePID = "TZ-" + "PID" + "1";
				String strValueTYPE = "TZ-" + "TYPE" + "1";
				String strValueMEDIATYPE = "TZ-" + "MEDIATYPE" + "1";

				if(m_listTagTZ == null) m_listTagTZ = new ArrayList<>();

				do
				{
					Property_TZ tagAnItem = new Property_TZ();

					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					if(strValueMEDIATYPE != null)
					{
						tagAnItem.mediatype = new PropertyParameter_MEDIATYPE();
						tagAnItem.mediatype.setValue(strValueMEDIATYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagTZ.add(tagAnItem);

				}while(false);

			}


			if(strTag.compareTo("GEO") == 0)
			{
				String strTagValue = "GEO-" + "VALUE" + "1";

				String strValuePREF = "GEO-" + "PREF" + "1";
				String strValueALTID = "GEO-" + "ALTID" + "1";
				String strValuePID = "GEO-" + "PID" + "1";
				String strValueTYPE = "GEO-" + "TYPE" + "1";
				String strValueMEDIATYPE = "GEO-" + "MEDIATYPE" + "1";

				if(m_listTagGEO == null) m_listTagGEO = new ArrayList<>();

				do
				{
					Property_GEO tagAnItem = new Property_GEO();

					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					if(strValueMEDIATYPE != null)
					{
						tagAnItem.mediatype = new PropertyParameter_MEDIATYPE();
						tagAnItem.mediatype.setValue(strValueMEDIATYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagGEO.add(tagAnItem);

				}while(false);

			}


			// TITLE receives LANGUAGE last, after PREF, ALTID, PID and TYPE.
			if(strTag.compareTo("TITLE") == 0)
			{
				String strTagValue = "TITLE-" + "VALUE" + "1";

				String strValueLANGUAGE = "TITLE-" + "LANGUAGE" + "1";
				String strValuePREF = "TITLE-" + "PREF" + "1";
				String strValueALTID = "TITLE-" + "ALTID" + "1";
				String strValuePID = "TITLE-" + "PID" + "1";
				String strValueTYPE = "TITLE-" + "TYPE" + "1";

				if(m_listTagTITLE == null) m_listTagTITLE = new ArrayList<>();

				do
				{
					Property_TITLE tagAnItem = new Property_TITLE();

					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					if(strValueLANGUAGE != null)
					{
						tagAnItem.language = new PropertyParameter_LANGUAGE();
						tagAnItem.language.setValue(strValueLANGUAGE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagTITLE.add(tagAnItem);

				}while(false);

			}


			if(strTag.compareTo("ROLE") == 0)
			{
				String strTagValue = "ROLE-" + "VALUE" + "1";

				String strValueLANGUAGE = "ROLE-" + "LANGUAGE" + "1";
				String strValuePREF = "ROLE-" + "PREF" + "1";
				String strValueALTID = "ROLE-" + "ALTID" + "1";
				String strValuePID = "ROLE-" + "PID" + "1";
				String strValueTYPE = "ROLE-" + "TYPE" + "1";


				if(m_listTagROLE == null) m_listTagROLE = new ArrayList<>();

				do
				{
					Property_ROLE tagAnItem = new Property_ROLE();

					if(strValueLANGUAGE != null)
					{
						tagAnItem.language = new PropertyParameter_LANGUAGE();
						tagAnItem.language.setValue(strValueLANGUAGE);
					}
					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagROLE.add(tagAnItem);

				}while(false);

			}


			if(strTag.compareTo("LOGO") == 0)
			{
				String strTagValue = "LOGO-" + "VALUE" + "1";

				String strValueLANGUAGE = "LOGO-" + "LANGUAGE" + "1";
				String strValuePREF = "LOGO-" + "PREF" + "1";
				String strValueALTID = "LOGO-" + "ALTID" + "1";
				String strValuePID = "LOGO-" + "PID" + "1";
				String strValueTYPE = "LOGO-" + "TYPE" + "1";
				String strValueMEDIATYPE = "LOGO-" + "MEDIATYPE" + "1";



				if(m_listTagLOGO == null) m_listTagLOGO = new ArrayList<>();

				do
				{
					Property_LOGO tagAnItem = new Property_LOGO();

					if(strValueLANGUAGE != null)
					{
						tagAnItem.language = new PropertyParameter_LANGUAGE();
						tagAnItem.language.setValue(strValueLANGUAGE);
					}
					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					if(strValueMEDIATYPE != null)
					{
						tagAnItem.mediatype = new PropertyParameter_MEDIATYPE();
						tagAnItem.mediatype.setValue(strValueMEDIATYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagLOGO.add(tagAnItem);

				}while(false);

			}

			// ORG is the only list property given a SORTAS parameter.
			if(strTag.compareTo("ORG") == 0)
			{
				String strTagValue = "ORG-" + "VALUE" + "1";

				String strValueLANGUAGE = "ORG-" + "LANGUAGE" + "1";
				String strValuePREF = "ORG-" + "PREF" + "1";
				String strValueALTID = "ORG-" + "ALTID" + "1";
				String strValuePID = "ORG-" + "PID" + "1";
				String strValueTYPE = "ORG-" + "TYPE" + "1";
				String strValueSORTAS = "ORG-" + "SORTAS" + "1";


				if(m_listTagORG == null) m_listTagORG = new ArrayList<>();

				do
				{
					Property_ORG tagAnItem = new Property_ORG();

					if(strValueLANGUAGE != null)
					{
						tagAnItem.language = new PropertyParameter_LANGUAGE();
						tagAnItem.language.setValue(strValueLANGUAGE);
					}
					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					if(strValueSORTAS != null)
					{
						tagAnItem.sortas = new PropertyParameter_SORTAS();
						tagAnItem.sortas.setValue(strValueSORTAS);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagORG.add(tagAnItem);

				}while(false);

			}

			// MEMBER gets MEDIATYPE but no TYPE or LANGUAGE, as in the parser.
			if(strTag.compareTo("MEMBER") == 0)
			{
				String strTagValue = "MEMBER-" + "VALUE" + "1";

				String strValuePREF = "MEMBER-" + "PREF" + "1";
				String strValueALTID = "MEMBER-" + "ALTID" + "1";
				String strValuePID = "MEMBER-" + "PID" + "1";
				String strValueMEDIATYPE = "MEMBER-" + "MEDIATYPE" + "1";

				if(m_listTagMEMBER == null) m_listTagMEMBER = new ArrayList<>();

				do
				{
					Property_MEMBER tagAnItem = new Property_MEMBER();

					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueMEDIATYPE != null)
					{
						tagAnItem.mediatype = new PropertyParameter_MEDIATYPE();
						tagAnItem.mediatype.setValue(strValueMEDIATYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagMEMBER.add(tagAnItem);

				}while(false);

			}


			if(strTag.compareTo("RELATED") == 0)
			{
				String strTagValue = "RELATED-" + "VALUE" + "1";

				String strValueLANGUAGE = "RELATED-" + "LANGUAGE" + "1";
				String strValuePREF = "RELATED-" + "PREF" + "1";
				String strValueALTID = "RELATED-" + "ALTID" + "1";
				String strValuePID = "RELATED-" + "PID" + "1";
				String strValueTYPE = "RELATED-" + "TYPE" + "1";
				String strValueMEDIATYPE = "RELATED-" + "MEDIATYPE" + "1";

				if(m_listTagRELATED == null) m_listTagRELATED = new ArrayList<>();

				do
				{
					Property_RELATED tagAnItem = new Property_RELATED();

					if(strValueLANGUAGE != null)
					{
						tagAnItem.language = new PropertyParameter_LANGUAGE();
						tagAnItem.language.setValue(strValueLANGUAGE);
					}
					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					if(strValueMEDIATYPE != null)
					{
						tagAnItem.mediatype = new PropertyParameter_MEDIATYPE();
						tagAnItem.mediatype.setValue(strValueMEDIATYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagRELATED.add(tagAnItem);

				}while(false);

			}


			if(strTag.compareTo("CATEGORIES") == 0)
			{
				String strTagValue = "CATEGORIES-" + "VALUE" + "1";

				String strValuePREF = "CATEGORIES-" + "PREF" + "1";
				String strValueALTID = "CATEGORIES-" + "ALTID" + "1";
				String strValuePID = "CATEGORIES-" + "PID" + "1";
				String strValueTYPE = "CATEGORIES-" + "TYPE" + "1";

				if(m_listTagCATEGORIES == null) m_listTagCATEGORIES = new ArrayList<>();

				do
				{
					Property_CATEGORIES tagAnItem = new Property_CATEGORIES();

					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagCATEGORIES.add(tagAnItem);

				}while(false);

			}

			if(strTag.compareTo("NOTE") == 0)
			{
				String strTagValue = "NOTE-" + "VALUE" + "1";

				String strValueLANGUAGE = "NOTE-" + "LANGUAGE" + "1";
				String strValuePREF = "NOTE-" + "PREF" + "1";
				String strValueALTID = "NOTE-" + "ALTID" + "1";
				String strValuePID = "NOTE-" + "PID" + "1";
				String strValueTYPE = "NOTE-" + "TYPE" + "1";

				if(m_listTagNOTE == null) m_listTagNOTE = new ArrayList<>();

				do
				{
					Property_NOTE tagAnItem = new Property_NOTE();

					if(strValueLANGUAGE != null)
					{
						tagAnItem.language = new PropertyParameter_LANGUAGE();
						tagAnItem.language.setValue(strValueLANGUAGE);
					}
					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagNOTE.add(tagAnItem);

				}while(false);

			}


			if(strTag.compareTo("PRODID") == 0)
			{
				String strTagValue = "PRODID-" + "VALUE" + "1";

				if(m_tagPRODID == null) m_tagPRODID = new Property_PRODID();

				m_tagPRODID.setValue(strTagValue);
			}

			if(strTag.compareTo("REV") == 0)
			{
				String strTagValue = "REV-" + "VALUE" + "1";

				if(m_tagREV == null) m_tagREV = new Property_REV();

				m_tagREV.setValue(strTagValue);
			}


			if(strTag.compareTo("SOUND") == 0)
			{
				String strTagValue = "SOUND-" + "VALUE" + "1";

				String strValueLANGUAGE = "SOUND-" + "LANGUAGE" + "1";
				String strValuePREF = "SOUND-" + "PREF" + "1";
				String strValueALTID = "SOUND-" + "ALTID" + "1";
				String strValuePID = "SOUND-" + "PID" + "1";
				String strValueTYPE = "SOUND-" + "TYPE" + "1";
				String strValueMEDIATYPE = "SOUND-" + "MEDIATYPE" + "1";

				if(m_listTagSOUND == null) m_listTagSOUND = new ArrayList<>();

				do
				{
					Property_SOUND tagAnItem = new Property_SOUND();

					if(strValueLANGUAGE != null)
					{
						tagAnItem.language = new PropertyParameter_LANGUAGE();
						tagAnItem.language.setValue(strValueLANGUAGE);
					}
					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					if(strValueMEDIATYPE != null)
					{
						tagAnItem.mediatype = new PropertyParameter_MEDIATYPE();
						tagAnItem.mediatype.setValue(strValueMEDIATYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagSOUND.add(tagAnItem);

				}while(false);

			}

			if(strTag.compareTo("UID") == 0)
			{
				String strTagValue = "UID-" + "VALUE" + "1";

				if(m_tagUID == null) m_tagUID = new Property_UID();

				m_tagUID.setValue(strTagValue);
			}

			// CLIENTPIDMAP receives only a value, with no parameters.
			if(strTag.compareTo("CLIENTPIDMAP") == 0)
			{
				String strTagValue = "CLIENTPIDMAP-" + "VALUE" + "1";

				if(m_listTagCLIENTPIDMAP == null) m_listTagCLIENTPIDMAP = new ArrayList<>();

				do
				{
					Property_CLIENTPIDMAP tagAnItem = new Property_CLIENTPIDMAP();

					tagAnItem.setValue(strTagValue);

					m_listTagCLIENTPIDMAP.add(tagAnItem);

				}while(false);

			}


			if(strTag.compareTo("URL") == 0)
			{
				String strTagValue = "URL-" + "VALUE" + "1";

				String strValuePREF = "URL-" + "PREF" + "1";
				String strValueALTID = "URL-" + "ALTID" + "1";
				String strValuePID = "URL-" + "PID" + "1";
				String strValueTYPE = "URL-" + "TYPE" + "1";
				String strValueMEDIATYPE = "URL-" + "MEDIATYPE" + "1";

				if(m_listTagURL == null) m_listTagURL = new ArrayList<>();

				do
				{
					Property_URL tagAnItem = new Property_URL();

					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					if(strValueMEDIATYPE != null)
					{
						tagAnItem.mediatype = new PropertyParameter_MEDIATYPE();
						tagAnItem.mediatype.setValue(strValueMEDIATYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagURL.add(tagAnItem);

				}while(false);

			}

			if(strTag.compareTo("KEY") == 0)
			{
				String strTagValue = "KEY-" + "VALUE" + "1";

				String strValuePREF = "KEY-" + "PREF" + "1";
				String strValueALTID = "KEY-" + "ALTID" + "1";
				String strValuePID = "KEY-" + "PID" + "1";
				String strValueTYPE = "KEY-" + "TYPE" + "1";

				if(m_listTagKEY == null) m_listTagKEY = new ArrayList<>();

				do
				{
					Property_KEY tagAnItem = new Property_KEY();

					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagKEY.add(tagAnItem);

				}while(false);

			}

			if(strTag.compareTo("FBURL") == 0)
			{
				String strTagValue = "FBURL-" + "VALUE" + "1";

				String strValuePREF = "FBURL-" + "PREF" + "1";
				String strValueALTID = "FBURL-" + "ALTID" + "1";
				String strValuePID = "FBURL-" + "PID" + "1";
				String strValueTYPE = "FBURL-" + "TYPE" + "1";
				String strValueMEDIATYPE = "FBURL-" + "MEDIATYPE" + "1";

				if(m_listTagFBURL == null) m_listTagFBURL = new ArrayList<>();

				do
				{
					Property_FBURL tagAnItem = new Property_FBURL();

					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					if(strValueMEDIATYPE != null)
					{
						tagAnItem.mediatype = new PropertyParameter_MEDIATYPE();
						tagAnItem.mediatype.setValue(strValueMEDIATYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagFBURL.add(tagAnItem);

				}while(false);

			}

			if(strTag.compareTo("CALADRURI") == 0)
			{
				String strTagValue = "CALADRURI-" + "VALUE" + "1";

				String strValuePREF = "CALADRURI-" + "PREF" + "1";
				String strValueALTID = "CALADRURI-" + "ALTID" + "1";
				String strValuePID = "CALADRURI-" + "PID" + "1";
				String strValueTYPE = "CALADRURI-" + "TYPE" + "1";
				String strValueMEDIATYPE = "CALADRURI-" + "MEDIATYPE" + "1";

				if(m_listTagCALADRURI == null) m_listTagCALADRURI = new ArrayList<>();

				do
				{
					Property_CALADRURI tagAnItem = new Property_CALADRURI();

					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					if(strValueMEDIATYPE != null)
					{
						tagAnItem.mediatype = new PropertyParameter_MEDIATYPE();
						tagAnItem.mediatype.setValue(strValueMEDIATYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagCALADRURI.add(tagAnItem);

				}while(false);

			}

			if(strTag.compareTo("CALURI") == 0)
			{
				String strTagValue = "CALURI-" + "VALUE" + "1";

				String strValuePREF = "CALURI-" + "PREF" + "1";
				String strValueALTID = "CALURI-" + "ALTID" + "1";
				String strValuePID = "CALURI-" + "PID" + "1";
				String strValueTYPE = "CALURI-" + "TYPE" + "1";
				String strValueMEDIATYPE = "CALURI-" + "MEDIATYPE" + "1";

				if(m_listTagCALURI == null) m_listTagCALURI = new ArrayList<>();

				do
				{
					Property_CALURI tagAnItem = new Property_CALURI();

					if(strValuePREF != null)
					{
						tagAnItem.pref = new PropertyParameter_PREF();

						try
						{
							tagAnItem.pref.setValue(Integer.valueOf(strValuePREF));
						}catch (Exception e)
						{
							tagAnItem.pref.setValue(0);
						}
					}
					if(strValueALTID != null)
					{
						tagAnItem.altid = new PropertyParameter_ALTID();
						tagAnItem.altid.setValue(strValueALTID);
					}
					if(strValuePID != null)
					{
						tagAnItem.pid = new PropertyParameter_PID();
						tagAnItem.pid.setValue(strValuePID);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					if(strValueMEDIATYPE != null)
					{
						tagAnItem.mediatype = new PropertyParameter_MEDIATYPE();
						tagAnItem.mediatype.setValue(strValueMEDIATYPE);
					}
					tagAnItem.setValue(strTagValue);

					m_listTagCALURI.add(tagAnItem);

				}while(false);

			}

		}

		return 0;
	}

	/**
	 * Fills the fourteen properties of the 2.1 tag list with synthetic values for MakeVCardText21.
	 * Here each item gets LANGUAGE, CHARSET and ENCODING through setters, plus TYPE where the
	 * property takes one, rather than the 4.0 parameters. VERSION is set to 2.1 only when created
	 * here. Always returns 0.
	 */
	public int BulidTestVCard_Version21()
	{

		if(m_tagBEGIN == null)
			m_tagBEGIN = new Property_BEGIN();

		if(m_tagEND == null)
			m_tagEND = new Property_END();

		if(m_tagVERSION == null) {
			m_tagVERSION = new Property_VERSION();
			m_tagVERSION.setiVCardVersion(CNeterCommon.iCommon_VCardVersion21);
		}

		List<String> strTagList = new ArrayList<>();

		strTagList.add("FN");
		strTagList.add("N");
		strTagList.add("PHOTO");
		strTagList.add("BDAY");
		strTagList.add("ADR");
		strTagList.add("TEL");
		strTagList.add("EMAIL");
		strTagList.add("ORG");
		strTagList.add("NOTE");
		strTagList.add("REV");
		strTagList.add("SOUND");
		strTagList.add("URL");
		strTagList.add("UID");
		strTagList.add("KEY");

		for (String strTag : strTagList) {

			if(strTag.compareTo("FN") == 0)
			{
				// No PREF is built on the 2.1 path, so no numeric conversion happens and all
				// values stay plain strings such as "FN-CHARSET1".
				String strTagValue = "FN-" + "VALUE" + "1";

				String strValueLANGUAGE = "FN-" + "LANGUAGE" + "1";
				String strValueTYPE = "FN-" + "TYPE" + "1";
				String strValueCHARSET = "FN-" + "CHARSET" + "1";
				String strValueENCODING = "FN-" + "ENCODING" + "1";

				if(m_listTagFN == null) m_listTagFN = new ArrayList<>();

				do
				{
					Property_FN tagAnItem = new Property_FN();

					if(strValueLANGUAGE != null)
					{
						tagAnItem.language = new PropertyParameter_LANGUAGE();
						tagAnItem.language.setValue(strValueLANGUAGE);
					}

					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}

					if(strValueLANGUAGE != null)
					{
						tagAnItem.setLanguage(strValueLANGUAGE);
					}
					if(strValueCHARSET != null)
					{
						tagAnItem.setCharset(strValueCHARSET);
					}
					if(strValueENCODING != null)
					{
						tagAnItem.setEncoding(strValueENCODING);
					}

					tagAnItem.setValue(strTagValue);
					m_listTagFN.add(tagAnItem);

				}while(false);

			}

			// N gets no TYPE, matching the 2.1 parser.
			if(strTag.compareTo("N") == 0)
			{
				String strTagValue = "N-" + "VALUE" + "1";

				String strValueLANGUAGE = "N-" + "LANGUAGE" + "1";
				String strValueCHARSET = "N-" + "CHARSET" + "1";
				String strValueENCODING = "N-" + "ENCODING" + "1";


				if(m_tagN == null) m_tagN = new Property_N();

				do
				{
					if(strValueLANGUAGE != null)
					{
						m_tagN.language = new PropertyParameter_LANGUAGE();
						m_tagN.language.setValue(strValueLANGUAGE);
					}

					if(strValueLANGUAGE != null)
					{
						m_tagN.setLanguage(strValueLANGUAGE);
					}
					if(strValueCHARSET != null)
					{
						m_tagN.setCharset(strValueCHARSET);
					}
					if(strValueENCODING != null)
					{
						m_tagN.setEncoding(strValueENCODING);
					}

					m_tagN.setValue(strTagValue);

				}while(false);

			}


			if(strTag.compareTo("NICKNAME") == 0)
			{
				String strTagValue = "NICKNAME-" + "VALUE" + "1";

				String strValueLANGUAGE = "NICKNAME-" + "LANGUAGE" + "1";
				String strValueTYPE = "NICKNAME-" + "TYPE" + "1";
				String strValueCHARSET = "NICKNAME-" + "CHARSET" + "1";
				String strValueENCODING = "NICKNAME-" + "ENCODING" + "1";


				if(m_listTagNICKNAME == null) m_listTagNICKNAME = new ArrayList<>();

				do
				{
					Property_NICKNAME tagAnItem = new Property_NICKNAME();

					if(strValueLANGUAGE != null)
					{
						tagAnItem.language = new PropertyParameter_LANGUAGE();
						tagAnItem.language.setValue(strValueLANGUAGE);
					}

					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}

					if(strValueLANGUAGE != null)
					{
						tagAnItem.setLanguage(strValueLANGUAGE);
					}
					if(strValueCHARSET != null)
					{
						tagAnItem.setCharset(strValueCHARSET);
					}
					if(strValueENCODING != null)
					{
						tagAnItem.setEncoding(strValueENCODING);
					}

					tagAnItem.setValue(strTagValue);
					m_listTagNICKNAME.add(tagAnItem);

				}while(false);

			}

			// PHOTO's language goes only through setLanguage, with no parameter object, as in the
			// 2.1 parser.
			if(strTag.compareTo("PHOTO") == 0)
			{
				String strTagValue = "PHOTO-" + "VALUE" + "1";

				String strValueLANGUAGE = "PHOTO-" + "LANGUAGE" + "1";
				String strValueTYPE = "PHOTO-" + "TYPE" + "1";
				String strValueCHARSET = "PHOTO-" + "CHARSET" + "1";
				String strValueENCODING = "PHOTO-" + "ENCODING" + "1";

				if(m_listTagPHOTO == null) m_listTagPHOTO = new ArrayList<>();

				do
				{
					Property_PHOTO tagAnItem = new Property_PHOTO();

					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}

					if(strValueLANGUAGE != null)
					{
						tagAnItem.setLanguage(strValueLANGUAGE);
					}
					if(strValueCHARSET != null)
					{
						tagAnItem.setCharset(strValueCHARSET);
					}
					if(strValueENCODING != null)
					{
						tagAnItem.setEncoding(strValueENCODING);
					}

					tagAnItem.setValue(strTagValue);
					m_listTagPHOTO.add(tagAnItem);

				}while(false);

			}

			// BDAY, REV and UID are single-valued, so each call replaces their setters' values and
			// their value.
			if(strTag.compareTo("BDAY") == 0)
			{
				String strTagValue = "BDAY-" + "VALUE" + "1";

				String strValueLANGUAGE = "BDAY-" + "LANGUAGE" + "1";
				String strValueCHARSET = "BDAY-" + "CHARSET" + "1";
				String strValueENCODING = "BDAY-" + "ENCODING" + "1";


				if(m_tagBDAY == null) m_tagBDAY = new Property_BDAY();

				do
				{
					if(strValueLANGUAGE != null)
					{
						m_tagBDAY.setLanguage(strValueLANGUAGE);
					}
					if(strValueCHARSET != null)
					{
						m_tagBDAY.setCharset(strValueCHARSET);
					}
					if(strValueENCODING != null)
					{
						m_tagBDAY.setEncoding(strValueENCODING);
					}

					m_tagBDAY.setValue(strTagValue);

				}while(false);

			}


			if(strTag.compareTo("ADR") == 0)
			{
				String strTagValue = "ADR-" + "VALUE" + "1";

				String strValueLANGUAGE = "ADR-" + "LANGUAGE" + "1";
				String strValueTYPE = "ADR-" + "TYPE" + "1";
				String strValueCHARSET = "ADR-" + "CHARSET" + "1";
				String strValueENCODING = "ADR-" + "ENCODING" + "1";

				if(m_listTagADR == null) m_listTagADR = new ArrayList<>();

				do
				{
					Property_ADR tagAnItem = new Property_ADR();

					if(strValueLANGUAGE != null)
					{
						tagAnItem.language = new PropertyParameter_LANGUAGE();
						tagAnItem.language.setValue(strValueLANGUAGE);
					}

					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}

					if(strValueLANGUAGE != null)
					{
						tagAnItem.setLanguage(strValueLANGUAGE);
					}
					if(strValueCHARSET != null)
					{
						tagAnItem.setCharset(strValueCHARSET);
					}
					if(strValueENCODING != null)
					{
						tagAnItem.setEncoding(strValueENCODING);
					}

					tagAnItem.setValue(strTagValue);
					m_listTagADR.add(tagAnItem);

				}while(false);

			}

			if(strTag.compareTo("TEL") == 0)
			{
				String strTagValue = "TEL-" + "VALUE" + "1";

				String strValueLANGUAGE = "TEL-" + "LANGUAGE" + "1";
				String strValueTYPE = "TEL-" + "TYPE" + "1";
				String strValueCHARSET = "TEL-" + "CHARSET" + "1";
				String strValueENCODING = "TEL-" + "ENCODING" + "1";

				if(m_listTagTEL == null) m_listTagTEL = new ArrayList<>();

				do
				{
					Property_TEL tagAnItem = new Property_TEL();

					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}

					if(strValueLANGUAGE != null)
					{
						tagAnItem.setLanguage(strValueLANGUAGE);
					}
					if(strValueCHARSET != null)
					{
						tagAnItem.setCharset(strValueCHARSET);
					}
					if(strValueENCODING != null)
					{
						tagAnItem.setEncoding(strValueENCODING);
					}

					tagAnItem.setValue(strTagValue);
					m_listTagTEL.add(tagAnItem);

				}while(false);

			}


			if(strTag.compareTo("EMAIL") == 0)
			{
				String strTagValue = "EMAIL-" + "VALUE" + "1";

				String strValueLANGUAGE = "EMAIL-" + "LANGUAGE" + "1";
				String strValueTYPE = "EMAIL-" + "TYPE" + "1";
				String strValueCHARSET = "EMAIL-" + "CHARSET" + "1";
				String strValueENCODING = "EMAIL-" + "ENCODING" + "1";

				if(m_listTagEMAIL == null) m_listTagEMAIL = new ArrayList<>();

				do
				{
					Property_EMAIL tagAnItem = new Property_EMAIL();

					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}

					if(strValueLANGUAGE != null)
					{
						tagAnItem.setLanguage(strValueLANGUAGE);
					}
					if(strValueCHARSET != null)
					{
						tagAnItem.setCharset(strValueCHARSET);
					}
					if(strValueENCODING != null)
					{
						tagAnItem.setEncoding(strValueENCODING);
					}

					tagAnItem.setValue(strTagValue);
					m_listTagEMAIL.add(tagAnItem);

				}while(false);

			}



			if(strTag.compareTo("ORG") == 0)
			{
				String strTagValue = "ORG-" + "VALUE" + "1";

				String strValueLANGUAGE = "ORG-" + "LANGUAGE" + "1";
				String strValueTYPE = "ORG-" + "TYPE" + "1";
				String strValueCHARSET = "ORG-" + "CHARSET" + "1";
				String strValueENCODING = "ORG-" + "ENCODING" + "1";

				if(m_listTagORG == null) m_listTagORG = new ArrayList<>();

				do
				{
					Property_ORG tagAnItem = new Property_ORG();

					if(strValueLANGUAGE != null)
					{
						tagAnItem.language = new PropertyParameter_LANGUAGE();
						tagAnItem.language.setValue(strValueLANGUAGE);
					}

					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}

					if(strValueLANGUAGE != null)
					{
						tagAnItem.setLanguage(strValueLANGUAGE);
					}
					if(strValueCHARSET != null)
					{
						tagAnItem.setCharset(strValueCHARSET);
					}
					if(strValueENCODING != null)
					{
						tagAnItem.setEncoding(strValueENCODING);
					}

					tagAnItem.setValue(strTagValue);
					m_listTagORG.add(tagAnItem);

				}while(false);

			}

			if(strTag.compareTo("NOTE") == 0)
			{
				String strTagValue = "NOTE-" + "VALUE" + "1";

				String strValueLANGUAGE = "NOTE-" + "LANGUAGE" + "1";
				String strValueTYPE = "NOTE-" + "TYPE" + "1";
				String strValueCHARSET = "NOTE-" + "CHARSET" + "1";
				String strValueENCODING = "NOTE-" + "ENCODING" + "1";

				if(m_listTagNOTE == null) m_listTagNOTE = new ArrayList<>();

				do
				{
					Property_NOTE tagAnItem = new Property_NOTE();

					if(strValueLANGUAGE != null)
					{
						tagAnItem.language = new PropertyParameter_LANGUAGE();
						tagAnItem.language.setValue(strValueLANGUAGE);
					}

					if(strValueLANGUAGE != null)
					{
						tagAnItem.setLanguage(strValueLANGUAGE);
					}
					if(strValueCHARSET != null)
					{
						tagAnItem.setCharset(strValueCHARSET);
					}
					if(strValueENCODING != null)
					{
						tagAnItem.setEncoding(strValueENCODING);
					}

					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}

					tagAnItem.setValue(strTagValue);
					m_listTagNOTE.add(tagAnItem);

				}while(false);

			}

			if(strTag.compareTo("REV") == 0)
			{
				String strTagValue = "REV-" + "VALUE" + "1";

				String strValueLANGUAGE = "REV-" + "LANGUAGE" + "1";
				String strValueCHARSET = "REV-" + "CHARSET" + "1";
				String strValueENCODING = "REV-" + "ENCODING" + "1";

				if(m_tagREV == null) m_tagREV = new Property_REV();

				do
				{
					if(strValueLANGUAGE != null)
					{
						m_tagREV.setLanguage(strValueLANGUAGE);
					}
					if(strValueCHARSET != null)
					{
						m_tagREV.setCharset(strValueCHARSET);
					}
					if(strValueENCODING != null)
					{
						m_tagREV.setEncoding(strValueENCODING);
					}

					m_tagREV.setValue(strTagValue);

				}while(false);

			}

			if(strTag.compareTo("SOUND") == 0)
			{
				String strTagValue = "SOUND-" + "VALUE" + "1";

				String strValueLANGUAGE = "SOUND-" + "LANGUAGE" + "1";
				String strValueTYPE = "SOUND-" + "TYPE" + "1";
				String strValueCHARSET = "SOUND-" + "CHARSET" + "1";
				String strValueENCODING = "SOUND-" + "ENCODING" + "1";

				if(m_listTagSOUND == null) m_listTagSOUND = new ArrayList<>();

				do
				{
					Property_SOUND tagAnItem = new Property_SOUND();

					if(strValueLANGUAGE != null)
					{
						tagAnItem.language = new PropertyParameter_LANGUAGE();
						tagAnItem.language.setValue(strValueLANGUAGE);
					}

					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}

					if(strValueLANGUAGE != null)
					{
						tagAnItem.setLanguage(strValueLANGUAGE);
					}
					if(strValueCHARSET != null)
					{
						tagAnItem.setCharset(strValueCHARSET);
					}
					if(strValueENCODING != null)
					{
						tagAnItem.setEncoding(strValueENCODING);
					}

					tagAnItem.setValue(strTagValue);
					m_listTagSOUND.add(tagAnItem);

				}while(false);

			}

			if(strTag.compareTo("UID") == 0)
			{
				String strTagValue = "UID-" + "VALUE" + "1";

				String strValueLANGUAGE = "UID-" + "LANGUAGE" + "1";
				String strValueCHARSET = "UID-" + "CHARSET" + "1";
				String strValueENCODING = "UID-" + "ENCODING" + "1";

				if(m_tagUID == null) m_tagUID = new Property_UID();

				do
				{
					if(strValueLANGUAGE != null)
					{
						m_tagUID.setLanguage(strValueLANGUAGE);
					}
					if(strValueCHARSET != null)
					{
						m_tagUID.setCharset(strValueCHARSET);
					}
					if(strValueENCODING != null)
					{
						m_tagUID.setEncoding(strValueENCODING);
					}

					m_tagUID.setValue(strTagValue);

				}while(false);

			}

			// URL receives its language through the setter only, plus a TYPE parameter object.
			if(strTag.compareTo("URL") == 0)
			{
				String strTagValue = "URL-" + "VALUE" + "1";

				String strValueLANGUAGE = "URL-" + "LANGUAGE" + "1";
				String strValueTYPE = "URL-" + "TYPE" + "1";
				String strValueCHARSET = "URL-" + "CHARSET" + "1";
				String strValueENCODING = "URL-" + "ENCODING" + "1";

				if(m_listTagURL == null) m_listTagURL = new ArrayList<>();

				do
				{
					Property_URL tagAnItem = new Property_URL();

					if(strValueLANGUAGE != null)
					{
						tagAnItem.setLanguage(strValueLANGUAGE);
					}
					if(strValueCHARSET != null)
					{
						tagAnItem.setCharset(strValueCHARSET);
					}
					if(strValueENCODING != null)
					{
						tagAnItem.setEncoding(strValueENCODING);
					}
					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}

					tagAnItem.setValue(strTagValue);
					m_listTagURL.add(tagAnItem);

				}while(false);

			}

			if(strTag.compareTo("KEY") == 0)
			{
				String strTagValue = "KEY-" + "VALUE" + "1";

				String strValueLANGUAGE = "KEY-" + "LANGUAGE" + "1";
				String strValueTYPE = "KEY-" + "TYPE" + "1";
				String strValueCHARSET = "KEY-" + "CHARSET" + "1";
				String strValueENCODING = "KEY-" + "ENCODING" + "1";

				if(m_listTagKEY == null) m_listTagKEY = new ArrayList<>();

				do
				{
					Property_KEY tagAnItem = new Property_KEY();

					if(strValueTYPE != null)
					{
						tagAnItem.type = new PropertyParameter_TYPE();
						tagAnItem.type.setValue(strValueTYPE);
					}
					if(strValueLANGUAGE != null)
					{
						tagAnItem.setLanguage(strValueLANGUAGE);
					}
					if(strValueCHARSET != null)
					{
						tagAnItem.setCharset(strValueCHARSET);
					}
					if(strValueENCODING != null)
					{
						tagAnItem.setEncoding(strValueENCODING);
					}

					tagAnItem.setValue(strTagValue);
					m_listTagKEY.add(tagAnItem);

				}while(false);

			}

		 }

		// Always returns 0; nothing in the method can fail.
		return 0;
	}

	/**
	 * Returns -1 when the card lacks BEGIN, END or VERSION, and 0 otherwise.
	 */
	public int MakeXMLFile(String strFileName)
	{
		boolean bValidate = IsValidate();
		if(bValidate == false) return -1;

		return 0;
	}

	public int	ParseXMLFile(String strFileName)
	{

		return 0;
	}

	public enum PropertyKind {
		PropertyKindIndividual,
		PropertyKindGroup,
		PropertyKindOrg,
		PropertyKindLocation
	}

	/**
	 * Required by IsValidate and by both renderers. ParseVCardText and the test builders create
	 * them when null and leave existing ones in place.
	 */
	public Property_BEGIN m_tagBEGIN;
	public Property_END m_tagEND;
	public Property_VERSION m_tagVERSION;

	/**
	 * Single-valued properties. Each stays null until first set, and later parsed lines of the
	 * same tag overwrite its value.
	 */
	public Property_KIND m_tagKIND;
	public Property_N m_tagN;
	public Property_BDAY m_tagBDAY;
	public Property_ANNIVERSARY m_tagANNIVERSARY;
	public Property_GENDER m_tagGENDER;
	public Property_PRODID m_tagPRODID;
	public Property_REV m_tagREV;
	public Property_UID m_tagUID;

	/**
	 * Multi-valued properties. Each list is created on its first item, and items keep their text
	 * order. The renderers skip a list that is null or empty.
	 */
	public List<Property_SOURCE> m_listTagSOURCE;
	public List<Property_FN> m_listTagFN;
	public List<Property_NICKNAME> m_listTagNICKNAME;
	public List<Property_PHOTO> m_listTagPHOTO;
	public List<Property_ADR> m_listTagADR;
	public List<Property_TEL> m_listTagTEL;
	public List<Property_EMAIL> m_listTagEMAIL;
	public List<Property_IMPP> m_listTagIMPP;
	public List<Property_LANG> m_listTagLANG;
	public List<Property_TZ> m_listTagTZ;
	public List<Property_GEO> m_listTagGEO;
	public List<Property_TITLE> m_listTagTITLE;
	public List<Property_ROLE> m_listTagROLE;
	public List<Property_LOGO> m_listTagLOGO;
	public List<Property_ORG> m_listTagORG;
	public List<Property_MEMBER> m_listTagMEMBER;
	public List<Property_RELATED> m_listTagRELATED;
	public List<Property_CATEGORIES> m_listTagCATEGORIES;
	public List<Property_NOTE> m_listTagNOTE;
	public List<Property_SOUND> m_listTagSOUND;
	public List<Property_CLIENTPIDMAP> m_listTagCLIENTPIDMAP;
	public List<Property_URL> m_listTagURL;
	public List<Property_KEY> m_listTagKEY;
	public List<Property_FBURL> m_listTagFBURL;
	public List<Property_CALADRURI> m_listTagCALADRURI;
	public List<Property_CALURI> m_listTagCALURI;

}
