package app.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.taltanix.bw.ui.adapter.recyclerview.MediaSocialRecyclerAdapter

class ProfileViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The fans feed items: TaggedHolder kind 19 posts each loaded list (MediaChildBetwayFansFragment).
     */
    val dataLive = MutableLiveData<ArrayList<MediaSocialRecyclerAdapter.AdapterItem>>()
}
