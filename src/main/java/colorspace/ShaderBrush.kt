/*
 * Applies one fixed Shader to a PaintHolder. The shader is attached only while a specified size is
 * given. applyTo first refreshes the cached shader and size, then writes color, shader and alpha
 * to the paint only where they differ from the current values.
 */
package colorspace

import android.graphics.Paint
import android.graphics.Shader
import geometry.SizeUtils
import paint.PaintHolder

class ShaderBrush(val shader: Shader) : Brush() {
    var cachedShader: Shader? = null

    // Packed value stored when the size is unspecified
    var shaderSize: Long = 9205357640488583168L

    override fun applyTo(size: Long, p: PaintHolder, alpha: Float) {
        var internalShader = cachedShader
        // A rebuild happens on first use or when the size changes; an unspecified size clears the
        // cache, so the paint ends up with no shader.
        if (internalShader == null || !SizeUtils.sizesEqual(shaderSize, size)) {
            internalShader = if (SizeUtils.isUnspecified(size)) {
                cachedShader = null
                shaderSize = 9205357640488583168L
                null
            } else {
                val localShader = shader
                cachedShader = localShader
                shaderSize = size
                localShader
            }
        }
        val targetColor = Brush.colorOf((p.nativePaint as Paint).color)
        val defaultColor = PhoneNumberComponent.defaultShaderColor
        // The paint color is reset to the default shader color only when it differs, which skips
        // redundant setColor calls.
        if (!PhoneNumberComponent.colorsEqual(targetColor, defaultColor)) {
            p.setColor(defaultColor)
        }
        if (p.shader as Shader? != internalShader) {
            p.setShader(internalShader)
        }
        // Paint alpha is stored as 0–255, so it is scaled to 0–1 before comparing; for example,
        // 128 gives about 0.502.
        val prob: Float = (p.nativePaint as Paint).alpha / 255.0f
        if (prob != alpha) {
            p.setAlpha(alpha)
        }
    }
}
