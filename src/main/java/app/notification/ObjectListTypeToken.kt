package app.notification

import com.google.gson.reflect.TypeToken as a_2

/** Wrapper class for generic type */
class ObjectListTypeToken : a_2<List<Any>>()
