/*
 * Receives the result of an image load for a push notification. When the load succeeds or fails,
 * it shows the notification through NotificationWrapper.showNotification, using either the loaded
 * bitmap or the notification's own icon. In both cases the image is placed on a transparent bitmap
 * with 10 pixels of padding on each side.
 */
package app.notification

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import app.config.AppConfig
import app.ui.ImageTarget
import notification.NotificationConfig as NotificationItemListener
import com.google.firebase.messaging.RemoteMessage

class NotificationImageTarget(
    val data: NotificationItemListener,
    val message: RemoteMessage,
    val title: String?,
    val bodies: ArrayList<String>,
) : ImageTarget<Bitmap>() {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        val applicationContext = AppConfig.context
        val drawable = AppCompatResources.getDrawable(applicationContext, data.icon)
        val canvas = Canvas()

        // The drawable is rendered at its intrinsic size. If data.icon yields no drawable, icon
        // and paddedIcon stay null and the notification is shown without a large icon.
        val icon = drawable?.let {
            Bitmap.createBitmap(it.intrinsicWidth, it.intrinsicHeight, Bitmap.Config.ARGB_8888)
                .apply {
                    canvas.setBitmap(this)
                    it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                    it.draw(canvas)
                }
        }
        val paddedIcon = icon?.let {
            // Padding adds 20 to each dimension, so a 48 by 48 icon becomes 68 by 68, with the
            // original drawn at offset 10, 10.
            Bitmap.createBitmap(
                it.width + 10 * 2,
                it.height + 10 * 2,
                Bitmap.Config.ARGB_8888
            ).apply {
                Canvas(this).apply {
                    drawColor(Color.TRANSPARENT)
                    drawBitmap(it, 10f, 10f, null)
                }
            }
        }
        NotificationWrapper.showNotification(data, message, title, bodies, paddedIcon)
    }

    override fun onLoadCleared(placeholderDrawable: Drawable?) {}

    override fun onResourceReady(resource: Any) {
        // The cast throws ClassCastException if the loader delivers anything other than a Bitmap.
        val bitmap = resource as Bitmap
        val paddedIcon = Bitmap.createBitmap(
            bitmap.width + 10 * 2,
            bitmap.height + 10 * 2,
            Bitmap.Config.ARGB_8888
        ).apply {
            Canvas(this).apply {
                drawColor(Color.TRANSPARENT)
                drawBitmap(bitmap, 10f, 10f, null)
            }
        }
        NotificationWrapper.showNotification(data, message, title, bodies, paddedIcon)
    }
}
