package app.binding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * The views of one sport row of the TV channels list (layout item_tv_channels_sport), filled in
 * by TvChannelsAdapter once every child view is found: the expand arrow, the header, the nested
 * list of stages, and the sport's icon, name and channel count.
 */
class ViewBindingHolder {
    lateinit var root: LinearLayout
    lateinit var arrowIcon: ImageView
    lateinit var headerLayout: ConstraintLayout
    lateinit var recyclerView: RecyclerView
    lateinit var countText: TextView
    lateinit var sportIcon: ImageView
    lateinit var sportName: TextView
}
