/*
 * Adapter for the notifications list in MainActivity, which can show either the first notification
 * alone or every notification, depending on showAll. onCreateViewHolder inflates a row, looks up
 * each required child in turn and packs them into a DrawerBinding inside a NotificationViewHolder.
 * onBindViewHolder reads the notification at the position and sets click listeners, the collapse
 * or expand icon, the footer and divider visibility, bold text for highlighted teams and scores,
 * and the goal or red-card incident icons. getItemCount and onBindViewHolder both read
 * notifications and showAll, so changing either one changes which rows exist and how they look.
 */
package app.clicks

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.sport.view.SportViewHolder
import app.ui2.ViewHelpers as ImageBinder
import bindings.DrawerBinding
import com.taltanix.bw.root.databinding.AdapterComponentDividerBinding
import com.taltanix.bw.root.wrapper.FontWrapper
import com.taltanix.bw.ui.activity.MainActivity
import com.mivenix.favourites.data.models.core.CoreNotification
import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater

class NotificationsAdapter(tickerInterface: MainActivity) : SportViewHolder() {

    @JvmField val activity = tickerInterface

    /**
     * The list is indexed directly by position in onBindViewHolder.
     */
    @JvmField var notifications: ArrayList<CoreNotification> = arrayListOf()
    /**
     * When false, at most one row is shown (the first notification). When true, every notification
     * is shown, dividers are visible and the first row shows the footer.
     */
    @JvmField var showAll = false

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(2131558554, viewGroup, false)
        // ID reported when a required child view is missing
        var missingId = 2131361858
        // Each lookup sets missingId first, so the exception at the end names the first child that
        // is absent.
        val clickArea = ViewBindings.findChildViewById(view, 2131361858) as LinearLayout?
        if (clickArea != null) {
            missingId = 2131361863
            val actionImage = ViewBindings.findChildViewById(view, 2131361863) as ImageView?
            if (actionImage != null) {
                missingId = 2131361933
                val awayIncident = ViewBindings.findChildViewById(view, 2131361933) as ImageView?
                if (awayIncident != null) {
                    missingId = 2131361957
                    val awayScore = ViewBindings.findChildViewById(view, 2131361957) as TextView?
                    if (awayScore != null) {
                        missingId = 2131361960
                        val awayTeam = ViewBindings.findChildViewById(view, 2131361960) as TextView?
                        if (awayTeam != null) {
                            missingId = 2131362120
                            val actionText = ViewBindings.findChildViewById(view, 2131362120) as TextView?
                            if (actionText != null) {
                                missingId = 2131362306
                                val dividerView = ViewBindings.findChildViewById<View>(view, 2131362306)
                                if (dividerView != null) {
                                    // The divider child is an included layout, so it gets its own
                                    // binding.
                                    val dividerBinding = AdapterComponentDividerBinding.bind(dividerView)
                                    missingId = 2131362446
                                    val footer = ViewBindings.findChildViewById(view, 2131362446) as LinearLayout?
                                    if (footer != null) {
                                        missingId = 2131362495
                                        val homeIncident = ViewBindings.findChildViewById(view, 2131362495) as ImageView?
                                        if (homeIncident != null) {
                                            missingId = 2131362519
                                            val homeScore = ViewBindings.findChildViewById(view, 2131362519) as TextView?
                                            if (homeScore != null) {
                                                missingId = 2131362522
                                                val homeTeam = ViewBindings.findChildViewById(view, 2131362522) as TextView?
                                                if (homeTeam != null) {
                                                    missingId = 2131363497
                                                    // This TextView is only checked for presence. It is
                                                    // not passed into the binding.
                                                    if ((ViewBindings.findChildViewById(view, 2131363497) as TextView?) != null) {
                                                        val binding = DrawerBinding(
                                                            view as LinearLayout,
                                                            clickArea,
                                                            actionImage,
                                                            awayIncident,
                                                            awayScore,
                                                            awayTeam,
                                                            actionText,
                                                            dividerBinding,
                                                            footer,
                                                            homeIncident,
                                                            homeScore,
                                                            homeTeam
                                                        )
                                                        return NotificationViewHolder(binding)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as NotificationViewHolder
        // getItemCount never exceeds notifications.size, so any position RecyclerView binds is a
        // valid index.
        val notification = notifications[position]

        val isTypeGoal = notification.isTypeScoreGoal
        val isTypeRedCard = notification.isTypeRedCard
        val isHomeTeam = notification.isHomeTeamHighlight
        val isAwayTeam = notification.isAwayTeamHighlight
        val isHomeScore = notification.isHomeScoreHighlight
        val isAwayScore = notification.isAwayScoreHighlight

        viewHolder.binding.run {
            // The whole row opens the tapped notification. The click area and the action text both
            // go back to this adapter through TeamActionListener, each with its own code.
            root.setOnClickListener(NotificationItemListener(1, notification))
            clickArea.setOnClickListener(TeamActionListener(this@NotificationsAdapter, 0))
            actionText.setOnClickListener(TeamActionListener(this@NotificationsAdapter, 1))

            actionImage.let {
                ImageBinder.setImage(
                    it,
                    if (notifications.size == 1) 2131231028 else 2131231000
                )
                // INVISIBLE rather than GONE keeps the icon's space in the expanded layout.
                it.visibility = if (showAll) View.INVISIBLE else View.VISIBLE
            }

            // Example: with showAll true and three notifications, row 0 shows the footer and rows
            // 1 and 2 hide it. With showAll false, the single row never shows it.
            footer.visibility = if (showAll && position == 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            (dividerBinding as AdapterComponentDividerBinding).divider.visibility = if (showAll) View.VISIBLE else View.GONE

            val homeTeamText = homeTeam
            // Boldness is set to true or false on every bind, so a recycled row does not keep the
            // previous notification's highlight.
            FontWrapper.setFontCustomBold(homeTeamText, isHomeTeam)
            val awayTeamText = awayTeam
            FontWrapper.setFontCustomBold(awayTeamText, isAwayTeam)
            val homeScoreText = homeScore
            FontWrapper.setFontCustomBold(homeScoreText, isHomeScore)
            val awayScoreText = awayScore
            FontWrapper.setFontCustomBold(awayScoreText, isAwayScore)
            homeTeamText.text = notification.homeTeam
            awayTeamText.text = notification.awayTeam
            homeScoreText.text = notification.homeScore
            awayScoreText.text = notification.awayScore
            val awayIncidentImage = awayIncident
            val homeIncidentImage = homeIncident
            // For a goal, the incident icon goes on the side whose score is highlighted, and the
            // other side is cleared by passing null.
            if (isTypeGoal) {
                ImageBinder.setImage(
                    homeIncidentImage,
                    if (isHomeScore) {
                        2131231141
                    } else {
                        null
                    }
                )
                ImageBinder.setImage(
                    awayIncidentImage,
                    if (isAwayScore) {
                        2131231141
                    } else {
                        null
                    }
                )
            }
            // For a red card, the icon goes on the side whose team is highlighted. If a
            // notification were flagged as both a goal and a red card, this block runs second and
            // its images replace the goal icons.
            if (isTypeRedCard) {
                ImageBinder.setImage(
                    homeIncidentImage,
                    if (isHomeTeam) {
                        2131231114
                    } else {
                        null
                    }
                )
                ImageBinder.setImage(
                    awayIncidentImage,
                    if (isAwayTeam) {
                        2131231114
                    } else {
                        null
                    }
                )
            }
        }
    }

    override fun getItemCount(): Int {
        // Example: with five notifications the count is 5 when showAll is true and 1 when it is
        // false. An empty list gives 0 in both cases.
        return if (showAll) {
            notifications.size
        } else {
            if (notifications.size > 0) {
                1
            } else {
                0
            }
        }
    }
}
