/*
 * Stand-in for ADAL's token-request task (the anonymous Runnable AuthenticationContext submits to its executor;
 * obfuscated b.h.a.a.h; Microsoft's ADAL for Android is served by no registry here). Plain stand-in for the sign-in:
 * no sign-in page is shown; the account's email (the request's login hint) is sent as the authorization code to the
 * v2.0 token endpoint under the request's authority (<authority>/oauth2/v2.0/token; an authority given as the
 * .../oauth2/v2.0/authorize URL is cut back first). The JSON answer becomes the AuthenticationResult (b.h.a.a.o_2)
 * handed to the callback's onSuccess; an error answer or a failed request goes to onError.
 */
package b.h.a.a;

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

    private final g.b_2 callback;
    private final m request;

    public h(g authContext, g.b_2 callback, f window, boolean silent, m request) {
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            callback.onSuccess(requestToken());
        } catch (Exception error) {
            callback.onError(error);
        }
    }

    private o_2 requestToken() throws IOException, l, org.json.JSONException {
        String base = request.authority.replaceAll("/+$", "");
        if (base.endsWith(AUTHORIZE_PATH)) {
            base = base.substring(0, base.length() - AUTHORIZE_PATH.length());
        }
        String form = "grant_type=authorization_code"
                + "&code=" + encode(request.user == null ? null : request.user.id)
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
