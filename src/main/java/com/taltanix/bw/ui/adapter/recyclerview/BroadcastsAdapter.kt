/*
 * Lists TV broadcasts. Each row shows the channel's SVG logo, or the channel name as text until
 * the logo loads or if it fails. The isList flag given at construction passes to each ViewHolder
 * and sets the row height. Binding relies on two view tags. The root's tag holds the channel last
 * bound, and the image's tag holds the logo URL last requested, so rebinding the same row does not
 * reload its image. Glide loads the SVG through SvgImageTarget, whose listener switches between
 * logo and text.
 */
package com.taltanix.bw.ui.adapter.recyclerview

import android.graphics.drawable.PictureDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.sport.view.SportViewHolder
import app.ui.binding2.ImageTextRowBinding
import app.ui.ImageLoadListener
import app.ui.ImageLoader
import app.ui.SvgImageTarget

import com.bumptech.glide.Glide
import com.taltanix.bw.data.models.api.main.tvchannel.Broadcast
import com.taltanix.bw.root.data.constants.RootConfig

class BroadcastsAdapter(val isList: Boolean) : SportViewHolder() {

    private var items: List<Broadcast> = listOf()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ViewHolder).setBinding(items[position])
    }

    /**
     * A null list is ignored, and the current rows stay in place.
     */
    fun setItems(items: List<Broadcast>?) {
        if (items == null) return
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val binding = ImageTextRowBinding.inflate(inflater, viewGroup, false)
        return ViewHolder(binding, isList)
    }

    class ViewHolder(private val binding: ImageTextRowBinding, val isList: Boolean) : RecyclerView.ViewHolder(binding.root) {
        fun setBinding(item: Broadcast) {
            // The root's tag holds the channel from the last bind. A recycled row showing another
            // channel hides the old logo and shows the name until the new logo loads.
            if (binding.root.tag != item.channelName) {
                binding.image.visibility = View.GONE
                binding.text.visibility = View.VISIBLE
                binding.image.tag = null
            }

            // This value becomes the row height: 15 dp in list mode and 30 dp otherwise, converted
            // to pixels. For example, at density 2.0 a list row is 30 px tall.
            val paddingValue = ((if (isList) 15 else 30) * binding.root.context.resources.displayMetrics.density).toInt()
            binding.root.layoutParams = binding.root.layoutParams.apply {
                height = paddingValue
            }

            binding.text.text = item.channelName
            val listener = object : ImageLoadListener {
                override fun onImageLoaded() {
                    binding.image.visibility = View.VISIBLE
                    binding.text.visibility = View.GONE
                }

                override fun onImageLoadFailed() {
                    binding.image.visibility = View.GONE
                    binding.text.visibility = View.VISIBLE
                }
            }
            // The image view's tag holds the URL it shows; URLs that failed before fall back to the text at once
            val tvChannelImageUrl = RootConfig.getTvChannelImageUrl(item.channelName)
            // A channel with no URL keeps showing its name. A URL equal to the image's tag is
            // already loaded or loading, so it is skipped.
            if (tvChannelImageUrl != null && tvChannelImageUrl != binding.image.tag) {
                binding.image.tag = tvChannelImageUrl
                if (ImageLoader.invalidSvgUrls.contains(tvChannelImageUrl)) {
                    listener.onImageLoadFailed()
                } else {
                    Glide.with(binding.image.context)
                        .`as`(PictureDrawable::class.java)
                        .load(tvChannelImageUrl)
                        .into(SvgImageTarget(binding.image, listener, tvChannelImageUrl))
                }
            }
            // This is recorded last so that the next bind can tell whether the row switched to
            // another channel.
            binding.root.tag = item.channelName
        }
    }

}
