package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for a Baidu biking route search result (never searched for here).
 */
public class BikingRouteResult extends SearchResult {
}
