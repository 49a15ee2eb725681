package app.notification

import com.google.gson.reflect.TypeToken as a_2

/** Wrapper class for generic type */
class IntegerListTypeToken : a_2<ArrayList<Int>>()
