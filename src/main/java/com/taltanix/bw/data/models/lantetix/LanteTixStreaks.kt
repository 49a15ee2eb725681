/*
 * Wrapper holding one nullable streak object with win and loss lists.
 */
package com.taltanix.bw.data.models.lantetix

data class LanteTixStreaks(val streaks: LanteTixStreak?)
