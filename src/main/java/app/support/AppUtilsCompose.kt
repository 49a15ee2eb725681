// Left out of the build (see build/excluded-sources.txt): functions moved here unchanged from
// AppUtils.kt's companion. awaitNode reads okio AsyncTimeout's private queue (head, next,
// timeoutAt, condition); mergeSpanStyles calls SpanStyle's internal fastMerge; observeSnapshot
// uses Compose UI node internals (ownerScope, requireOwner, the owner's snapshot observer);
// applyForegroundColor/applyTextUnit call Compose value-class functions under their mangled names;
// getStringResource and the three text styles are decompiled composable bodies on ComposerImpl.
// None of these has a caller in the app.
package app.support

import D0.A_2
import D0.C_2

import H0.F_2
import H0.s_2

import O0.m_2

import Sa.d_2

import android.content.Context
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan

import colorspace.H_2

import java.util.concurrent.TimeUnit

import app.ui.util.q

import app.util3.n_2

import app.remoteconfig.ImageBinder

import v0.g0_2
import v0.h0_2

import w0.O_2
import w0.r_2

object AppUtilsCompose {
    // Detaches and returns the first node whose time is up, returns null after waiting,
    // or returns the head once the queue has stayed empty for the idle period.
    @JvmStatic
    @Throws(InterruptedException::class)
    fun awaitNode(): d_2? {
      val h = d_2.l!!.f
      if (h == null) {
        val start = System.nanoTime()
        d_2.i.await(d_2.j, TimeUnit.MILLISECONDS)
        // The wait can end early, so the head is returned only if the queue is still empty and at
        // least d_2.k nanoseconds have passed.
        return if (d_2.l!!.f == null && System.nanoTime() - start >= d_2.k) {
          d_2.l
        } else null
      }
      val start = System.nanoTime()
      // h.g is a System.nanoTime deadline, and a positive gap means the first node is not due yet.
      val waitNanos = h.g - start
      if (waitNanos > 0L) {
        d_2.i.await(waitNanos, TimeUnit.NANOSECONDS)
        return null
      }
      // The due node is unlinked from the head and its own link is cleared before it is handed
      // out.
      d_2.l!!.f = h.f
      h.f = null
      return h
    }

    @JvmStatic
    fun mergeSpanStyles(style: A_2?, other: A_2?): A_2? {
      // If either side is null the other is returned unchanged, and two nulls give null.
      if (style == null) return other
      if (other == null) return style
      val base = other.a
      return C_2.a(
        style, base.b(), base.c(), base.a(), other.b, other.c, other.d, other.e, other.f, other.g,
        other.h, other.i, other.j_2, other.k_3, other.l, other.m, other.n, other.o
      )

    }

    @JvmStatic
    fun observeSnapshot(node: W.k_2, command: () -> Unit) {
      var observer: h0_2? = node.j_2
      if (observer == null) {
        observer = h0_2(node as g0_2)
        node.j_2 = observer
      }
      (q.z(node) as r_2).snapshotObserver.a(observer, v0.c_2.i, command)
    }

    @JvmStatic
    fun applyForegroundColor(spannableString: Spannable, color: Long, start: Int, end: Int) {
      // A color of 16 adds no span.
      if (color != 16L) {
        spannableString.setSpan(
          ForegroundColorSpan(H_2.C(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
      }
    }

    @JvmStatic
    fun applyTextUnit(
      spannableString: Spannable, fontSize: Long, density: O0.b, start: Int, end: Int
    ) {
      val value = fontSize
      val textUnitValue = O0.l_2.b(value)
      // Only these two unit types add a span: the first becomes an absolute size scaled by
      // density, the second a relative size.
      if (m_2.a(textUnitValue, 0x100000000L)) {
        spannableString.setSpan(
          AbsoluteSizeSpan(
            la.c_2.a(density.L(fontSize)),
            false
          ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
      } else if (m_2.a(textUnitValue, 0x200000000L)) {
        spannableString.setSpan(
          RelativeSizeSpan(
            O0.l_2.c(value)
          ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
      }
    }

    @JvmStatic
    fun getStringResource(composer: K.l_2, id: Int): String {
      val configuration = O_2.a
      val composerImpl = composer as K.p_2
      composerImpl.k(configuration)
      return (composerImpl.k(O_2.b_3) as Context).resources.getString(id)
    }

    /**
     * The three text styles differ only in their color resource and, for the caption, H0.A_2.i.
     */
    @JvmStatic
    fun titleTextStyle(composer: K.l_2): D0.H_2 {
      val composerImpl = composer as K.p_2
      composerImpl.P(1665465353)
      val fontFamily = s_2(arrayOf<F_2>(ImageBinder.font()).asList())
      val color = n_2.i(composerImpl, 2131100684)
      val fontSize = u3.b.q(u3.b.h(composerImpl, 2131165306), 4294967296L)
      val style = D0.H_2(color, fontSize, H0.A_2.h, fontFamily, 16711640)
      composerImpl.p(false)
      return style
    }

    @JvmStatic
    fun bodyTextStyle(composer: K.l_2): D0.H_2 {
      val composerImpl = composer as K.p_2
      composerImpl.P(-1203966427)
      val fontFamily = s_2(arrayOf<F_2>(ImageBinder.font()).asList())
      val color = n_2.i(composerImpl, 2131100671)
      val fontSize = u3.b.q(u3.b.h(composerImpl, 2131165306), 4294967296L)
      val style = D0.H_2(color, fontSize, H0.A_2.h, fontFamily, 16711640)
      composerImpl.p(false)
      return style
    }

    @JvmStatic
    fun captionTextStyle(composer: K.l_2): D0.H_2 {
      val composerImpl = composer as K.p_2
      composerImpl.P(2013596281)
      val fontFamily = s_2(arrayOf<F_2>(ImageBinder.font()).asList())
      val color = n_2.i(composerImpl, 2131100672)
      val fontSize = u3.b.q(u3.b.h(composerImpl, 2131165306), 4294967296L)
      val style = D0.H_2(color, fontSize, H0.A_2.i, fontFamily, 16711640)
      composerImpl.p(false)
      return style
    }
}
