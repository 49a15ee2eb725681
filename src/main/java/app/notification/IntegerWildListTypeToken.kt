package app.notification

import com.google.gson.reflect.TypeToken as a_2

/** Wrapper class for generic type */
class IntegerWildListTypeToken : a_2<List<Int>>()
