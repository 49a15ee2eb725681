/*
 * Shows a single-item footer with two images, each opening a web page in the browser. The footer
 * appears only when FeatureFlags.isSpain() is true. That flag is read once, on the first
 * setVisible call, and isSet stops it from being checked again. Each tap logs an analytics event
 * first and then starts an ACTION_VIEW intent.
 */
package com.taltanix.bw.ui.adapter.recyclerview.function.footer

import app.sport.view.SportViewHolder
import app.notification.AnalyticsWrapper
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.FeatureFlags
import app.ui.binding2.CardImageBinding

class FooterCountrySpainAdapter : SportViewHolder() {
    /**
     * Decides whether the footer exists at all, since getItemCount is 1 when this is true and 0
     * otherwise.
     */
    private var isAllowed = false
    /**
     * Set by the first setVisible call, whatever the flag returned.
     */
    private var isSet = false
    override fun getItemCount(): Int {
        return if (isAllowed) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).setBinding(isAllowed)
    }

    fun setVisible() {
        // If the flag is false on the first call, the footer stays hidden for the life of this
        // adapter.
        if (!isAllowed && !isSet) {
            isAllowed = FeatureFlags.isSpain()
            notifyDataSetChanged()
        }
        isSet = true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(CardImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class ViewHolder(val binding: CardImageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setBinding(isAllowed: Boolean) {
            binding.regulatorImage.setOnClickListener {
                val context: Context = binding.root
                        .context
                // Any exception is swallowed, such as ActivityNotFoundException when no app can
                // open the link. In that case the tap does nothing.
                try {
                    val url = "https://www.ordenacionjuego.es/es/rgiaj"
                    AnalyticsWrapper.trackValueEvent("open_url_in_browser", url)
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse(url)
                    context.startActivity(i)
                } catch (ignored: Exception) {
                }
            }
            binding.jugarBienImage.setOnClickListener {
                val context: Context = binding.root
                        .context
                try {
                    val url = "https://www.jugarbien.es/"
                    AnalyticsWrapper.trackValueEvent("open_url_in_browser", url)
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse(url)
                    context.startActivity(i)
                } catch (ignored: Exception) {
                }
            }
            val footer = binding.footer
            // With zero items nothing is bound, so in practice this receives the current isAllowed
            // value of true.
            if (isAllowed) {
                footer.visibility = View.VISIBLE
            } else {
                footer.visibility = View.GONE
            }
        }
    }
}
