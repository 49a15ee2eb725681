package app.phone

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * Whether the number, in international form with its leading plus, is one of the region's numbers
 * (the phone field's region check). A number that does not parse throws NumberParseException.
 */
@Throws(NumberParseException::class)
fun belongsToRegion(regionCode: String, phoneNumber: String): Boolean {
    val phoneUtil = PhoneNumberUtil.getInstance()
    return phoneUtil.getRegionCodeForNumber(phoneUtil.parse(phoneNumber, null)) == regionCode
}
