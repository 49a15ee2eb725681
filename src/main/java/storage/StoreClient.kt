package storage

/** The client of a key-value store its cache holder reads through. */
interface StoreClient
