package app.core;

/**
 * Thrown after a failing status has been recorded on a StatusHolder.
 */
public class StatusException extends Exception {
}
