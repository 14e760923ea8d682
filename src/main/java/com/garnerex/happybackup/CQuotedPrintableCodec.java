package com.garnerex.happybackup;

import org.apache.commons.codec.net.QuotedPrintableCodec;

/**
 * Quoted-printable, as vCard 2.1 values use it: decode(s), decode(s, charset) and
 * encode(s, charset) are commons-codec's.
 */
class CQuotedPrintableCodec extends QuotedPrintableCodec {
}
