package app.support

/**
 * A view on the emoji metadata table of a font, as DateUtils.readMetadataBlock finds it: the
 * buffer it lies in, the table's start and the start and size of its field table (vtable).
 */
class EmojiMetadata {
    var buffer: Any? = null
    var position: Int = 0
    var vtableStart: Int = 0
    var vtableSize: Int = 0
}
