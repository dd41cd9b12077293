/*
 * Stand-in for ez-vcard-android's AndroidCustomFieldScribe (the ez-vcard Android add-on, which no
 * registry serves): the scribe for the X-ANDROID-CUSTOM property Android's contacts app writes into
 * its vCards. It reads and writes that property as its raw text value; VCardImporter takes the
 * standard properties only.
 */
package ezvcard.android;

import ezvcard.io.scribe.RawPropertyScribe;

public class AndroidCustomFieldScribe extends RawPropertyScribe {
    public AndroidCustomFieldScribe() {
        super("X-ANDROID-CUSTOM");
    }
}
