/*
 * Static helpers for a MIB client: they validate class names, tree paths and version strings,
 * format handles as hex, turn a raw typed value into text, and unwrap an agent's reply into a
 * handle. Path checking splits a path on slashes and passes each segment to the same name check
 * used for class names, but with uppercase Cyrillic allowed and a per-node length limit.
 * checkVersion and getVersion share the separator set tested by inSpec. getVersion does no checks
 * of its own and throws on input that checkVersion refuses, such as "1..2". The only shared state
 * is constant tables and limits.
 */
package com.bralatec.mib.net;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.interfaces.RetCode;
import com.bralatec.mib.interfaces.Type;
import com.bralatec.mib.net.requests.AgentCommand;
import com.bralatec.mib.net.responses.AgentResponse;
import com.bralatec.mib.net.responses.CommandResponse;
import com.bralatec.mib.net.responses.HandleResponse;
import com.bralatec.mib.net.responses.TimeOutResponse;

import java.nio.charset.Charset;

/**
 * Common MIB utilities.
 *
 */
public class MibUtils {
    /** Default MIB charset */
    public static final Charset DEFAULT_CHARSET = Charset.forName("Cp1251");
    public static final Charset UTF16_CHARSET = Charset.forName("UTF-16");
    public static final int MIB_NAME_MAX_LEN = 128;                            /// MIB name length
    public static final int MIB_PATH_LEN = 255;                                /// MIB path length
    /**
     * Equals 253, two less than the path length.
     */
    public static final int MIB_TREE_NAME_LEN = MIB_PATH_LEN - 2;              /// Mib class tree names length

    private static final String EMPTY = "";
    /** Valid special characters to use in names */
    private static final char[] VALID_SPEC_CHARS = {
            ' ', '_', '-', '@', '$', '^', '(', ')', '{', '}',
            '[', ']', ',', '.', '`', '~', '!', '<', '>', '&',
    };
    /** Valid name separators */
    private static final char[] VALID_SEP_CHARS = {'_', '-', ',', '='};

    /** Checks MIB class name */
    public static boolean mibValidClassName(String name) {
        // Class names allow lowercase Cyrillic, Latin letters, digits and the special characters,
        // up to 128 chars, and refuse uppercase Cyrillic.
        return mibValidName(name, false, MIB_NAME_MAX_LEN);
    }

