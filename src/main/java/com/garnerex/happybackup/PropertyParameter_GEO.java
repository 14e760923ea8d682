/*
 * A vCard parameter whose name, fixed at construction, is GEO.
 */
package com.garnerex.happybackup;

class PropertyParameter_GEO extends CNeterVCardPropertyParameter
{
	PropertyParameter_GEO(){ super("GEO"); }
}
