package sheetinsets

/**
 * BottomSheetBehavior's inset settings as its window-insets listener reads them (private in the
 * material library): which insets pad or margin the sheet, the values last applied, and the
 * recalculation of the peek height.
 */
abstract class SheetBehaviorInsets<V> {
    @JvmField var z = 0 // inset top
    @JvmField var y = 0 // inset bottom
    @JvmField var p = 0 // gesture inset bottom
    @JvmField var r = false // padding bottom from system window insets
    @JvmField var s = false // padding left
    @JvmField var t = false // padding right
    @JvmField var v = false // margin left
    @JvmField var w = false // margin right
    @JvmField var x = false // margin top

    /** Recalculates the peek height and updates the sheet. */
    abstract fun P()
}

/** The listener's state: the behavior and whether gesture insets set the peek height. */
class SheetInsetsState(@JvmField val behavior: Any?, @JvmField val gestureInsetsEnabled: Boolean)
