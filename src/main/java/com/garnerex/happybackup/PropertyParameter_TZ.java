/*
 * A vCard parameter whose name, fixed at construction, is TZ.
 */
package com.garnerex.happybackup;

class PropertyParameter_TZ extends CNeterVCardPropertyParameter
{
	PropertyParameter_TZ(){ super("TZ"); }
}
