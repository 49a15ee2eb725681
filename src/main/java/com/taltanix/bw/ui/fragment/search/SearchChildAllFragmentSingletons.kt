/*
 * Holds two composable lazy-list item bodies, each drawing the ViewUtils indicator with zero
 * vertical padding. Because they are object fields, each is created once and reused on every
 * composition.
 */
package com.taltanix.bw.ui.fragment.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.util.ViewUtils

// Lazy list item content used by SearchChildAllFragment.kt
object SearchChildAllFragmentSingletons {
  /**
   * The LazyItemScope receiver lets this be passed directly as a lazy list item's content. Dp(0f)
   * leaves no vertical padding around the indicator.
   */
  internal val lambda1: @Composable LazyItemScope.() -> Unit = {
    ViewUtils.showIndicator(verticalPadding = androidx.compose.ui.unit.Dp(0f))
  }

  /**
   * Identical body to lambda1, but held in its own field as a separate function instance.
   */
  internal val lambda2: @Composable LazyItemScope.() -> Unit = {
    ViewUtils.showIndicator(verticalPadding = androidx.compose.ui.unit.Dp(0f))
  }
}
