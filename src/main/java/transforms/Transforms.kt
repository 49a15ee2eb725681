package transforms

import transformitems.KeyedItem

/** Gives an item's registration key. */
fun interface KeyTransformer {
    fun keyOf(item: KeyedItem): Any
}

/** Marks a holder of keyed items. */
interface TransformerHolder
