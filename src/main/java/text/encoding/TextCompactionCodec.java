/*
 * Static encoders that append bytes, digit strings and text to a caller's StringBuilder as chars.
 * Bytes and digits are converted to base 900. Text passes through four sub-modes with values 0 to
 * 29, packed two per char. The static initializer builds alphabetAIndex and alphabetBIndex from
 * the two alphabets. encodeTextCompaction returns its final sub-mode, which a later call can take
 * as startmode.
 */
package text.encoding;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Compaction encoders for byte, numeric and text data.
 */
public abstract class TextCompactionCodec {
    public static final byte[] alphabetA =
          {
          };
    public static final byte[] alphabetB =
          {
          };
    /**
     * Maps a character code from 0 to 127 to its position in alphabetA, or -1 when absent. Text
     * indexed through it must be ASCII, since a larger code throws ArrayIndexOutOfBoundsException.
     */
    public static final byte[] alphabetAIndex = new byte[128];
    public static final byte[] alphabetBIndex = new byte[128];
    public static final Charset LATIN_1_CHARSET = StandardCharsets.ISO_8859_1;

    /**
     * A general purpose encoder for compact (binary shift) bytes.
     */
    public static void encodeByteCompaction(
          int n,
          int startmode,
          StringBuilder outBuf,
          byte[] inBuf) {
        long t;
        char[] c = new char[5];
        if ((n == 1) && (startmode == 0)) {
            outBuf.append('\u0391');
        } else if ((n % 6) == 0) {
            outBuf.append('\u039c');
        } else {
            outBuf.append('\u0385');
        }
        int i = 0;
        // Each group of six bytes forms a 48-bit number. It fits in five base-900 digits because
        // 900^5 is about 5.9e14 and 2^48 about 2.8e14; the digits are appended most significant
        // first.
        for (; n - i >= 6; i += 6) {
            t = 0;
            for (int j = 0; j < 6; j++) {
                t <<= 8;
                t += inBuf[i+j] & 0x000000ff;
            }
            for (int j = 0; j < 5; j++) {
                c[j] = (char) (t % 900);
                t /= 900;
            }
            for (int j = 4; j >= 0; j--) {
                outBuf.append(c[j]);
            }
        }
        // Fewer than six leftover bytes are appended one char per byte, with values 0 to 255; n =
        // 7 yields five chars for the group plus one for the last byte.
        for (; i < n; i++) {
            outBuf.append((char) (inBuf[i] & 0x000000ff));
        }
    }

    /**
     * A general purpose encoder for numeric data.
     */
    public static void encodeNumericCompaction(
          int start,
          int length,
          String text,
          StringBuilder outBuf) {
        int idx = 0;
        StringBuilder tmp = new StringBuilder(length / 3 + 1);
        BigInteger num900 = BigInteger.valueOf(900);
        BigInteger num0 = BigInteger.valueOf(0);
        while (idx < length) {
            tmp.setLength(0);
            // Digits are taken in chunks of at most 44, so 90 digits give chunks of 44, 44 and 2.
            int subLen = Math.min(44, length - idx);
            // A leading 1 keeps leading zeros that BigInteger would drop. For example, "007"
            // becomes 1007 = 1 * 900 + 107 and is emitted as 1, 107. Non-digit text makes the
            // BigInteger constructor throw NumberFormatException.
            String part = '1' + text.substring(start+idx, start+idx+subLen);
            BigInteger bigint = new BigInteger(part);
            do {
                tmp.append((char)bigint.mod(num900).intValue());
                bigint = bigint.divide(num900);
            } while (!bigint.equals(num0));
            for (int i = tmp.length()-1; i >= 0; i--) {
                outBuf.append(tmp.charAt(i));
            }
            idx += subLen;
        }
    }

