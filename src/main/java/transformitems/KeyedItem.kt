package transformitems

/** An item registered under the key its transformer gives. */
interface KeyedItem
