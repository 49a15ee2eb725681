/*
 * Acts as a callback whose meaning depends on which interface method runs. Each method casts
 * payload to the type it needs, so a mismatched payload fails with ClassCastException, and kind
 * picks the accept branch. The file callback parses a binary rule file into named float tensors,
 * renames keys via q3.b.m, builds a q3.b model and hands it to every payload entry. accept either
 * collects trigger event names or updates install and test-device flags; the other methods forward
 * values or commit IME content.
 */
package app.rules

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import helpers.StringUtils
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import org.json.JSONObject

class RuleFileLoader(val kind: Int, val payload: Any) : E9.b, s6.a_2, A9.f_2, p3.k_2 {
    override fun a(file: File) {
        val slaves = payload as ArrayList<q3.f_2>
        val m = q3.b.m
        val map = readRuleFile(file)
        // A failed parse, a failed remap or a q3.b constructor exception leaves model null, so no
        // entry is processed.
        val remapped = if (map != null) remapKeys(map) else null
        val model = if (remapped != null) {
            try {
                q3.b(remapped)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        if (model != null) {
            for (f in slaves) {
                // The name is f.a, an underscore, f.d and "_rule", inside q3.j.b().
                val s = StringUtils.concat(StringBuilder().append(f.a).append('_'), f.d, "_rule")
                val e = q3.e_2(f, model)
                val file1 = File(q3.j.b(), s)
                val outputUri = f.c
                // The p3.l_2 task runs only when c is set and the file is not on disk yet;
                // otherwise e.a receives the path directly.
                if (outputUri != null && !file1.exists()) {
                    p3.l_2(outputUri, file1, e).execute()
                } else {
                    e.a(file1)
                }
            }
        }
    }

    // Layout: 4-byte little-endian header length, a JSON header mapping each name to its shape,
    // then the float data of every entry in sorted name order.
    private fun readRuleFile(file: File): HashMap<String, q3.a_2>? {
        // When E3.a_2.b reports true for q3.j, nothing is read.
        if (E3.a_2.b(q3.j::class.java)) return null
        try {
            val inputStream = FileInputStream(file)
            val available: Int
            val bytes: ByteArray
            inputStream.use {
                available = inputStream.available()
                val dataInputStream = DataInputStream(inputStream)
                bytes = ByteArray(available)
                dataInputStream.readFully(bytes)
                dataInputStream.close()
            }
            // Under 4 bytes there is no length prefix, so null is returned.
            if (available >= 4) {
                val headerBuffer = ByteBuffer.wrap(bytes, 0, 4)
                headerBuffer.order(ByteOrder.LITTLE_ENDIAN)
                val headerLength = headerBuffer.getInt()
                // Example: a header length of 20 puts the data at byte 24; a file shorter than 24
                // bytes returns null.
                var offset = 4 + headerLength
                if (available < offset) return null
                val header = JSONObject(String(bytes, 4, headerLength, Charsets.UTF_8))
                val keys = header.names()
                val length = keys.length()
                val names = Array(length) { index -> keys.getString(index) }
                // Data is laid out in ascending name order, so the names must be sorted before
                // reading.
                if (length > 1) {
                    Arrays.sort(names)
                }
                val weights = HashMap<String, q3.a_2>()
                var index = 0
                while (index < length) {
                    val name = names[index]
                    index++
                    if (name == null) continue
                    val shapeArray = header.getJSONArray(name)
                    val rank = shapeArray.length()
                    val shape = IntArray(rank)
                    // count is the product of the dimensions, 1 for an empty shape; shape [2, 3]
                    // gives 6 floats, or 24 bytes, moving offset 24 to 48.
                    var count = 1
                    for (dim in 0 until rank) {
                        shape[dim] = shapeArray.getInt(dim)
                        count *= shape[dim]
                    }
                    val size = count * 4
                    val end = offset + size
                    // One entry running past the end discards the whole map.
                    if (end > available) {
                        return null
                    }
                    val dataBuffer = ByteBuffer.wrap(bytes, offset, size)
                    dataBuffer.order(ByteOrder.LITTLE_ENDIAN)
                    val tensor = q3.a_2(shape)
                    dataBuffer.asFloatBuffer().get(tensor.c, 0, count)
                    weights.put(name, tensor)
                    offset = end
                }
                return weights
            }
        } catch (e: Exception) {
            // Exceptions return null silently; other Throwables are first reported through
            // E3.a_2.a with q3.j.
            return null
        } catch (e: Throwable) {
            E3.a_2.a(e, q3.j::class.java)
            return null
        }
        return null
    }

    private fun remapKeys(map: HashMap<String, q3.a_2>): HashMap<String, q3.a_2>? {
        // mapping is null when E3.a_2.b reports true for q3.b or reading q3.b.m throws.
        val mapping: Map<String, String>? = if (E3.a_2.b(q3.b::class.java)) null else {
            try {
                q3.b.m
            } catch (e: Throwable) {
                E3.a_2.a(e, q3.b::class.java)
                null
            }
        }
        val hashMap = HashMap<String, q3.a_2>()
        for ((k, v) in map) {
            // Mapped keys are renamed and the others kept; a key mapped to null makes the result
            // null, and colliding names keep the last one iterated.
            val key = if (mapping!!.containsKey(k)) {
                mapping[k] ?: return null
            } else {
                k
            }
            hashMap[key] = v
        }
        return hashMap
    }

    override fun accept(o: Any?) {
        val response = o as l7.o_2
        when (kind) {
            0 -> {
                val e = payload as b
                val analyticEvents = HashSet<String>()
                for (item in response.A()) {
                    for (trigger in (item as k7.e_2).D() as Iterable<d6.n_2>) {
                        if (!TextUtils.isEmpty(trigger.x().y())) {
                            analyticEvents.add(trigger.x().y())
                        }
                    }
                }
                // Over 50 names only logs a warning; the set passes on unchanged.
                if (analyticEvents.size > 50) {
                    G3.b.y("Too many contextual triggers defined - limiting to 50")
                }
                G3.b.x("Updating contextual triggers for the following analytics events: $analyticEvents")
                e.c.c(analyticEvents)
            }
            else -> {
                val helper = payload as X_2
                // Once b is set, later responses are ignored.
                if (!helper.b) {
                    // While c holds, each response adds one to d; starting from 0, the fifth
                    // response reaches 5, clears c and writes "fresh_install" as false.
                    if (helper.c) {
                        helper.d++
                        if (helper.d >= 5) {
                            helper.c = false
                            helper.a.a("fresh_install", false)
                        }
                    }
                    val iterator = response.A().iterator()
                    while (true) {
                        if (!iterator.hasNext()) {
                            break
                        } else if ((iterator.next() as k7.e_2).A()) {
                            helper.b = true
                            helper.a.a("test_device", true)
                            G3.b.y("Setting this device as a test device")
                            break
                        }
                    }
                }
            }
        }
    }

    override fun b(k: K9.k_2) {
        val e = payload as g7.b
        (e.e as F_2).a = RuleFileLoader(4, k)
    }

    fun sendBytes(bytes: ByteArray) {
        // Wraps the bytes with Q3.d_2.DEFAULT and passes them with B3.f_2(23) to n.
        val event = Q3.a_2(bytes, Q3.d_2.DEFAULT, null)
        (payload as D0.m_2).n(event, B3.f_2(23))
    }

    fun commitContent(inputContentInfo: e3.b, flags: Int, bundle: Bundle?): Boolean {
        val sdkInt = Build.VERSION.SDK_INT
        var bundle2 = bundle
        // On API 25+ with flag bit 1 set, permission is requested first, and a failure returns
        // false with nothing committed.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                (inputContentInfo.e as q1.g_2).m()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val parcelable = (inputContentInfo.e as q1.g_2).e() as Parcelable
            // The caller's bundle is copied rather than modified.
            if (bundle2 == null) {
                bundle2 = Bundle()
            } else {
                bundle2 = Bundle(bundle2)
            }
            bundle2?.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val info = inputContentInfo.e as q1.g_2
        val clipItem = ClipData.Item(info.j())
        val clipData = ClipData(info.b(), clipItem)
        // API 31+ uses g7.b; older versions fill an l1.d_2 with the clip and 2.
        val builder: l1.c_2? = if (sdkInt >= 31) {
            g7.b(clipData, 2)
        } else {
            l1.d_2().apply {
                e = clipData
                f = 2
            }
        }
        builder?.j(info.n())
        builder?.f(bundle2)
        val content = builder?.e()
        val inputConnection = payload as androidx.appcompat.widget.x_2
        // Returns true when l1.X_2.j returns null.
        return l1.X_2.j(inputConnection, content) == null
    }

    /**
     * Stores the provider's current value into the payload's a.
     */
    override fun e(provider: s6.b) {
        (payload as J_2).a = provider.get()
    }
}
