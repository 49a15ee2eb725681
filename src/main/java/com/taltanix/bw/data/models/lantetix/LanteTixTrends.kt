/*
 * Wrapper around a nullable markets object split into today and tomorrow.
 */
package com.taltanix.bw.data.models.lantetix

data class LanteTixTrends(val markets: LanteTixTrendsMarkets?)
