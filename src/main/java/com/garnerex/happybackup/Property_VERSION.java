/*
 * Holds the vCard VERSION property, keeping a numeric version code next to the text value that is
 * written out.
 */
package com.garnerex.happybackup;

//	vCard VERSION property
class Property_VERSION extends CNeterVCardProperty {
    /**
     * Set only by the setter; the constructor leaves it at 0 while the value is already "2.1".
     */
    private int iVCardVersion;
    Property_VERSION() {	//	init, default is version 2.1
        this.setTag("VERSION");
        this.setValue("2.1");
    }	//	end of init

    public int getiVCardVersion() {
        return iVCardVersion;
    }
    /**
     * Any code other than the three known constants is written as "2.1", but the field still keeps
     * the number passed in.
     */
    public void setiVCardVersion(int iVCardVersion) {
        this.iVCardVersion = iVCardVersion;
        String strValue;
        if(iVCardVersion == CNeterCommon.iCommon_VCardVersion21) strValue = "2.1";
        else if(iVCardVersion == CNeterCommon.iCommon_VCardVersion30) strValue = "3.0";
        else if(iVCardVersion == CNeterCommon.iCommon_VCardVersion40) strValue = "4.0";
        else strValue = "2.1";
        this.setValue(strValue);
    }

}
