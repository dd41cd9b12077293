/*
 * Stand-in for ADAL's token-request task (the anonymous Runnable AuthenticationContext submits to its executor;
 * obfuscated b.h.a.a.h; Microsoft's ADAL for Android is served by no registry here). Plain stand-in for the sign-in:
 * when the request names the account (its login hint), no sign-in page is shown and the email is sent as the
 * authorization code; otherwise the sign-in page (<authority>/oauth2/v2.0/authorize, shown by the host's browser) is
 * started for a result on the calling activity, and its code comes back through AuthenticationContext's
 * onActivityResult (b.h.a.a.g.e). The code goes to the v2.0 token endpoint under the request's authority
 * (<authority>/oauth2/v2.0/token; an authority given as the .../oauth2/v2.0/authorize URL is cut back first). The
 * JSON answer becomes the AuthenticationResult (b.h.a.a.o_2) handed to the callback's onSuccess; an error answer, a
 * failed request or a cancelled page goes to onError.
 */
package b.h.a.a;

import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class h implements Runnable {

    private static final String AUTHORIZE_PATH = "/oauth2/v2.0/authorize";
    private static final String TOKEN_PATH = "/oauth2/v2.0/token";

    private final g authContext;
    private final g.b_2 callback;
    private final f window;
    private final m request;

    public h(g authContext, g.b_2 callback, f window, boolean silent, m request) {
        this.authContext = authContext;
        this.callback = callback;
        this.window = window;
        this.request = request;
    }

    @Override
    public void run() {
        String account = request.user == null ? null : request.user.id;
        if (account != null && !account.trim().isEmpty()) {
            exchange(account);
            return;
        }
        try {
            String page = base() + AUTHORIZE_PATH + "?response_type=code"
                    + "&client_id=" + encode(request.clientId)
                    + "&redirect_uri=" + encode(request.redirectUri)
                    + "&scope=" + encode(String.join(" ", request.scopes));
            authContext.pending = this;
            window.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), g.BROWSER_FLOW);
        } catch (IOException error) {
            callback.onError(error);
        }
    }

    /** Sends the authorization code to the token endpoint; the answer goes to the callback. */
    void exchange(String code) {
        try {
            callback.onSuccess(requestToken(code));
        } catch (Exception error) {
            callback.onError(error);
        }
    }

    void cancel() {
        callback.onError(new l(a.AUTH_FAILED_CANCELLED));
    }

    private String base() {
        String base = request.authority.replaceAll("/+$", "");
        if (base.endsWith(AUTHORIZE_PATH)) {
            base = base.substring(0, base.length() - AUTHORIZE_PATH.length());
        }
        return base;
    }

    private o_2 requestToken(String code) throws IOException, l, org.json.JSONException {
        String base = base();
        String form = "grant_type=authorization_code"
                + "&code=" + encode(code)
                + "&client_id=" + encode(request.clientId)
                + "&redirect_uri=" + encode(request.redirectUri)
                + "&scope=" + encode(String.join(" ", request.scopes));
        HttpURLConnection connection = (HttpURLConnection) new URL(base + TOKEN_PATH).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setRequestProperty("Accept", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            String body = read(status < 400 ? connection.getInputStream() : connection.getErrorStream());
            JSONObject answer = body.isEmpty() ? new JSONObject() : new JSONObject(body);
            if (status >= 400 || !answer.has("access_token")) {
                String message = answer.optString("error_description", answer.optString("error", "HTTP " + status));
                throw new l(a.AUTH_FAILED, message);
            }
            return new o_2(answer.getString("access_token"));
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(String value) throws IOException {
        return value == null ? "" : URLEncoder.encode(value, "UTF-8");
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        }
    }
}
