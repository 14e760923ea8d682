/*
 * A vCard parameter whose name, fixed at construction, is TYPE.
 */
package com.garnerex.happybackup;

class PropertyParameter_TYPE extends CNeterVCardPropertyParameter
{
	PropertyParameter_TYPE(){ super("TYPE"); }
}
