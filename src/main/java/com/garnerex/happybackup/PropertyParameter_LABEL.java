/*
 * A vCard parameter whose name, fixed at construction, is LABEL.
 */
package com.garnerex.happybackup;

class PropertyParameter_LABEL extends CNeterVCardPropertyParameter
{
	PropertyParameter_LABEL(){ super("LABEL"); }
}
