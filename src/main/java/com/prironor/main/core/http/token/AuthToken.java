/*
 * Empty result type of the refreshToken request in TokenApi.
 */
package com.prironor.main.core.http.token;

public class AuthToken {

}
