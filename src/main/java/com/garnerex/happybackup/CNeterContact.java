/*
 * Holds one contact's data for backup and display: an id, single parts (name, note, photo,
 * identity, group membership) and lists for the repeatable kinds such as phones, emails and
 * addresses. Fields start null and are filled only through setters, so readers must allow for a
 * missing part or list. The selection flag is separate from the contact data and is toggled by the
 * checkbox adapter. compareTo orders contacts by display name.
 */
package com.garnerex.happybackup;

import java.util.List;

//实体类 view
public class CNeterContact implements Comparable<CNeterContact>{
    /**
     * Selection state only; not part of the contact's stored data.
     */
    private boolean bChecked;
    public boolean isbChecked() {
        return bChecked;
    }
    public void setbChecked(boolean bChecked) {
        this.bChecked = bChecked;
    }

    //------------Here is the data detail---------------------
    private String Id;
    /**
     * Each list is kept by reference as given, not copied, so later changes to the caller's list
     * show here.
     */
    private List<CNeterContactEmail> listEmail;
    private List<CNeterContactEvent> listEvent;
    private CNeterContactGroupMembership groupMembership;
    private CNeterContactIdentity identity;
    private List<CNeterContactIm> listIm;
    private List<CNeterContactNickname> listNickname;
    private CNeterContactNote note;
    private List<CNeterContactOrganization> listOrganization;
    private List<CNeterContactPhoneNumber> listPhone;
    private CNeterContactPhoto photo;
    private List<CNeterContactRelation> listRelation;
    private List<CNeterContactSipAddress> listSipAddress;
    /**
     * Its DISPLAY_NAME is what the adapter shows and what compareTo sorts on.
     */
    private CNeterContactStructuredName structuredName;
    private List<CNeterContactStructuredPostal> listStructuredPostal;
    private List<CNeterContactWebsite> listWebsite;

    public String getId() {
        return Id;
    }
    public void setId(String id) {
        Id = id;
    }

    public List<CNeterContactEmail> getListEmail() {
        return listEmail;
    }
    public void setListEmail(List<CNeterContactEmail> listEmail) {
        this.listEmail = listEmail;
    }
    public List<CNeterContactEvent> getListEvent() {
        return listEvent;
    }
    public void setListEvent(List<CNeterContactEvent> listEvent) {
        this.listEvent = listEvent;
    }
    public CNeterContactGroupMembership getGroupMembership() {
        return groupMembership;
    }
    public void setGroupMembership(CNeterContactGroupMembership groupMembership) {
        this.groupMembership = groupMembership;
    }
    public CNeterContactIdentity getIdentity() {
        return identity;
    }
    public void setIdentity(CNeterContactIdentity identity) {
        this.identity = identity;
    }
    public List<CNeterContactIm> getListIm() {
        return listIm;
    }
    public void setListIm(List<CNeterContactIm> listIm) {
        this.listIm = listIm;
    }
    public List<CNeterContactNickname> getListNickname() {
        return listNickname;
    }
    public void setListNickname(List<CNeterContactNickname> listNickname) {
        this.listNickname = listNickname;
    }
    public CNeterContactNote getNote() {
        return note;
    }
    public void setNote(CNeterContactNote note) {
        this.note = note;
    }
    public List<CNeterContactOrganization> getListOrganization() {
        return listOrganization;
    }
    public void setListOrganization(List<CNeterContactOrganization> listOrganization) {
        this.listOrganization = listOrganization;
    }
    public List<CNeterContactPhoneNumber> getListPhone() {
        return listPhone;
    }
    public void setListPhone(List<CNeterContactPhoneNumber> listPhone) {
        this.listPhone = listPhone;
    }
    public CNeterContactPhoto getPhoto() {
        return photo;
    }
    public void setPhoto(CNeterContactPhoto photo) {
        this.photo = photo;
    }
    public List<CNeterContactRelation> getListRelation() {
        return listRelation;
    }
    public void setListRelation(List<CNeterContactRelation> listRelation) {
        this.listRelation = listRelation;
    }
    public List<CNeterContactSipAddress> getListSipAddress() {
        return listSipAddress;
    }
    public void setListSipAddress(List<CNeterContactSipAddress> listSipAddress) {
        this.listSipAddress = listSipAddress;
    }
    public CNeterContactStructuredName getStructuredName() {
        return structuredName;
    }
    public void setStructuredName(CNeterContactStructuredName structuredName) {
        this.structuredName = structuredName;
    }
    public List<CNeterContactStructuredPostal> getListStructuredPostal() {
        return listStructuredPostal;
    }
    public void setListStructuredPostal(List<CNeterContactStructuredPostal> listStructuredPostal) {
        this.listStructuredPostal = listStructuredPostal;
    }
    public List<CNeterContactWebsite> getListWebsite() {
        return listWebsite;
    }
    public void setListWebsite(List<CNeterContactWebsite> listWebsite) {
        this.listWebsite = listWebsite;
    }

    @Override
    public int compareTo(CNeterContact another) {
        // Always replaced below; -1 is only a starting value.
        int iReturn = -1;
        // A missing name sorts first; two contacts that both lack it are equal.
        if(this.structuredName == null)
            iReturn = another.structuredName == null ? 0 : -1;
        else if(another.structuredName == null)
            iReturn = 1;
        else if(this.structuredName.DISPLAY_NAME == null)
            iReturn = another.structuredName.DISPLAY_NAME == null ? 0 : -1;
        else if(another.structuredName.DISPLAY_NAME==null)
            iReturn = 1;
        else
            iReturn = this.structuredName.DISPLAY_NAME.compareTo(another.structuredName.DISPLAY_NAME);
        // String.compareTo compares UTF-16 code units, so case matters: "Zoe" sorts before "adam",
        // since 'Z' (90) is below 'a' (97).
        return iReturn;
    }

}
