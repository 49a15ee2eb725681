package app.toast

/** Background colour of the app's own toast (AppUtils.showToast). */
enum class ToastColor {
    RED,
    GREEN,
    ORANGE
}
