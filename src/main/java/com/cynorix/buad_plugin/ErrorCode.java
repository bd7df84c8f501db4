/*
 * Maps SDK error codes to short text: -2 and 20001 get fixed messages, and any other code becomes
 * its decimal string, e.g. 40004 gives "40004".
 */
package com.cynorix.buad_plugin;

public class ErrorCode {

    public static String getErrorReason(int errorCode) {
        String ret = "";
        switch (errorCode) {
            case -2:
                ret += "net work error";
                break;
            case 20001:
                ret += "no fill";
                break;
            default:
                ret += errorCode;
        }
        return ret;
    }
}
