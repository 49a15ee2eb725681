package converter

import retrofit2.Converter

/** Retrofit's converter, untyped. */
typealias OddsValueClickListener = Converter<Any?, Any?>
