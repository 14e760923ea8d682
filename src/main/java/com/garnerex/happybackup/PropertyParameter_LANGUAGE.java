/*
 * A vCard parameter whose name, fixed at construction, is LANGUAGE.
 */
package com.garnerex.happybackup;

class PropertyParameter_LANGUAGE extends CNeterVCardPropertyParameter
{
	PropertyParameter_LANGUAGE(){ super("LANGUAGE"); }
}
