/*
 * A vCard parameter whose name, fixed at construction, is PID.
 */
package com.garnerex.happybackup;

class PropertyParameter_PID extends CNeterVCardPropertyParameter
{
	PropertyParameter_PID(){ super("PID"); }
}
