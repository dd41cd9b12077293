package app.contacts;

import android.util.Log;

/**
 * Log sink of the contact list; TextHelper's outlined helpers write their messages through it.
 */
public final class ContactListViewModel {
    public static void log(String message) {
        Log.d("ContactListViewModel", message);
    }
}
