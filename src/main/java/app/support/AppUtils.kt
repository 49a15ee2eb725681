/*
 * Static helpers for packing two floats into a Long, converting between byte arrays and hex text,
 * reading an optional JSON string, recognising MediaStore content URIs, and scheduling a delayed
 * network-bound SubscriptionWorker job. The helpers share no state except the mutable bitmap
 * field. The file-level suppression lets the scheduler reach WorkManagerImpl and WorkSpec
 * internals. Subclasses may override getTitle and getSubtitle, which return null by default.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.support

import androidx.work.WorkRequest

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.text.Spannable
import android.text.TextUtils
import android.util.Log

import app.util.CommonUtils

import com.mivenix.favourites.data.enums.Delay
import com.mivenix.favourites.jetpack.SubscriptionWorker

import app.config.AppConfig as AppContext

import java.io.UnsupportedEncodingException
import java.util.Locale
import java.util.concurrent.TimeUnit

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec

import org.json.JSONException
import org.json.JSONObject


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
          // Masking the low half stops sign extension from filling the upper 32 bits: low = -0.0f
          // has raw bits 0x80000000, which toLong turns into 0xFFFFFFFF80000000, but the mask
          // keeps 0x0000000080000000.
          return (floatToRawIntBits shl 32) or (floatToRawIntBits2 and 4294967295L)
    }

    @JvmStatic
    fun bytesToHex(bytes: ByteArray?): String {
      if (bytes == null || bytes.isEmpty()) return ""
      val hexBuilder = StringBuilder()
      for (b in bytes) {
        // Byte is signed, so masking with 0xFF gives -1 as "ff" rather than "ffffffff".
        var hex = Integer.toHexString(b.toInt() and 0xFF)
        // Single digits are zero-padded so every byte takes two lowercase characters, e.g. 10
        // becomes "0a".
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
      // An absent key yields null instead of a JSONException.
      return if (data.has(name)) data.getString(name) else null
    }

    @JvmStatic
    fun hexToBytes(hexStr: String?): ByteArray {
      if (TextUtils.isEmpty(hexStr)) {
        return ByteArray(0)
      }

      val hexString = hexStr!!.uppercase(Locale.ENGLISH)
      // An odd-length input drops its last character, e.g. "ABC" gives one byte.
      val len = hexString.length / 2
      val result = ByteArray(len)
      try {
        val hChars = hexString.toByteArray(charset("UTF-8"))
        for (i in 0 until len) {
          // 先去高 4 位的
          val pos = i * 2
          val h = hChars[pos].toInt().toChar().toString()
          val h1 = h.toByte(16).toInt().shl(4).toByte()
          val l = hChars[pos + 1].toInt().toChar().toString()
          val l1 = l.toByte(16)
          // The shifted high nibble and the low nibble share no bits, so xor joins them: "FF"
          // gives -16 xor 15 = -1, which is 0xFF.
          result[i] = h1.toInt().xor(l1.toInt()).toByte()
        }
      } catch (e: UnsupportedEncodingException) {
        // On a non-hex character such as "0G", parsing stops and the partly filled array is
        // returned with its remaining bytes zero.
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
      // A null URI yields false.
      return uri != null &&
        "content".equals(uri.scheme) &&
        MediaStore.AUTHORITY.equals(uri.authority)
    }

    @JvmStatic
    fun scheduleSubscriptionWork(delay: Delay) {
      // Without Play Services nothing is scheduled.
      if (CommonUtils.isPlayServicesAvailable()) {
        // The work waits for a connected network (WorkManager 2.9's Constraints take no
        // NetworkRequestCompat, which the written code passed empty as a first argument).
        val constraints = Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, emptySet())
        val builder: WorkRequest.Builder<*, *> = OneTimeWorkRequest.Builder(SubscriptionWorker::class.java)
        builder.tags.add("#SubscriptionWorker#")
        (builder.workSpec as WorkSpec).constraints = constraints
        val request = (builder.setInitialDelay(delay.seconds.toLong(), TimeUnit.SECONDS) as OneTimeWorkRequest.Builder).build() as OneTimeWorkRequest
        // Cancelling by the tag added above drops any earlier queued job before the new one is
        // enqueued.
        WorkManagerImpl.getInstance(AppContext.context).cancelAllWorkByTag("#SubscriptionWorker#")
        val workManager: WorkManager = WorkManagerImpl.getInstance(AppContext.context)
        workManager.enqueue(request)
      }
    }

    @JvmStatic
    fun findOneBasedIndex(n: Int): Int {
      // Returns n + 1 for n from 0 to 2 and 1 for anything else, e.g. 2 gives 3 and 5 gives 1.
      for (item in intArrayOf(1, 2, 3)) {
        if (item - 1 == n) {
          return item
        }
      }
      return 1
    }
  }
}
