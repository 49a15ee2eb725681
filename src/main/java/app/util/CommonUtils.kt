/*
 * Collects unrelated helpers the app shares: Compose building blocks, Material text-field end-icon
 * tinting and click setup, WorkManager cancellation that walks dependent work, AES-CBC string
 * encryption, name shortening, per-sport preference keys, certificate pin strings and a raw
 * duration encoder. encryptCbc and decryptCbc must agree on one layout that interleaves the hex IV
 * with the hex cipher text, and both hand the cipher work to encryptBytes and decryptBytes.
 * shortenName runs names through normalizeSurname first, and isSportFlagSet builds its key with
 * sportKey. The object holds four mutable JvmField fields that other code reads and writes
 * directly as static fields.
 */
@file:OptIn(ExperimentalStdlibApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import app.config.AppConfig
import app.logging.Logger
import app.notification.AppPreferences
import androidx.annotation.AttrRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavControllerViewModel
import app.theme.TextStyles
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.work.impl.WorkDatabase
import androidx.work.WorkInfo
import androidx.work.impl.Processor
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.DependencyDao
import androidx.work.impl.model.WorkSpecDao
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.resources.MaterialAttributes
import com.google.android.material.textfield.TextInputLayout
import com.mivenix.favourites.data.enums.Sport
import java.io.UnsupportedEncodingException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import okio.ByteString.Companion.toByteString

/**
 * A single shared instance; its JvmField properties compile to static fields, so Java callers use
 * them without getters.
 */
object CommonUtils {

    /**
     * Starts at 0 and is never read or written by this object.
     */
    @JvmField
    var lastUpdateTime = 0L

    /** While set, shareText and openUrl start no activity. */
    @JvmField
    var launchBlocked = false

    /**
     * Starts at 0; no method here touches it.
     */
    @JvmField
    var lastSyncTime = 0L

    /**
     * Three states: null until something stores a value, then true or false.
     */
    @JvmField
    var cachedFlag: Boolean? = null

    // The body of Material 3's HorizontalDivider: a full-width line of the given thickness (dp)
    // and packed colour value.
    @Composable
    fun PaddedLayout(modifier: Modifier = Modifier, thickness: Float, color: Long) {
        // The Long is reused bit for bit as Compose's packed colour, not read as 0xAARRGGBB, so
        // opaque sRGB red must arrive as 0xFFFF0000 shifted left by 32 bits.
        HorizontalDivider(modifier, thickness.dp, Color(color.toULong()))
    }

    // The body of LazyColumn: every argument left out takes LazyColumn's default.
    @Composable
    fun contentScaffold(
        modifier: Modifier = Modifier,
        state: LazyListState = rememberLazyListState(),
        contentPadding: PaddingValues = PaddingValues(0.dp),
        verticalArrangement: Arrangement.Vertical = Arrangement.Top,
        horizontalAlignment: Alignment.Horizontal = Alignment.Start,
        flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
        userScrollEnabled: Boolean = true,
        content: LazyListScope.() -> Unit
    ) {
        // The fourth argument is reverseLayout = false, so items are laid out from the top down.
        LazyColumn(
            modifier, state, contentPadding, false, verticalArrangement, horizontalAlignment,
            flingBehavior, userScrollEnabled, content
        )
    }

    /**
     * Null shows as an empty line; the text is centred across the full width in the body text
     * style.
     */
    @Composable
    fun labelText(text: String?) {
        val labelText = text ?: ""
        val style: TextStyle = TextStyles.bodyTextStyle()
        Text(labelText, Modifier.fillMaxWidth(), textAlign = TextAlign.Center, style = style)
    }

    /**
     * Lays out, left to right, the caller's text, a fixed bold word and a 24dp icon, and the whole
     * padded pill responds to onClick.
     */
    @Composable
    fun brandHeader(
        text: String?,
        onClick: () -> Unit
    ) {
        // An Int passed to RoundedCornerShape is a percentage, so the corners round at 8% of the
        // box's smaller side.
        Box(
            Modifier.background(colorResource(2131100655), RoundedCornerShape(8))
        ) {
            // The same 50dp goes on the left and right; top and bottom take one dimension
            // resource.
            val horizontalPadding = 50.dp
            // clickable comes before padding, so the tap target and its ripple cover the padding
            // as well as the content.
            Row(
                Modifier.clickable(onClick = onClick).padding(
                    horizontalPadding,
                    dimensionResource(2131166141),
                    horizontalPadding,
                    dimensionResource(2131166141)
                ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Null becomes an empty first text, and the fixed word still follows after its 6dp
                // gap.
                val title = text ?: ""
                val endPadding = 6.dp
                Text(
                    title, Modifier.padding(end = endPadding),
                    color = colorResource(2131100686), fontSize = 15.sp
                )
                Text(
                    "examplebrand", Modifier.padding(end = endPadding),
                    color = colorResource(2131100686), fontSize = 15.sp, fontWeight = FontWeight.Bold
                )
                // A null content description leaves the icon out of accessibility announcements.
                Image(painterResource(2131231055), null, Modifier.size(24.dp))
            }
        }
    }

    /**
     * Tints the end icon on a mutated copy so the tint stays off other users of the same drawable
     * state. A stateful list is reduced to one colour chosen for the layout's and the icon's
     * combined states, while a non-stateful or null list is applied as is. The tint mode changes
     * only when one is given, and the drawable is put back only when mutate returned a new
     * instance.
     */
    fun TextInputLayout.applyEndIconTint(
        iconView: CheckableImageButton,
        colorStateList: ColorStateList?,
        porterDuffMode: PorterDuff.Mode?
    ) {
        var icon: Drawable? = iconView.drawable
        if (icon != null) {
            icon = icon.mutate()
            if (colorStateList != null && colorStateList.isStateful) {
                // The arrays are joined, so a list entry matches if its states appear on either
                // view; for example, a focused layout with a pressed icon can match a
                // focused-and-pressed entry.
                val mergedState = this.drawableState + iconView.drawableState
                DrawableCompat.setTintList(
                    icon,
                    ColorStateList.valueOf(
                        colorStateList.getColorForState(
                            mergedState,
                            colorStateList.defaultColor
                        )
                    )
                )
            } else {
                DrawableCompat.setTintList(icon, colorStateList)
            }

            // A null mode leaves the drawable's current tint mode unchanged.
            porterDuffMode?.let { DrawableCompat.setTintMode(icon, it) }
        }

        // Skips the reassignment when mutate returned the same object, since the view already
        // shows it.
        if (iconView.drawable !== icon)
            iconView.setImageDrawable(icon)

    }

    /**
     * Dependents are only marked cancelled in the database; the processor and the schedulers are
     * told about workSpecId alone, and only after the database walk has finished.
     */
    fun cancelWork(workManagerImpl: WorkManagerImpl, workSpecId: String) {
        val workDatabase: WorkDatabase = workManagerImpl.workDatabase
        val workSpecDao: WorkSpecDao = workDatabase.workSpecDao()
        val dependencyDao: DependencyDao = workDatabase.dependencyDao()
        // Walks dependents breadth first from workSpecId. Each id is cancelled in the database
        // unless its state is SUCCEEDED or FAILED, and its dependents from
        // dependencyDao.getDependentWorkIds are queued whether or not it was updated.
        val idsToProcess = mutableListOf(workSpecId)
        while (idsToProcess.isNotEmpty()) {
            // Taking from the front keeps the walk breadth first; an id reached along two paths is
            // handled twice, and setCancelledState simply runs again.
            val id = idsToProcess.removeAt(0)
            val state = workSpecDao.getState(id)
            // A null state, which the DAO returns for an unknown id, also passes this test, as
            // does an already cancelled row.
            if (state != WorkInfo.State.SUCCEEDED && state != WorkInfo.State.FAILED) {
                // One transaction that marks the row cancelled.
                workSpecDao.setCancelledState(id)
            }
            idsToProcess.addAll(dependencyDao.getDependentWorkIds(id))
        }
        val processor: Processor = workManagerImpl.processor
        // The processor marks the id cancelled and interrupts its running worker, if any, with
        // stop reason 1 (cancelled by the app).
        processor.stopAndCancelWork(workSpecId, 1)
        val schedulersList = workManagerImpl.schedulers
        // Every scheduler the manager holds is asked to drop its pending entry for the id.
        for (scheduler in schedulersList) {
            scheduler.cancel(workSpecId)
        }
    }

    /**
     * Codes 0–3, 5 and 6 map to fixed types; 4, negatives and anything above 6 fall to CENTER, and
     * MATRIX is never returned.
     */
    fun toScaleType(mode: Int): ImageView.ScaleType {
        return when (mode) {
            0 -> ImageView.ScaleType.FIT_XY
            1 -> ImageView.ScaleType.FIT_START
            2 -> ImageView.ScaleType.FIT_CENTER
            3 -> ImageView.ScaleType.FIT_END
            5 -> ImageView.ScaleType.CENTER_CROP
            6 -> ImageView.ScaleType.CENTER_INSIDE
            else -> ImageView.ScaleType.CENTER
        }
    }

    // The content interleaves segments of the hex-encoded IV with the hex-encoded cipher text.
    fun decryptCbc(content: String?, key: String?): String {
        // Stays "" on every failure path; each failure is logged under the "CBC" tag instead of
        // thrown.
        var decryptCbcWord = ""
        if (TextUtils.isEmpty(content)) {
            Log.e("CBC", "decrypt 1 content is null")
        } else if (TextUtils.isEmpty(key)) {
            Log.e("CBC", "decrypt 1 key is null")
        } else {
            // The key arrives as hex, so 32 hex characters give the 16-byte minimum; odd-length or
            // non-hex key text throws out of this method because this call sits outside any try.
            val keyByte = key!!.hexToByteArray()
            if (keyByte.size < 16) {
                Log.e("CBC", "decrypt 1 key error: 1 key length less than 16 bytes.")
            } else if (TextUtils.isEmpty(content)) {
                Log.e("CBC", "decrypt 2 content is null")
            } else if (keyByte.size < 16) {
                Log.e("CBC", "decrypt 2 key error: 2 key length less than 16 bytes.")
            } else {
                // Reassembles the 32 hex characters of the IV (6 + 10 + 16) from positions 6–12,
                // 16–26 and 32–48; content shorter than 48 characters throws inside the try, and
                // the result becomes "".
                val ivWord = if (!TextUtils.isEmpty(content)) {
                    try {
                        (content!!.substring(6, 12)
                                + content.substring(16, 26)
                                + content.substring(32, 48))
                    } catch (ex: Exception) {
                        Log.e("CBC", "getIv exception : " + ex.message)
                        ""
                    }
                } else {
                    ""
                }
                // The cipher hex is the rest: positions 0–6, 12–16, 26–32 and everything from 48
                // on. For a 16-byte cipher text, 32 hex characters plus the 32 IV characters make
                // a 64-character input.
                val encryptWord = if (!TextUtils.isEmpty(content)) {
                    try {
                        (content!!.substring(0, 6)
                                + content.substring(12, 16)
                                + content.substring(26, 32)
                                + content.substring(48))
                    } catch (ex: Exception) {
                        Log.e("CBC", "get encryptword exception : " + ex.message)
                        ""
                    }
                } else {
                    ""
                }
                if (TextUtils.isEmpty(ivWord)) {
                    Log.e("CBC", "decrypt 2 iv is null")
                } else if (TextUtils.isEmpty(encryptWord)) {
                    Log.e("CBC", "decrypt 2 encrypt content is null")
                } else {
                    // Bad hex in the IV becomes an empty array, which then fails the 16-byte check
                    // below.
                    val ivByte = try {
                        ivWord.hexToByteArray()
                    } catch (ex: IllegalArgumentException) {
                        Log.e("CBC", "get iv exception : " + ex.message)
                        ByteArray(0)
                    }
                    if (TextUtils.isEmpty(encryptWord)) {
                        Log.e("CBC", "decrypt 4 content is null")
                    } else if (keyByte.size < 16) {
                        Log.e("CBC", "decrypt 4 key error: 4 key length less than 16 bytes.")
                    } else if (ivByte.size < 16) {
                        Log.e("CBC", "decrypt 4 iv error: 4 iv length less than 16 bytes.")
                    } else {
                        try {
                            // Cipher failures inside decryptBytes return an empty array, which
                            // becomes "" here; bad hex throws IllegalArgumentException, which the
                            // second catch takes.
                            val encryptByte = encryptWord.hexToByteArray()
                            val originalByte = decryptBytes(encryptByte, keyByte, ivByte)
                            // Malformed UTF-8 bytes are replaced with U+FFFD by the String
                            // constructor rather than raising an error.
                            decryptCbcWord = String(originalByte, charset("UTF-8"))
                        } catch (unsupportedEncodingException: UnsupportedEncodingException) {
                            Log.e(
                                "CBC", " cbc decrypt data error" + unsupportedEncodingException.message
                            )
                        } catch (ex: IllegalArgumentException) {
                            Log.e("CBC", " cbc decrypt data error" + ex.message)
                        }
                    }
                }
            }
        }
        return decryptCbcWord
    }


    /**
     * Returns the plain bytes, or an empty array when the input checks fail or any listed cipher
     * exception is caught.
     */
    fun decryptBytes(content: ByteArray, key: ByteArray, iv: ByteArray): ByteArray {
        var decryptByteRet = ByteArray(0)
        if (content.isEmpty()) {
            Log.e("CBC", "decrypt 6 content length is 0")
        } else if (key.size < 16) {
            Log.e("CBC", "decrypt 6 key error: 6 key length less than 16 bytes.")
        } else if (iv.size < 16) {
            Log.e("CBC", "decrypt 6 iv error: 6 iv length less than 16 bytes.")
        } else {
            // SecretKeySpec takes any length, but AES accepts only 16, 24 or 32 bytes; a 20-byte
            // key passes the check above and fails in init with InvalidKeyException.
            val contentKey = SecretKeySpec(key, "AES")
            try {
                // PKCS5Padding with AES pads to 16-byte blocks, so content whose length is not a
                // multiple of 16 ends in IllegalBlockSizeException.
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(Cipher.DECRYPT_MODE, contentKey, IvParameterSpec(iv))
                // A wrong key most often shows up as BadPaddingException, but by chance it can
                // yield valid padding and return wrong bytes.
                decryptByteRet = cipher.doFinal(content)
            } catch (e: NoSuchAlgorithmException) {
                Log.e("CBC", "NoSuchAlgorithmException: " + e.message)
            } catch (e: NoSuchPaddingException) {
                Log.e("CBC", "NoSuchPaddingException: " + e.message)
            } catch (e: InvalidKeyException) {
                Log.e("CBC", "InvalidKeyException: " + e.message)
            } catch (e: InvalidAlgorithmParameterException) {
                Log.e("CBC", "InvalidAlgorithmParameterException: " + e.message)
            } catch (e: IllegalBlockSizeException) {
                Log.e("CBC", "IllegalBlockSizeException: " + e.message)
            } catch (e: BadPaddingException) {
                Log.e("CBC", "BadPaddingException: " + e.message)
                Log.e("CBC", "key is not right")
            } catch (e: NullPointerException) {
                Log.e("CBC", "NullPointerException: " + e.message)
            }
        }
        return decryptByteRet
    }

    // Encrypts with a fresh 16-byte IV and mixes the hex IV into the hex cipher text
    // in the layout that decryptCbc reads back.
    fun encryptCbc(content: String?, key: String?): String {
        // Returns "" whenever a check or the cipher fails, so callers cannot tell which step went
        // wrong.
        var encryptCbcWord = ""
        if (TextUtils.isEmpty(content)) {
            Log.e("CBC", "encrypt 1 content is null")
        } else if (TextUtils.isEmpty(key)) {
            Log.e("CBC", "encrypt 1 key is null")
        } else {
            val keyByte = key!!.hexToByteArray()
            if (keyByte.size < 16) {
                Log.e("CBC", "encrypt 1 key error: 1 key length less than 16 bytes.")
            } else if (TextUtils.isEmpty(content)) {
                Log.e("CBC", "encrypt 2 content is null")
            } else if (keyByte.size < 16) {
                Log.e("CBC", "encrypt 2 key error: 2 key length less than 16 bytes.")
            } else {
                // A new random IV on each call means the same text and key give different output
                // every time.
                val ivByte = ByteArray(16).also { SecureRandom().nextBytes(it) }
                val encryptByte: ByteArray?
                if (TextUtils.isEmpty(content)) {
                    Log.e("CBC", "encrypt 5 content is null")
                    encryptByte = ByteArray(0)
                } else if (keyByte.size < 16) {
                    Log.e("CBC", "encrypt 5 key error: 5 key length less than 16 bytes.")
                    encryptByte = ByteArray(0)
                } else if (ivByte.size < 16) {
                    Log.e("CBC", "encrypt 5 iv error: 5 iv length less than 16 bytes.")
                    encryptByte = ByteArray(0)
                } else {
                    encryptByte = try {
                        // The text is encoded as UTF-8, so decryptCbc's UTF-8 decode returns the
                        // same string.
                        val originalByte = content!!.toByteArray(charset("UTF-8"))
                        encryptBytes(originalByte, keyByte, ivByte)
                    } catch (unsupportedEncodingException: UnsupportedEncodingException) {
                        Log.e(
                            "CBC",
                            " cbc encrypt data error" + unsupportedEncodingException.message
                        )
                        ByteArray(0)
                    }
                }
                if (encryptByte != null && encryptByte.isNotEmpty()) {
                    // toHexString writes two lower-case characters per byte, so the IV is always
                    // 32 characters.
                    val ivWord = ivByte.toHexString()
                    val encryptWord = encryptByte.toHexString()
                    if (!TextUtils.isEmpty(ivWord) && !TextUtils.isEmpty(encryptWord)) {
                        try {
                            // For "hello", 5 bytes pad to one 16-byte block, giving 32 cipher hex
                            // characters; the result is cipher 0–6, IV 0–6, cipher 6–10, IV 6–16,
                            // cipher 10–16, IV 16–32, cipher 16–32: 64 characters. The cipher hex
                            // always has at least 32 characters, so these substrings stay in
                            // range.
                            encryptCbcWord = (encryptWord.substring(0, 6)
                                    + ivWord.substring(0, 6)
                                    + encryptWord.substring(6, 10)
                                    + ivWord.substring(6, 16)
                                    + encryptWord.substring(10, 16)
                                    + ivWord.substring(16)
                                    + encryptWord.substring(16))
                        } catch (ex: Exception) {
                            Log.e("CBC", "mix exception: " + ex.message)
                        }
                    }
                }
            }
        }
        return encryptCbcWord
    }


    /**
     * Output length rounds up to the next whole 16-byte block, always adding at least one byte of
     * padding: 5 bytes give 16, and 16 bytes give 32.
     */
    fun encryptBytes(content: ByteArray?, key: ByteArray, iv: ByteArray): ByteArray {
        var encryptByteRet = ByteArray(0)
        if (content == null) {
            Log.e("CBC", "encrypt 6 content is null")
        } else if (content.isEmpty()) {
            Log.e("CBC", "encrypt 6 content length is 0")
        } else if (key.size < 16) {
            Log.e("CBC", "encrypt 6 key error: 6 key length less than 16 bytes.")
        } else if (iv.size < 16) {
            Log.e("CBC", "encrypt 6 iv error: 6 iv length less than 16 bytes.")
        } else {
            val contentKey = SecretKeySpec(key, "AES")
            try {
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(Cipher.ENCRYPT_MODE, contentKey, IvParameterSpec(iv))
                encryptByteRet = cipher.doFinal(content)
            } catch (e: NoSuchAlgorithmException) {
                Log.e("CBC", "NoSuchAlgorithmException: " + e.message)
            } catch (e: NoSuchPaddingException) {
                Log.e("CBC", "NoSuchPaddingException: " + e.message)
            } catch (e: InvalidKeyException) {
                Log.e("CBC", "InvalidKeyException: " + e.message)
            } catch (e: InvalidAlgorithmParameterException) {
                Log.e("CBC", "InvalidAlgorithmParameterException: " + e.message)
            } catch (e: IllegalBlockSizeException) {
                Log.e("CBC", "IllegalBlockSizeException: " + e.message)
            } catch (e: BadPaddingException) {
                Log.e("CBC", "BadPaddingException: " + e.message)
            } catch (e: NullPointerException) {
                Log.e("CBC", "NullPointerException: " + e.message)
            }
        }
        return encryptByteRet
    }

    /**
     * Uses the same key format that ViewModelProvider's default get builds, so repeated calls on
     * one store return the instance already held there; NewInstanceFactory creates it with its
     * no-argument constructor on first use.
     */
    fun obtainViewModel(viewModelStore: ViewModelStore): NavControllerViewModel {
        val factory = ViewModelProvider(
            viewModelStore,
            ViewModelProvider.NewInstanceFactory(),
            CreationExtras.Empty
        )
        val modelClass = NavControllerViewModel::class
        val canonicalName = modelClass.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return factory.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName", modelClass.java) as NavControllerViewModel
    }

    /**
     * The sport's id, a dot, then the key: an id of 1 with "alerts" gives "1.alerts", and a null
     * sport gives "null.alerts".
     */
    fun sportKey(sport: Sport?, key: String) = "${sport?.id}.${key}"

    /**
     * In player view, the surname is shown in bold ahead of the first name; otherwise a fixed
     * string resource is returned unstyled.
     */
    fun buildStyledText(
        context: Context,
        isPlayerView: Boolean,
        playerSurname: String?,
        playerName: String?
    ): SpannableString =
        if (isPlayerView) {
            // A null part is written as the text "null"; for "Doe" and "John" the text is "Doe
            // John".
            val fullName = "$playerSurname $playerName"
            SpannableString(fullName).apply {
                if (playerSurname != null) {
                    // The surname begins the string, so start is 0 and "Doe" bolds characters 0–3;
                    // an empty surname gives a zero-length span.
                    val start = fullName.indexOf(playerSurname)
                    if (start != -1) {
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            start,
                            start + playerSurname.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        } else SpannableString(context.getString(2131953136))

    fun isPlayServicesAvailable(): Boolean {
        val availability: GoogleApiAvailabilityLight = GoogleApiAvailabilityLight.getInstance()
        // Throws when AppConfig.context is unset. Any result other than SUCCESS, including ones the user
        // could resolve, counts as unavailable.
        val context: Context = AppConfig.context
        // Compares the installed services against the minimum version this client library was
        // built for.
        val gmsAvailabilityCode = availability.isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
        return gmsAvailabilityCode == ConnectionResult.SUCCESS
    }

    /** The theme's value for [attr], or null when the theme does not set it. */
    fun resolveAttribute(context: Context, @AttrRes attr: Int): TypedValue? = MaterialAttributes.resolve(context, attr)

    /**
     * The preference key comes from sportKey, so a null sport reads the "null.<suffix>" entry.
     */
    fun isSportFlagSet(sport: Sport?, suffix: String): Boolean = AppPreferences.getBoolean(sportKey(sport, suffix))

    fun isLaunchBlocked(): Boolean = launchBlocked

    /**
     * Hashes the DER-encoded public key with SHA-256 and writes the 32-byte digest as padded
     * base64: 44 characters, 51 with the prefix, in the "sha256/…" form used for pinning.
     */
    fun getPublicKeyPin(certificate: X509Certificate): String {
        return "sha256/" + certificate.publicKey.encoded.toByteString().sha256().base64()
    }

    /**
     * Acts only for a present drawable and a stateful list; a null or non-stateful list leaves the
     * icon as it is. Unlike applyEndIconTint, it sets no tint mode and always puts back the
     * mutated drawable.
     */
    fun tintIcon(textInputLayout: TextInputLayout, iconView: CheckableImageButton, iconTintList: ColorStateList?) {
        val iconDrawable = iconView.drawable
        if (iconView.drawable != null && iconTintList != null && iconTintList.isStateful) {
            val mergedState = textInputLayout.drawableState + iconView.drawableState
            val color = iconTintList.getColorForState(mergedState, iconTintList.defaultColor)
            val drawable = iconDrawable.mutate().apply {
                DrawableCompat.setTintList(this, ColorStateList.valueOf(color))
            }
            iconView.setImageDrawable(drawable)
        }
    }

    /**
     * Hyphens become spaces first, so "Anna-de-Vries" turns into "Anna de Vries" and then "Anna
     * Vries". A particle is removed only when it has a space on both sides, so one at the start or
     * end of the name is kept.
     */
    fun normalizeSurname(name: String?): String {
        return if (name == null) "" else name
            .replace(oldValue = "-", newValue = " ")
            .replace(oldValue = " DE ", newValue = " ")
            .replace(oldValue = " De ", newValue = " ")
            .replace(oldValue = " de ", newValue = " ")
            .replace(oldValue = " der ", newValue = " ")
            .replace(oldValue = " Fa ", newValue = " ")
            .replace(oldValue = " ter ", newValue = " ")
            .replace(oldValue = " van ", newValue = " ")
    }

    /**
     * Focusable and announced to accessibility when either a click listener or onLongClick exists;
     * pressable and clickable only with a click listener.
     */
    fun updateClickState(button: CheckableImageButton, onLongClick: View.OnLongClickListener?) {
        val isClickable = button.hasOnClickListeners()
        val isLongClickable = onLongClick != null
        val isInteractive = isClickable || isLongClickable
        button.apply {
            isFocusable = isInteractive
            this.isClickable = isClickable
            isPressable = isClickable
            this.isLongClickable = isLongClickable
            importantForAccessibility =
                if (isInteractive) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    /**
     * Example with maxLength 10 and "Anna Maria Berger": the first pass gives "A. M. Berger" (12),
     * still too long, so the first token is dropped, giving "Maria Berger". The second pass gives
     * "M. Berger" (9), which is returned.
     */
    fun shortenName(maxLength: Int, name: String?): String {
        if (name == null || maxLength < 1) return ""
        // A name that fits is returned unchanged, without normalizing or trimming.
        if (name.length <= maxLength) return name
        var resultName: String = name
        try {
            resultName = normalizeSurname(name)
            var shortenAttempts = 0
            // At most six passes; each one either abbreviates tokens or drops the first whole
            // token.
            while (resultName.length > maxLength && shortenAttempts < 6) {
                val nameTokens = resultName.split(" ").orEmpty()
                // A single word cannot be abbreviated or dropped, so it goes straight to the
                // truncation below.
                if (nameTokens.size <= 1) break
                resultName = buildList {
                    nameTokens.forEachIndexed { index, part ->
                        val isNotLastItem = index < nameTokens.size - 1
                        // The last token is never abbreviated; tokens of two characters or fewer,
                        // ones already holding a dot and all-caps tokens such as "DE" are kept
                        // whole.
                        val abbreviation = if (isNotLastItem
                            && part.contains(".").not()
                            && part.length > 2
                            && part != part.uppercase()
                        ) "${part.first()}." else part
                        add(abbreviation)
                    }
                }.joinToString(" ")
                if (resultName.length > maxLength && resultName.contains(".")) {
                    // Rebuilds from the unabbreviated tokens, discarding this pass's initials.
                    resultName = nameTokens.drop(1).joinToString(" ")
                }
                shortenAttempts++
            }
            // Keeps maxLength − 2 characters and adds "..": with maxLength 5, "Berger" becomes
            // "Ber..".
            resultName = resultName.takeIf {
                it.length > maxLength
            }?.run {
                "${subSequence(0..maxLength - 3)}.."
            } ?: resultName
        } catch (ex: Exception) {
            // On an error, resultName keeps whatever value it had reached.
            Logger.error("NameUtils", "shortenName", Exception("$ex # $name # $maxLength"))
        }
        // Trimming removes spaces left by a normalization that started or ended with a space.
        return resultName.trim()
    }

    // Encodes the value as a raw duration: nanoseconds shifted left by one, or, when out of
    // the nanosecond range, milliseconds shifted left by one with the lowest bit set.
    fun Int.toRawDuration(unit: DurationUnit): Long =
        if (unit <= DurationUnit.SECONDS) {
            // An Int count of any unit up to seconds always fits: 2^31 seconds is about 2.1e18 ns,
            // below the 4.6e18 limit. For example, 3 SECONDS gives 3,000,000,000 ns, which shifts
            // to 6,000,000,000.
            DurationUnit.NANOSECONDS.toTimeUnit().convert(this.toLong(), unit.toTimeUnit()) shl 1
        } else {
            val value = this.toLong()
            // The limit converted into the unit, rounded down; for MINUTES it is 76,861,433.
            val maxInUnit = unit.toTimeUnit().convert(4611686018426999999L, DurationUnit.NANOSECONDS.toTimeUnit())
            if (-maxInUnit <= value && value <= maxInUnit) {
                // Values within that bound are stored as nanoseconds: 2 MINUTES gives
                // 120,000,000,000 ns, shifted to 240,000,000,000.
                DurationUnit.NANOSECONDS.toTimeUnit().convert(value, unit.toTimeUnit()) shl 1
            } else {
                // Beyond the bound, milliseconds are stored with the low bit set: 100,000,000
                // MINUTES is 6e12 ms, which becomes 12e12 + 1. The clamp is never reached from an
                // Int, since Int.MAX_VALUE days is about 1.9e17 ms.
                val milliseconds = DurationUnit.MILLISECONDS.toTimeUnit()
                    .convert(value, unit.toTimeUnit())
                    .coerceIn(-4611686018427387903L, 4611686018427387903L)
                (milliseconds shl 1) + 1L
            }
        }

}
