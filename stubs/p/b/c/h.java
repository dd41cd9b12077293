/*
 * Stand-in for the obfuscated name the original build gave androidx.appcompat.app.AlertDialog, with its Builder (a)
 * whose parameters (field a) the app fills directly. The builder is the real AlertDialog.Builder; the message set in
 * the parameters is applied when the dialog is shown.
 */
package p.b.c;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class h {

    public static class a extends AlertDialog.Builder {

        /** AlertController.AlertParams: only the message (f) is set by the app. */
        public static class Params {
            public CharSequence f;
        }

        public final Params a = new Params();

        public a(Context context) {
            super(context);
        }

        /** setPositiveButton */
        public a c(CharSequence text, DialogInterface.OnClickListener listener) {
            setPositiveButton(text, listener);
            return this;
        }

        /** setNegativeButton */
        public a b(CharSequence text, DialogInterface.OnClickListener listener) {
            setNegativeButton(text, listener);
            return this;
        }

        /** show */
        public AlertDialog d() {
            setMessage(a.f);
            return show();
        }
    }
}
