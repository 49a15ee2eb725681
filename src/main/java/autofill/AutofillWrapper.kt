package autofill

import android.view.autofill.AutofillId

/** A view's autofill id (Android 8 and later), as the autofill framework knows the view. */
class AutofillWrapper(val autofillId: AutofillId?)
