/*
 * Holds the favourite games: items keeps the last built list and games delivers it to observers.
 * CommentsCallback.onSuccess sets both.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.matches.adapters.AdapterScoreItem

class GamesViewModel(application: Application) : AndroidViewModel(application) {
    val games = MutableLiveData<ArrayList<AdapterScoreItem>>()
    var items: ArrayList<AdapterScoreItem> = ArrayList()
}
