package com.baidu.mapapi.search.core;

/**
 * Stand-in for a Baidu search result: its error code.
 */
public class SearchResult {

    public ERRORNO error = ERRORNO.NO_ERROR;

    /** Result codes. */
    public enum ERRORNO {
        NO_ERROR, AMBIGUOUS_ROURE_ADDR, RESULT_NOT_FOUND
    }
}
