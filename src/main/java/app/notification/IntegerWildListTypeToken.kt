package app.notification

import d7.a_2

/** Wrapper class for generic type */
class IntegerWildListTypeToken : a_2<List<Int>>()
