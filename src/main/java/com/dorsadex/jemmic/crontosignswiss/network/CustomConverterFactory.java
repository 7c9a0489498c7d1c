/*
 * Plugs into Retrofit as a converter factory that claims every response type. It decodes each
 * body's text and parses it with the given Gson into the type Retrofit asks for. Any failure while
 * reading or parsing becomes a CommonException carrying the general notification error, so callers
 * see one error kind instead of IO or JSON exceptions. Retrofit asks factories in the order they
 * were added, so this one answers before any factory added after it.
 */
package com.dorsadex.jemmic.crontosignswiss.network;

import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CommonException;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DualErrorType;

import com.google.gson.reflect.TypeToken;

import kotlin.text.Charsets;

import okio.BufferedSource;

import java.io.StringReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import kotlin.io.CloseableKt;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okhttp3.internal.Util;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class CustomConverterFactory extends Converter.Factory {

    private final Gson gson;

    public CustomConverterFactory(Gson gson) {
        Intrinsics.checkNotNullParameter(gson, "gson");

        this.gson = gson;
    }

    /**
     * Never returns null, so Retrofit uses this converter for every response body type, including
     * types a later factory could also handle.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return new OptionalConverter<>(type, this.gson);
    }

    /**
     * Holds the target type and Gson; convert reads the whole body into one String before parsing
     * it.
     */
    public static final class OptionalConverter<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final Type type;

        public OptionalConverter(Type type, Gson gson) {
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(gson, "gson");
            this.type = type;
            this.gson = gson;
        }

        public final Gson getGson() {
            return this.gson;
        }

        public final Type getType() {
            return this.type;
        }

        @Override
        public T convert(ResponseBody responseBody) {
            Intrinsics.checkNotNullParameter(responseBody, "responseBody");
            try {
                Gson gson = this.gson;
                BufferedSource source = responseBody.source();
                String decodeString;
                try {
                    // UTF-8 is the default; a charset parameter in Content-Type overrides it, e.g.
                    // "application/json; charset=ISO-8859-1" decodes as Latin-1, and a missing or
                    // unknown parameter falls back to UTF-8.
                    Charset charset = Charsets.UTF_8;
                    MediaType contentType = responseBody.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(charset);
                        if (charset == null) {
                            charset = Charsets.UTF_8;
                        }
                    }
                    // readBomAsCharset consumes a byte-order mark at the start of the body, if
                    // there is one, and uses the charset it names over the one chosen above.
                    decodeString = source.readString(Util.readBomAsCharset(source, charset));
                } catch (Throwable th2) {
                    try {
                        throw th2;
                    } catch (Throwable unused) {
                        // Close the source, keeping the original failure
                        CloseableKt.closeFinally(source, th2);
                        throw th2;
                    }
                }
                // Reached only after a successful read; the failure path above closes the source
                // itself before rethrowing.
                source.close();
                // A TypeToken keeps the generic arguments of the declared return type, e.g. a List
                // of a model class, which a raw Class would lose.
                TypeToken typeToken = TypeToken.get(this.type);
                Object fromJson = gson.fromJson(new StringReader(decodeString), (TypeToken<Object>) typeToken);
                return (T) fromJson;
            } catch (Exception e) {
                throw new CommonException(DualErrorType.DUAL_MODE_NOTIFICATION_GENERAL_ERROR);
            }
        }
    }
}
