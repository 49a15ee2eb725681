/*
 * Contract requiring implementers to report a Sport value through getSport.
 */
package com.taltanix.bw.root.data.interfaces

import com.mivenix.favourites.data.enums.Sport

interface SportInterface {

    fun getSport(): Sport

}
