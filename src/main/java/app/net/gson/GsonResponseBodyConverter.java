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

/**
 * Reads one JSON value from a response body and always closes the body afterwards.
 */
public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override public T convert(ResponseBody value) throws IOException {
        Gson gson = this.gson;
        Reader reader = value.reader;
        if (reader == null) {
            // Cache a BOM-aware reader using the declared charset, UTF-8 by default
            BufferedSource source = value.source();
            MediaType contentType = value.contentType();
            Charset charset;
            // A missing content type, or one without a charset, falls back to UTF-8.
            if (contentType == null || (charset = contentType.charset(Charsets.UTF_8)) == null) {
                charset = Charsets.UTF_8;
            }
            reader = new ResponseBody.BomAwareReader(source, charset);
            value.reader = reader;
        }
        JsonReader jsonReader = new JsonReader(reader);
        // Leniency follows the supplied Gson, so the rules for malformed JSON match the rest of
        // the app.
        jsonReader.lenient = gson.lenient;
        try {
            T result = adapter.read(jsonReader);
            // Rejects trailing content after the first value. For example, "{}{}" throws even
            // though the first object parsed.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // Runs on success and on any exception, so the body is never left open.
            value.close();
        }
    }
}
