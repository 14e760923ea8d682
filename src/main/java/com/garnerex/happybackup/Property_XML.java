package com.garnerex.happybackup;

//  vCard 4.0 XML property, for XML data in a vCard
///	e.g.  XML;ALTID=1_ISO-8859-1:<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>
//  <sociallinks>
//    <link>
//      <name>pat</name>
//      <uid>pat@example.com</uid>
//    </link>
//  </sociallinks>
class Property_XML extends CNeterVCardProperty {

    public PropertyParameter_ALTID altid;

    Property_XML() {	//	init
        this.setTag("XML");
    }	//	end of init

    /**
     * Only the 4.0 form is overridden here, so a 2.1 export uses the inherited MakeLine21.
     */
    @Override public String MakeLine40() {
        String result = this.getTag();
        if (this.altid != null) {
            String altid_out = this.altid.MakeLine40();
            result = result + ";" + altid_out;
        }

        // The XML text is appended as is, and the whole line, XML included, is then folded.
        result = result + ":" + this.getValue();
        result = CNeterCommon.getInstance().VCard_FoldLine(result);
        return result;
    }
}
