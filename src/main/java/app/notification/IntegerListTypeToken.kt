package app.notification

import d7.a_2

/** Wrapper class for generic type */
class IntegerListTypeToken : a_2<ArrayList<Int>>()
