/*
 * One postal address of a contact: formatted text, street, PO box, neighborhood, city, region,
 * postcode, country, type and label.
 */
package com.garnerex.happybackup;

public class CNeterContactStructuredPostal {
    public String FORMATTED_ADDRESS;
    public String CITY;
    public String NEIGHBORHOOD;
    public String COUNTRY;
    public String POSTCODE;
    public int TYPE;
    public String LABEL;
    public String POBOX;
    public String STREET;
    public String REGION;
}
