/*
 * Builds the text line for a vCard URL property, with one method for vCard 2.1 and one for 4.0.
 * Each method starts from the tag and adds each parameter that is not null as ";" plus that
 * parameter's own output, then ":" and the value. The finished line is passed to the shared
 * folding helper.
 */
package com.garnerex.happybackup;

// vCard URL property
class Property_URL extends CNeterVCardProperty {

    /**
     * A null parameter is left out of the line. The trailing notes give the vCard version each
     * parameter belongs to.
     */
    public PropertyParameter_TYPE type;		//	2.1
    public PropertyParameter_PID pid;		//	4.0
    public PropertyParameter_PREF pref;		//	4.0
    public PropertyParameter_ALTID altid;	//	4.0
    public PropertyParameter_MEDIATYPE mediatype;//	4.0
    Property_URL() {
        this.setTag("URL");
    }
    /**
     * Only the TYPE parameter is written for 2.1; PID, PREF, ALTID and MEDIATYPE are ignored even
     * when set.
     */
    @Override public String MakeLine21() {
        String result = this.getTag();
        if (this.type != null) {
            String type_out = this.type.MakeLine21();
            result = result + ";" + type_out;
        }
        result = result + ":" + this.getValue();
        // Folding runs on the whole assembled line, so long values and parameters are wrapped
        // together.
        result = CNeterCommon.getInstance().VCard_FoldLine(result);
        return result;
    }
    /**
     * Parameters appear in a fixed order: TYPE, PID, PREF, ALTID, MEDIATYPE. With none set and
     * value v, the line before folding is "URL:v".
     */
    @Override public String MakeLine40() {
        String result = this.getTag();
        if(this.type != null) {
            String type_out = this.type.MakeLine40();
            result = result + ";" + type_out;
        }
        if(this.pid != null) {
            String pid_out = this.pid.MakeLine40();
            result = result + ";" + pid_out;
        }
        if(this.pref != null) {
            String pref_out = this.pref.MakeLine40();
            result = result + ";" + pref_out;
        }
        if(this.altid != null) {
            String altid_out = this.altid.MakeLine40();
            result = result + ";" + altid_out;
        }
        if(this.mediatype != null) {
            String mediatype_out = this.mediatype.MakeLine40();
            result = result + ";" + mediatype_out;
        }
        result = result + ":" + this.getValue();
        result = CNeterCommon.getInstance().VCard_FoldLine(result);
        return result;
    }

}
