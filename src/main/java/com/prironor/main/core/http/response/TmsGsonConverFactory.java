/*
 * A Retrofit converter factory that passes both directions straight to a GsonConverterFactory with
 * Gson's default settings. The private constructor leaves create as the only way to get one.
 * Because it handles every type, it decides all body conversion when registered first.
 */
package com.prironor.main.core.http.response;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gson 转换器
 * <p>
 * Reads every answer (BaseResponse and the report responses) from JSON with Gson and writes
 * {@code @Body} parameters as JSON.
 */
public class TmsGsonConverFactory extends Converter.Factory {

    /**
     * GsonConverterFactory.create() builds its own default Gson, so no custom type adapters or
     * naming rules apply.
     */
    private final GsonConverterFactory mGsonConverterFactory = GsonConverterFactory.create();

    public static TmsGsonConverFactory create() {
        return new TmsGsonConverFactory();
    }

    private TmsGsonConverFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // There is no check on the type here, and Retrofit uses the first factory that returns a
        // converter, so any factories after this one are never asked.
        return mGsonConverterFactory.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Request bodies are written as JSON by the same delegate, so they follow the same default
        // Gson rules as the responses.
        return mGsonConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
