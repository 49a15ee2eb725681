// Left out of the build (see build/excluded-sources.txt): members moved here unchanged from
// ViewHelpers.kt, decompiled Compose internals whose classes name no known library class:
// validateSizes checks through errors.Exceptions, startGroupAndUpdate drives a composer
// (compose.GroupComposer, composeui.ComposeSetter). Nothing calls either.
package app.ui2

import compose.GroupComposer
import composeui.ComposeSetter
import errors.Exceptions

object ViewHelpersLeftOut {

fun validateSizes(int1: Int, int2: Int, int3: Int, int4: Int, int5: Int) {
    Exceptions.check(int1)
    Exceptions.check(int2)
    Exceptions.check(int3)
    Exceptions.check(int4)
    Exceptions.check(int5)
}

fun startGroupAndUpdate(key: Int, composer: GroupComposer, updateKey: Int, setter: ComposeSetter) {
    composer.startGroup(key)
    composer.update(updateKey, setter)
}
}
