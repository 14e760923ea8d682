/*
 * A vCard parameter whose name, fixed at construction, is MEDIATYPE.
 */
package com.garnerex.happybackup;

class PropertyParameter_MEDIATYPE extends CNeterVCardPropertyParameter
{
	PropertyParameter_MEDIATYPE(){ super("MEDIATYPE"); }
}
