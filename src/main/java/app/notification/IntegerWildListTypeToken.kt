package app.notification

import com.google.gson.reflect.TypeToken

/** Wrapper class for generic type */
class IntegerWildListTypeToken : TypeToken<List<Int>>()
