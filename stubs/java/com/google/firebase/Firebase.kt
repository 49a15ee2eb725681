// Stand-in for the Firebase entry point object (com.google.firebase:firebase-common), which the
// Maven registry does not serve. The product extensions hang off it.
package com.google.firebase

object Firebase
