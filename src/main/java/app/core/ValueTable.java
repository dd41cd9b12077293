package app.core;

/**
 * A table of values read by index; TextHelper.appendComputedValue appends one entry.
 */
public interface ValueTable {
    Object valueAt(int index);
}
