/*
 * One organization entry of a contact: company, title, department, office location, job
 * description, phonetic name, type and label.
 */
package com.garnerex.happybackup;

public class CNeterContactOrganization {
    public String COMPANY;
    public String TITLE;
    public String SYMBOL;
    public String LABEL;
    public String OFFICE_LOCATION;
    public String JOB_DESCRIPTION;
    public String PHONETIC_NAME;
    public String PHONETIC_NAME_STYLE;
    public int TYPE;
    public String DEPARTMENT;
}