    /**
     * A general purpose encoder for "text mode" data.
     */
    public static int encodeTextCompaction(
          String text,
          int start,
          int length,
          StringBuilder outBuf,
          int startmode)  {
        final int SIZE = 5;
        StringBuilder buf = new StringBuilder(length);
        // Sub-mode 0 codes upper letters, 1 lower letters, 2 the alphabetA set, and any other
        // value the alphabetB set.
        int mode = startmode;

        int i = 0;
        // The body runs before the length check, so one character is read even when length is 0.
        while (true) {
            int t = text.charAt(start+i);
            byte[] alphaIdx;
            switch (mode) {
                case 0:
                    if (isTextUpper((char)t)) {
                        if (t == ' ') {
                            buf.append((char) 26); //space
                        } else {
                            buf.append((char)(t - 65));
                        }
                    } else {
                        if (isTextLower((char)t)) {
                            buf.append((char) 27); //ll
                            mode = 1;
                            // A latch uses continue without advancing i, so the same character is
                            // coded again in the new mode.
                            continue;
                        }
                        alphaIdx = alphabetAIndex;
                        if (alphaIdx[t] != -1) {
                            buf.append((char) 28); //ml
                            mode = 2;
                            continue;
                        } else {
                            buf.append((char) 29); //ps
                            buf.append((char)alphabetBIndex[t]);
                        }
                    }
                    break;
                case 1:
                    if (isTextLower((char)t)) {
                        if (t == ' ') {
                            buf.append((char) 26); //space
                        } else {
                            buf.append((char)(t - 97));
                        }
                    } else if (isTextUpper((char)t)) {
                        buf.append((char) 27); //as
                        buf.append((char)(t - 65));
                    } else {
                        alphaIdx = alphabetAIndex;
                        if (alphaIdx[t] != -1) {
                            buf.append((char) 28); //ml
                            mode = 2;
                            continue;
                        } else {
                            buf.append((char) 29); //ps
                            buf.append((char)alphabetBIndex[t]);
                        }
                    }
                    break;
                case 2:
                    alphaIdx = alphabetAIndex;
                    if (alphaIdx[t] != -1) {
                        buf.append((char) alphaIdx[t]);
                    } else {
                        if (isTextUpper((char)t)) {
                            buf.append((char) 28); //ul
                            mode = 0;
                            continue;
                        }
                        if (isTextLower((char)t)) {
                            buf.append((char) 27); //ll
                            mode = 1;
                            continue;
                        }
                        // Looks one character ahead. When the next character is inside the checked
                        // bound and also in alphabetBIndex, code 25 latches to mode 3 so the run
                        // shares one switch; otherwise code 29 shifts for this character only.
                        if ((start + i + 1) < length) {
                            if (alphabetBIndex[text.charAt(start+i+1)] != -1) {
                                buf.append((char) 25); //pl
                                mode = 3;
                                continue;
                            }
                        }
                        buf.append((char) 29); //ps
                        buf.append((char)alphabetBIndex[t]);
                    }
                    break;
                default:
                    if (alphabetBIndex[t] == -1) {
                        buf.append((char) 29); //al
                        mode = 0;
                        continue;
                    }
                    buf.append((char)alphabetBIndex[t]);
                    break;
            }
            i++;
            if (i >= length) {
                break;
            }
        }
        // Pack pairs of sub-mode values into single code words
        int bufLen = buf.length();
        // Packs pairs as first * 30 + second, so values 1, 2 become 32; the largest, 29 * 30 + 29
        // = 899, stays below 900 and fits in a char.
        char t = '\0';
        for (i = 0;i < bufLen;i++) {
            if ((i % 2) != 0) {
                t *= 30;
                t += buf.charAt(i);
                outBuf.append(t);
            } else {
                t = buf.charAt(i);
            }
        }
        // An odd count is padded with 29 (SIZE + 24), so values 1, 2, 3 give 32 and then 3 * 30 +
        // 29 = 119.
        if ((bufLen % 2) != 0) {
            t *= 30;
            t += (SIZE + 24); //ps
            outBuf.append(t);
        }
        return mode;
    }

    /**
     * Returns true for a space or a lowercase ASCII letter.
     */
    public static boolean isTextLower(char c) {
        return (c == ' ') || ((c >= 'a') && (c <= 'z'));
    }

    /**
     * Returns true for a space or an uppercase ASCII letter.
     */
    public static boolean isTextUpper(char c) {
        return (c == ' ') || ((c >= 'A') && (c <= 'Z'));
    }

    static {
        // Filling with -1 first makes every code without an entry read as absent. Entries of 0 or
        // below are skipped, and a later duplicate overwrites an earlier position.
        Arrays.fill(alphabetAIndex, (byte)-1);
        for (int i = 0; i < alphabetA.length; i++) {
            byte b = alphabetA[i];
            if (b > 0) {
                alphabetAIndex[b] = (byte)i;
            }
        }
        Arrays.fill(alphabetBIndex, (byte)-1);
        for (int i = 0; i < alphabetB.length; i++) {
            byte b = alphabetB[i];
            if (b > 0) {
                alphabetBIndex[b] = (byte)i;
            }
        }
    }
}
