/*
 * Rebuilds TournamentConfig objects through their Parcel constructor and allocates arrays of null
 * slots during Parcelable unmarshalling.
 */
package gaming.parcel

import android.os.Parcel
import android.os.Parcelable

import com.facebook.gamingservices.TournamentConfig

class TournamentConfigParcelCreator : Parcelable.Creator<TournamentConfig> {
  override fun createFromParcel(parcel: Parcel): TournamentConfig {
    return TournamentConfig(parcel)
  }

  override fun newArray(size: Int): Array<TournamentConfig?> {
    return arrayOfNulls(size)
  }
}
