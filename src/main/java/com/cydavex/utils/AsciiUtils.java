/*
 * Two hex formatters. One spells out a string's bytes in hex, and the other writes an int in
 * uppercase hex by recursion.
 */
package com.cydavex.utils;

public class AsciiUtils {

    static public String parseAscii(String s) {
        StringBuilder st = new StringBuilder();
        // Uses the platform default charset. Integer.toHexString neither pads nor uppercases, so
        // "A\n" gives "41a".
        byte[] cc = s.getBytes();
        for (byte c : cc) {
            st.append(Integer.toHexString(c));
        }
        return st.toString();
    }

    static public String toHex(int input) {
        StringBuilder st = new StringBuilder();
        int qotient = input / 16;
        if (qotient == 0) {
            st.append(toHexUtil(input));
        } else {
            // Recurses on the quotient for the higher digits, then appends the low digit. For
            // example, 26 gives toHex(1) = "1" plus "A", so "1A", and 255 gives "FF".
            st.append(toHex(qotient)).append(toHexUtil(input % 16));
        }
        return st.toString();
    }

    static private String toHexUtil(int i) {
        String st = "";
        switch (i) {
            case 10:
                st += "A";
                break;
            case 11:
                st += "B";
                break;
            case 12:
                st += "C";
                break;
            case 13:
                st += "D";
                break;
            case 14:
                st += "E";
                break;
            case 15:
                st += "F";
                break;
            default:
                // Values 0 to 9 are appended as decimal digits, and a negative value is written as
                // "0".
                st += (i < 0 ? 0 : i);
                break;
        }
        return st;
    }
}
