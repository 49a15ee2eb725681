/*
 * Pairs one match with its streak detail; both may be null.
 */
package com.taltanix.bw.data.models.lantetix

import com.taltanix.bw.data.models.api.main.Match

data class LanteTixStreakMatchDay(val match: Match?, val streak: LanteTixStreakStreakDetail?)
