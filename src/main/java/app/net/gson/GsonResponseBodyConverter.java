/*
 * Turns an HTTP response body into a Java value by reading it through Gson's JsonReader with the
 * adapter chosen by the factory. After one value is read, the reader must be at the end of the
 * document, otherwise the conversion fails. The response body is closed in every case, whether
 * reading succeeds or throws.
 */
package app.net.gson;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.Charset;

import kotlin.text.Charsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

import retrofit2.Converter;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override public T convert(ResponseBody value) throws IOException {
        Gson gson = this.gson;
            // Cache a BOM-aware reader using the declared charset, UTF-8 by default
            // A missing content type, or one without a charset, falls back to UTF-8.
        Reader reader = value.charStream();
        // The reader is built by the shared Gson instance, so its parsing settings apply to the
        // body.
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            T result = adapter.read(jsonReader);
            // Rejects trailing content: for a body such as {"a":1} {"b":2}, the adapter reads the
            // first object and the remaining one triggers this error.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // Closing in finally releases the body's underlying resources even when parsing or the
            // trailing-content check throws.
            value.close();
        }
    }
}
