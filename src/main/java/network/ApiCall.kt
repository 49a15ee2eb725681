package network

/** Retrofit's call under the name the screens use. */
typealias ApiCall<T> = retrofit2.Call<T>
