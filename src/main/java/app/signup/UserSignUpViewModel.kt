package app.signup

import androidx.lifecycle.ViewModel

/**
 * The sign-up screen's view model: the type AppUtils.accepts takes. No code in the tree reads a
 * member of it.
 */
class UserSignUpViewModel : ViewModel()