    /** Checks MIB name; uppercase Russian letters are allowed only with withRu */
    private static boolean mibValidName(String name, boolean withRu, int maxLen) {
        if (name == null || EMPTY.equals(name) || name.length() > maxLen) {
            return false;
        }

        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // A character in any letter or digit range skips the special-character search;
            // uppercase Cyrillic counts only when withRu is set.
            if ((c >= 'а' && c <= 'я') ||
                    (c >= 'А' && c <= 'Я' && withRu) ||
                    (c >= 'a' && c <= 'z') ||
                    (c >= 'A' && c <= 'Z') ||
                    (c >= '0' && c <= '9')) {
                continue;
            }

            // nc stays true when c is not in VALID_SPEC_CHARS, and then the whole name is refused.
            boolean nc = true;
            for (char vc : VALID_SPEC_CHARS) {
                if (c == vc) {
                    nc = false;
                    break;
                }
            }
            if (nc) {
                return false;
            }
        }
        return true;
    }

    /** Check mib subtree path */
    public static boolean mibValidPath(String path, int maxPath, int maxTreeNode) {
        String tPath;
        if (path == null || EMPTY.equals(path) || path.length() > maxPath) {
            return false;
        }

        // A path with no slash passes on its length alone; its characters are not checked against
        // the name rules.
        if (path.indexOf('/') < 0) {
            return true;
        }

        // Once a slash is present, the path must start with one.
        if (path.charAt(0) != '/') {
            return false;
        }

        // Drops the leading slash and every trailing one, so "/a/b//" becomes "a/b". A bare "/"
        // becomes an empty string, which skips both checks below and passes.
        tPath = removeLastSlash(path.substring(1, path.length()));
        int pos;
        while ((pos = tPath.indexOf('/')) >= 0) {
            // Each segment before a slash must be a valid node name. An empty segment, as in
            // "/a//b", fails because mibValidName refuses empty names.
            if (!mibValidName(tPath.substring(0, pos), true, maxTreeNode)) {
                return false;
            }
            tPath = tPath.substring(pos + 1);
        }

        if (tPath != null && tPath.length() > 0) {
            // The segment after the last slash gets the same check.
            return mibValidName(tPath, true, maxTreeNode);
        }
        return true;
    }

    public static String removeLastSlash(String path) {
        if (path == null || EMPTY.equals(path)) {
            return path;
        } else {
            // Strips all trailing slashes, so "///" ends as an empty string; null and empty input
            // come back unchanged.
            while (!path.isEmpty() && path.charAt(path.length() - 1) == '/') {
                path = path.substring(0, path.length() - 1);
            }
            return path;
        }
    }

    public static String toHexString(long handler, int digits) {
        // Splits the handle into 8 bytes, most significant first, which gives a 16-digit hex
        // string.
        final byte[] bs = new byte[8];
        bs[7] = (byte) (handler);
        bs[6] = (byte) (handler >> 8);
        bs[5] = (byte) (handler >> 16);
        bs[4] = (byte) (handler >> 24);
        bs[3] = (byte) (handler >> 32);
        bs[2] = (byte) (handler >> 40);
        bs[1] = (byte) (handler >> 48);
        bs[0] = (byte) (handler >> 56);

        final StringBuilder hsb = new StringBuilder();
        for (byte b : bs) {
            String hex = Integer.toHexString(0xFF & b);
            if (hex.length() == 1) {
                hsb.append('0');
            }
            hsb.append(hex);
        }
        String hex = hsb.toString();
        // Pads on the left or keeps only the last digits: handle 0x1234 with digits 6 gives
        // "001234", and with digits 2 gives "34".
        while (hex.length() < digits) {
            hex = '0' + hex;
        }
        if (hex.length() > digits) {
            hex = hex.substring(hex.length() - digits);
        }

        return hex;
    }


    /**
     * Sends the command and returns the handle from the reply, turning each kind of failure into a
     * MibException.
     */
    public static long getHandle(NetCommandSender ncs, AgentCommand ac) throws MibException {
        AgentResponse ar = ncs.sendRequest(ac);
        if (ar instanceof TimeOutResponse) {
            throw new MibException(RetCode.MIB_TIMEOUT);
        }
        if (!(ar instanceof CommandResponse)) {
            throw new MibException(RetCode.MIB_UNKNOWN);
        }
        // The agent's return code is checked before the HandleResponse type, so a failed command
        // reports its own code instead of MIB_UNKNOWN.
        if (((CommandResponse) ar).getRetCode() != RetCode.MIB_OK) {
            throw new MibException(((CommandResponse) ar).getRetCode());
        }
        if (!(ar instanceof HandleResponse)) {
            throw new MibException(RetCode.MIB_UNKNOWN);
        }
        return ((HandleResponse) ar).getHandle();
    }

    /** Print value */
    public static String printValue(byte[] value, int mibType) {
        String result = "";

        switch (mibType) {
            case 0:
                // Type 0 uses getString without a charset, unlike the string types below.
                result = NetInputStream.getString(value);
                break;

            // Strings and passwords are decoded with DEFAULT_CHARSET rather than the reader's default.
            case Type.MIB_STRING:
            case Type.MIB_PASSWD:
                result = NetInputStream.getString(value, DEFAULT_CHARSET);
                break;

            // Byte, word and dword are read as unsigned values, so a dword needs a long to hold
            // values above Integer.MAX_VALUE.
            case Type.MIB_BYTE:
                result = Integer.toString(NetInputStream.getU8(value), 10);
                break;
            case Type.MIB_WORD:
                result = Integer.toString(NetInputStream.getU16(value), 10);
                break;
            case Type.MIB_DWORD:
                result = Long.toString(NetInputStream.getU32(value), 10);
                break;
            case Type.MIB_DWORD64:
            case Type.MIB_INT64:
                result = Long.toString(NetInputStream.getLong(value), 10);
                break;
            case Type.MIB_SHORTINT:
                result = Integer.toString(NetInputStream.getByte(value), 10);
                break;
            case Type.MIB_INT:
                result = Integer.toString(NetInputStream.getShort(value), 10);
                break;
            case Type.MIB_LONGINT:
                result = Long.toString(NetInputStream.getInt(value), 10);
                break;
            case Type.MIB_FLOAT:
                result = Float.toString(NetInputStream.getFloat(value));
                break;
            case Type.MIB_DOUBLE:
                result = Double.toString(NetInputStream.getDouble(value));
                break;
            case Type.MIB_BOOLEAN:
                // Booleans print capitalised as "True" or "False".
                result = NetInputStream.getBool(value) ? "True" : "False";
                break;
            case Type.MIB_TIME:
                result = NetInputStream.getTime(value);
                break;
            case Type.MIB_DATE:
                result = NetInputStream.getDate(value);
                break;
            case Type.MIB_DATETIME:
                result = NetInputStream.getDateTime(value);
                break;

            default:
                // Unknown types print each byte as a two-digit lowercase hex escape, so bytes {10,
                // -1} give "\x0a\xff".
                for (byte b : value) {
                    String s = Integer.toString(b & 0xFF, 16);
                    if (s.length() == 1) {
                        s = "0" + s;
                    }

                    result = result + "\\x" + s;
                }
        }
        return result;
    }

    /**
     * True only for underscore, hyphen, comma and equals sign; the dot is not among them.
     */
    public static boolean inSpec(final char c) {
        for (char vc : VALID_SEP_CHARS) {
            if (c == vc) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts digits joined by dots. Scanning stops at the first inSpec separator, so the text
     * after it is only checked for ending in a digit, and "1.2.3-4" passes.
     */
    public static void checkVersion(final String version) throws MibException {
        if (version == null || "".equals(version)) {
            throw new MibException(RetCode.MIB_INVALID_ARG);
        }
        int seps = 0;
        for (int i = 0; i < version.length(); i++) {
            final char c = version.charAt(i);
            final boolean inSpec = inSpec(c);
            if (c == '.' || inSpec) {
                // A dot must follow a digit, so ".1" and "1..2" are refused.
                if (c == '.' && (i == 0 || version.charAt(i - 1) == '.')) {
                    throw new MibException(RetCode.MIB_INVALID_ARG);
                }
                seps++;
                if (inSpec) {
                    break;
                }
            } else if (!(c >= '0' && c <= '9')) {
                throw new MibException(RetCode.MIB_INVALID_ARG);
            }
        }
        // The last character must be a digit even when the scan stopped early, so "1.2-beta"
        // fails.
        final char c = version.charAt(version.length() - 1);
        if (!(c >= '0' && c <= '9')) {
            throw new MibException(RetCode.MIB_INVALID_ARG);
        }
        if (seps > 3) {
            throw new MibException(RetCode.MIB_INVALID_ARG);
        }
    }

    /**
     * Fills up to four numbers and leaves 0 in slots not reached. Any inSpec separator or other
     * non-digit ends parsing, so "1.2-7" gives {1, 2, 0, 0}.
     */
    public static int[] getVersion(final String version) {
        int[] result = new int[] { 0, 0, 0, 0 };
        int lastPos = 0;
        int current = 0;
        boolean breaked = false;
        for (int i=0; i < version.length(); i++) {
            final char c = version.charAt(i);
            // lastPos != i skips a separator right after a dot, where the segment would be empty:
            // "1.-5" gives {1, 0, 0, 0}.
            if (c == '.' || (inSpec(c) && lastPos != i)) {
                result[current] = Integer.parseInt(version.substring(lastPos, i));
                current++;
                lastPos = i + 1;
            }

            if (c != '.' && !(c >= '0' && c <= '9')) {
                if (lastPos < i) {
                    // A number ended by a non-separator non-digit, as "2" in "1.2a", is still
                    // stored.
                    result[current] = Integer.parseInt(version.substring(lastPos, i));
                }
                breaked = true;
                break;
            }
        }
        if (!breaked && lastPos < version.length()) {
            result[current] = Integer.parseInt(version.substring(lastPos));
        }

        return result;
    }

    public static void checkMibPath(final String mibPath, final int maxPathLen) throws MibException {
        // Only null, empty and length are checked; the path's characters are not checked here.
        if (mibPath == null || mibPath.isEmpty() || mibPath.length() > maxPathLen) {
            throw new MibException(RetCode.MIB_INCORRECT_PATH);
        }
    }
}
