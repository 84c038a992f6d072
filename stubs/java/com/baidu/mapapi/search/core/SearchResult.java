/*
 * Stand-in for the Baidu map SDK's search answer (com.baidu.mapapi.search.core.SearchResult): its
 * error code.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
