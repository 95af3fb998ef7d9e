/*
 * Static helpers for logging to java.util.logging under the name of the class that called, plus
 * one shared slot for the last error message and English message builders for validation texts.
 * Each logp finds its caller by walking the current stack past CCMessage's own frames. The
 * throwable overload returns its argument so that it can be logged and thrown in one expression.
 */
package lanleren.common;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logging with the caller's class and method, the last error message, and the message texts.
 */
public class CCMessage {

    /**
     * This is a single static value shared by every caller and thread, and each setErrorMessage
     * overwrites it.
     */
    private static String errorMessage;

    private static StackTraceElement _getCaller() {
        // The first frame belongs to _getCaller itself and the next to logp, so skipping every
        // CCMessage frame lands on the code that called logp, for example CCField.getValue.
        for (StackTraceElement frame : new Throwable().getStackTrace()) {
            if (!frame.getClassName().equals(CCMessage.class.getName())) {
                return frame;
            }
        }
        return null;
    }

    public static void logp(String message) {
        StackTraceElement caller = _getCaller();
        // Informational messages go to the logger named after the calling class, with the class
        // and method recorded as the source.
        Logger.getLogger(caller.getClassName()).logp(Level.INFO, caller.getClassName(), caller.getMethodName(), message);
    }

    /**
     * Logs the throwable and returns it, so callers can write throw CCMessage.logp(...).
     */
    public static <T extends Throwable> T logp(T throwable) {
        StackTraceElement caller = _getCaller();
        // Logged at WARNING with the throwable attached, so its stack trace appears in the log.
        Logger.getLogger(caller.getClassName()).logp(Level.WARNING, caller.getClassName(), caller.getMethodName(), throwable.toString(), throwable);
        return throwable;
    }

    public static String getErrorMessage() {
        return errorMessage;
    }

    public static void setErrorMessage(String errorMessage) {
        CCMessage.errorMessage = errorMessage;
    }

    /**
     * These builders return fixed English texts and do not pass through CCLanguage.turn. For
     * example, IS_EMPTY("Name") gives "Name must not be empty."
     */
    public static String IS_EMPTY(String label) {
        return label + " must not be empty.";
    }

    public static String IS_NOT_EXISTED(String label) {
        return label + " does not exist.";
    }

    public static String IS_NOT_SELECTED(String label) {
        return label + " is not selected.";
    }

    public static String IS_NOT_VALID_DATE(String label) {
        return label + " is not a valid date.";
    }

    public static String IS_NOT_PHONE_NUMBER(String label) {
        return label + " is not a phone number.";
    }

    public static String IS_NOT_EMAIL(String label) {
        return label + " is not an e-mail address.";
    }

    public static String IS_NOT_BARCODE(String label) {
        return label + " is not a barcode.";
    }

    public static String IS_NOT_IP(String label) {
        return label + " is not an IP address.";
    }

    public static String IS_USED(String label) {
        return label + " is already used.";
    }

    /**
     * For example, IS_NOT_MIN_LENGTH("Name", 3) gives "Name must have at least 3 characters."
     */
    public static String IS_NOT_MIN_LENGTH(String label, int minLength) {
        return label + " must have at least " + minLength + " characters.";
    }

    /**
     * The first label is the checked value's and the second is the one it is compared with, as in
     * "Start must be smaller than End."
     */
    public static String IS_NOT_SMALLER_THAN(String label1, String label2) {
        return label1 + " must be smaller than " + label2 + ".";
    }

    public static String IS_NOT_SMALLER_OR_EQUAL_THAN(String label1, String label2) {
        return label1 + " must be smaller than or equal to " + label2 + ".";
    }

    public static String IS_NOT_EQUAL(String label1, String label2) {
        return label1 + " must be equal to " + label2 + ".";
    }

    public static String IS_NOT_GREATER_OR_EQUAL_THAN(String label1, String label2) {
        return label1 + " must be greater than or equal to " + label2 + ".";
    }

    public static String IS_NOT_GREATER_THAN(String label1, String label2) {
        return label1 + " must be greater than " + label2 + ".";
    }
}
