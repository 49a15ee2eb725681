package app.api

import com.taltanix.bw.data.models.user.account.UserApiLogin
import com.taltanix.bw.data.models.user.account.UserApiLogout
import com.taltanix.bw.data.models.user.account.UserApiRenewToken
import com.taltanix.bw.data.models.user.account.UserApiValidateToken
import com.taltanix.bw.data.models.user.account.deprecated.UserApiResetPassword
import com.taltanix.bw.data.models.user.account.deprecated.UserApiRegister
import com.taltanix.bw.data.models.user.account.deprecated.UserApiForgottenPassword
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The user-account service: sign in, keep the token fresh, sign out. The country code picks the
 * account region the token was issued for.
 */
interface UserApi {

    @POST("v1/account/login")
    fun login(@Body login: UserApiLogin, @Query("country") countryCode: String?): Call<UserApiLogin.Response>

    @POST("v1/account/token/renew")
    fun renewToken(@Body token: UserApiRenewToken, @Query("country") countryCode: String?): Call<UserApiRenewToken.Response>

    @POST("v1/account/token/validate")
    fun validateToken(@Body token: UserApiValidateToken, @Query("country") countryCode: String?): Call<UserApiValidateToken.Response>

    @POST("v1/account/logout")
    fun logout(@Body logout: UserApiLogout): Call<UserApiLogout.Response>

    /** The deprecated account flow's password reset: user name, code from the SMS and new password. */
    @POST("v1/account/password/reset")
    fun resetPassword(@Body reset: UserApiResetPassword): Call<UserApiResetPassword.Response>

    /** The deprecated account flow's forgotten password: sends a reset code to the user name (phone number). */
    @POST("v1/account/password/forgot")
    fun forgotPassword(@Body data: UserApiForgottenPassword): Call<UserApiForgottenPassword.Response>

    /** The deprecated account flow's login: user name (phone number), password, country code. */
    @POST("v1/account/deprecated/login")
    fun loginDeprecated(@Body login: com.taltanix.bw.data.models.user.account.deprecated.UserApiLogin): Call<com.taltanix.bw.data.models.user.account.deprecated.UserApiLogin.Response>

    /** The deprecated account flow's sign-up: user name, password twice, birth date, country, language. */
    @POST("v1/account/register")
    fun register(@Body register: UserApiRegister): Call<UserApiRegister.Response>
}
