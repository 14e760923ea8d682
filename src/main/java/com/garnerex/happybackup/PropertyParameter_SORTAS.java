/*
 * A vCard parameter whose name, fixed at construction, is SORTAS.
 */
package com.garnerex.happybackup;

class PropertyParameter_SORTAS extends CNeterVCardPropertyParameter
{
	PropertyParameter_SORTAS(){ super("SORTAS"); }
}
