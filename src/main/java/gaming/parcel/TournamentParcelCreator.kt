/*
 * Rebuilds Tournament objects through their Parcel constructor and allocates arrays of null slots
 * during Parcelable unmarshalling.
 */
package gaming.parcel

import android.os.Parcel
import android.os.Parcelable

import com.facebook.gamingservices.Tournament

class TournamentParcelCreator : Parcelable.Creator<Tournament> {
  override fun createFromParcel(parcel: Parcel): Tournament {
    return Tournament(parcel)
  }

  override fun newArray(size: Int): Array<Tournament?> {
    return arrayOfNulls(size)
  }
}
