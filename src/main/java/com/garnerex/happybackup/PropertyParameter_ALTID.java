/*
 * A vCard parameter whose name, fixed at construction, is ALTID.
 */
package com.garnerex.happybackup;

class PropertyParameter_ALTID extends CNeterVCardPropertyParameter
{
	PropertyParameter_ALTID(){ super("ALTID"); }
}
