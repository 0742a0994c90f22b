/*
 * Supplies Retrofit request-body converters that send String parameters of multipart @Part methods
 * as text/plain bodies holding the raw text.
 */
package com.lanvonor.data.converter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Part;

public class PrimitiveStringConverterFactory extends Converter.Factory {
    static final MediaType MEDIA_TYPE = MediaType.parse("text/plain");

    @Override
    public Converter<String, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Returning null for any other type or annotation lets Retrofit ask the next registered
        // factory, so only String @Part parameters are handled here.
        if (String.class.equals(type)) {
            for (Annotation annotation : parameterAnnotations) {
                if (annotation instanceof Part) {
                    // A new converter is made per matching parameter; each call wraps the string
                    // unchanged in a text/plain body.
                    return new Converter<String, RequestBody>() {
                        @Override
                        public RequestBody convert(String value) throws IOException {
                            return RequestBody.create(PrimitiveStringConverterFactory.MEDIA_TYPE, value);
                        }
                    };
                }
            }
        }
        return null;
    }
}
