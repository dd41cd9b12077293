package app.core;

/**
 * Keeps the last status code; TextHelper.failWithStatus records it before failing.
 */
public interface StatusHolder {
    void setStatus(int status);
}
