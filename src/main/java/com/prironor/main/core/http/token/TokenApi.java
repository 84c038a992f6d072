/*
 * Retrofit interface issuing a GET to the relative path refreshToken.
 */
package com.prironor.main.core.http.token;

import retrofit2.http.GET;

public interface TokenApi {

    @GET("refreshToken")
    AuthToken refreshToken();
}
