package app.support

import D0.A_2
import D0.C_2

import H0.F_2
import H0.s_2

import O0.m_2

import Sa.d_2

import V1.x_2

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.text.Spannable
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Log

import app.util.CommonUtils

import com.mivenix.favourites.data.enums.Delay
import com.mivenix.favourites.jetpack.SubscriptionWorker

import core.AppContext

import colorspace.H_2

import java.io.UnsupportedEncodingException
import java.util.Locale
import java.util.concurrent.TimeUnit

import l2.B_2
import l2.J_2
import l2.z_2

import app.ui.util.q

import m2.p_2

import org.json.JSONException
import org.json.JSONObject

import app.util3.n_2

import app.remoteconfig.ImageBinder

import v0.g0_2
import v0.h0_2

import w0.O_2
import w0.r_2

abstract class AppUtils {

  open fun getTitle(): String? {
    return null
  }

  open fun getSubtitle(): String? {
    return null
  }

  companion object {
    @JvmField
    var bitmap: Bitmap? = null

    @JvmStatic
    fun packFloats(high: Float, low: Float): Long {
          val floatToRawIntBits = java.lang.Float.floatToRawIntBits(high).toLong()
          val floatToRawIntBits2 = java.lang.Float.floatToRawIntBits(low).toLong()
          // The mask stops the sign bits of low from overwriting the high half, so 1.0f and -1.0f
          // pack to 0x3F800000BF800000.
          return (floatToRawIntBits shl 32) or (floatToRawIntBits2 and 4294967295L)
    }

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
    fun bytesToHex(bytes: ByteArray?): String {
      if (bytes == null || bytes.isEmpty()) return ""
      val hexBuilder = StringBuilder()
      for (b in bytes) {
        // Masking with 0xFF maps negative bytes into 0..255, so -1 yields "ff" rather than
        // "ffffffff".
        var hex = Integer.toHexString(b.toInt() and 0xFF)
        // Single digits get a leading zero to keep two characters per byte, so 10 gives "0a".
        if (hex.length == 1) hexBuilder.append('0')
        hexBuilder.append(hex)
      }
      return hexBuilder.toString()
    }

    @JvmStatic
    fun equalInts(a: Int, b: Int): Boolean {
      return a == b
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun getJsonString(name: String, data: JSONObject): String? {
      return if (data.has(name)) data.getString(name) else null
    }

    @JvmStatic
    fun hexToBytes(hexStr: String?): ByteArray {
      if (TextUtils.isEmpty(hexStr)) {
        return ByteArray(0)
      }

      // Locale.ENGLISH keeps the case mapping independent of the device locale.
      val hexString = hexStr!!.uppercase(Locale.ENGLISH)
      // With an odd length, the last character is dropped.
      val len = hexString.length / 2
      val result = ByteArray(len)
      // An invalid digit is only logged, so bytes already parsed are kept and the rest stay zero.
      try {
        val hChars = hexString.toByteArray(charset("UTF-8"))
        for (i in 0 until len) {
          // 先去高 4 位的
          val pos = i * 2
          val h = hChars[pos].toInt().toChar().toString()
          val h1 = h.toByte(16).toInt().shl(4).toByte()
          val l = hChars[pos + 1].toInt().toChar().toString()
          val l1 = l.toByte(16)
          // The two nibbles share no bits, so xor acts as or: "A5" gives 0xA0 xor 0x05 = 0xA5,
          // stored as -91.
          result[i] = h1.toInt().xor(l1.toInt()).toByte()
        }
      } catch (e: UnsupportedEncodingException) {
        Log.e("HexUtil", "hex string 2 byte UnsupportedEncodingException or NumberFormatException : ${e.message}")
      } catch (e: NumberFormatException) {
        Log.e("HexUtil", "hex string 2 byte UnsupportedEncodingException or NumberFormatException : ${e.message}")
      } catch (e: Exception) {
        Log.e("HexUtil", "byte array 2 hex string exception : ${e.message}")
      }
      return result
    }

    @JvmStatic
    fun isMediaContentUri(uri: Uri?): Boolean {
      // A null uri, a non-content scheme or another authority all give false.
      return uri != null &&
        "content".equals(uri.scheme) &&
        MediaStore.AUTHORITY.equals(uri.authority)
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
    fun scheduleSubscriptionWork(delay: Delay) {
      // Without Play Services, no work is scheduled.
      if (CommonUtils.isPlayServicesAvailable()) {
        val networkRequest = v2.e_2(null)
        // The work waits for a connected network.
        val constraints = l2.e_2(networkRequest, z_2.CONNECTED, false, false, false, false, -1L, -1L, emptySet())
        val builder: x_2 = l2.A_2(SubscriptionWorker::class.java)
        (builder.c as MutableSet<String>).add("#SubscriptionWorker#")
        (builder.b as u2.m_2).j_2 = constraints
        val request = (builder.n(delay.seconds, TimeUnit.SECONDS) as l2.A_2).b() as B_2
        p_2.B(AppContext.context).z("#SubscriptionWorker#")
        val workManager: J_2 = p_2.B(AppContext.context)
        workManager.k(request)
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

    @JvmStatic
    fun findOneBasedIndex(n: Int): Int {
      for (item in intArrayOf(1, 2, 3)) {
        if (item - 1 == n) {
          return item
        }
      }
      return 1
    }
  }
}
