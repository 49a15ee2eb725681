/*
 * Reply to registration, carrying a PIN code, the phone and a hash.
 */
package com.taltanix.bw.data.models.predictor

class UserRegisterResponse(val pinCode: Int?, val phone: String?, val hash: String?)
