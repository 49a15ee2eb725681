/*
 * Wrapper holding a single nullable bets value, which callers must null-check.
 */
package com.taltanix.bw.data.models.lantetix

data class LanteTixValueBets(val bets: LanteTixBets?)
