/*
 * Routes click events for many list rows through one View.OnClickListener. The constructor's kind
 * picks a branch, and target and item are cast to what that branch needs, usually a view holder or
 * binding plus the row's data model. Several branches share one pattern: log an analytics event,
 * then fire an ACTION_VIEW intent for a URL taken from the model. Other branches toggle expanded
 * sections, update a like counter, or hand off to static handlers and MatchNavigator. Nothing is
 * kept between clicks except the three constructor values.
 */
package app.clicks

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import app.actions.ActionHost
import app.lantetix.LanteTixStreakHolder
import app.lantetix.ValueBetViewHolder
import app.core.MatchNavigator
import app.core.UserSession
import app.notification.AnalyticsWrapper
import databinding.OddsItemBinding as OddsRowListener
import androidx.appcompat.content.res.AppCompatResources
import app.stage.StageViewHolder
import app.match.view.StageViewHolder as StageItemViewHolder
import app.ui.binding2.CardHeaderBinding2
import com.taltanix.bw.R
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.api.main.Stage
import com.taltanix.bw.data.models.api.main.Team
import com.taltanix.bw.data.models.api.main.shared.Highlights
import com.taltanix.bw.data.models.lantetix.LanteTixBet
import com.taltanix.bw.data.models.lantetix.LanteTixMarket
import com.taltanix.bw.data.models.config.BetwayAppLinkConfig
import com.taltanix.bw.data.models.user.config.UserConfig
import com.taltanix.bw.data.models.user.graphql.comments.UserGetReplyComments
import com.taltanix.bw.data.models.user.graphql.comments.UserLikeComment
import com.taltanix.bw.ui.adapter.recyclerview.function.odds.OddsContentChildRecyclerAdapter
import com.taltanix.bw.ui.adapter.recyclerview.function.widget.WidgetBetwayAppAdapter
import com.taltanix.bw.ui.adapter.recyclerview.type.field.FieldLanguageAdapter
import com.taltanix.bw.ui.fragment.user.profile.ProfileClickListener
import com.mivenix.odds.data.models.ApiOddsRow

/**
 * kind must match the types passed as target and item, because each branch casts them unchecked
 * and a mismatch throws ClassCastException on click. Any kind outside 0 to 10 falls through to the
 * profile branch at the end.
 */
class ClickActionListener(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val item: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val holder = target as CommentUserViewHolder
                val binding = holder.binding
                // Without both an access token and an alias, the like is not sent and
                // MatchNavigator.showHome() is called instead.
                if (UserSession.accessToken == null || UserSession.userAlias == null) {
                    MatchNavigator.showHome()
                } else {
                    // Builds the like mutation with only the comment id set and passes it to the
                    // chat interface before the on-screen counter changes.
                    val likeCommentQuery = UserLikeComment()
                    val variables = likeCommentQuery.variables
                    val node = item as UserGetReplyComments.Node
                    variables.id = node.id
                    holder.userChatChildInterface.likeComment(likeCommentQuery)
                    val contentAvailable = node.content
                    val reactions = contentAvailable?.reactions
                    val firstReaction = reactions?.getOrNull(0)
                    // The displayed count goes up only when the first reaction is absent or not
                    // marked hasPerformed, so a reaction already performed is not counted again on
                    // screen.
                    if (!(firstReaction != null && firstReaction.hasPerformed == true)) {
                        val text = binding.text2
                        val nodeContent = node.content
                        val nodeReactions = nodeContent?.reactions
                        val firstNodeReaction = nodeReactions?.firstOrNull()
                        val count = firstNodeReaction?.count
                        // A missing count is read as "0", so the label becomes 1; a count of "4"
                        // becomes 5. The string must parse as an Int, or toInt throws.
                        val number = count ?: "0"
                        text.setText((number.toInt() + 1).toString())
                    }
                }
            }
            1 -> {
                val holder = target as TeamGroupViewHolder
                val binding = holder.binding
                // A visible list counts as expanded, so collapsing clears the adapter as well as
                // hiding the view, then swaps the header arrow to ic_arrow_down.
                if (binding.recyclerView.getVisibility() == View.VISIBLE) {
                    binding.recyclerView.setAdapter(null)
                    binding.recyclerView.setVisibility(View.GONE)
                    val header = binding.header.sportExpand
                    // If the drawable lookup fails, the exception is swallowed and the old icon
                    // stays while the list remains hidden.
                    try {
                        header.setImageDrawable(AppCompatResources.getDrawable(header.getContext(), R.drawable.ic_arrow_down))
                    } catch (e: Exception) {
                        // ignore
                    }
                } else {
                    // When the list is hidden, the team list from item is handed to
                    // holder.bindTeams.
                    holder.bindTeams(item as ArrayList<Team>)
                }
            }
            2 -> {
                // The claim event is logged before the URL is checked, so it is recorded even when
                // no link opens.
                AnalyticsWrapper.trackRawEvent("betting_tools_trends_claim")
                val holder = target as LanteTixStreakHolder
                val binding = holder.binding
                val context = binding.getRoot().getContext()
                val marketItem = item as LanteTixMarket
                val trendOutcome = marketItem.outcome
                val trendLinks = trendOutcome?.links
                // Only the first link of the outcome is used. A null outcome, an empty link list
                // or a null url leaves the click with no further effect.
                val url = trendLinks?.getOrNull(0)?.url
                if (url == null) {
                    // ignore
                } else {
                    // An empty url is skipped. Any exception from parsing or starting the
                    // activity, such as ActivityNotFoundException when nothing handles the intent,
                    // is swallowed.
                    try {
                        if (url.length > 0) {
                            AnalyticsWrapper.trackValueEvent("open_url_in_browser", url)
                            val urlIntent = Intent("android.intent.action.VIEW")
                            urlIntent.setData(Uri.parse(url))
                            context.startActivity(urlIntent)
                        }
                    } catch (e: Exception) {
                        // ignore
                    }
                }
            }
            3 -> {
                // Same open-link flow as kind 2, with its own claim event and the URL reached
                // through the bet's market outcome.
                AnalyticsWrapper.trackRawEvent("betting_tools_value_bets_claim")
                val holder = target as ValueBetViewHolder
                val binding = holder.binding
                val context = binding.card.getContext()
                val betItem = item as LanteTixBet
                val marketValue = betItem.market
                val valueOutcome = marketValue?.outcome
                val valueLinks = valueOutcome?.links
                val valueUrl = valueLinks?.getOrNull(0)?.url
                if (valueUrl == null) {
                    // ignore
                } else {
                    try {
                        if (valueUrl.length > 0) {
                            AnalyticsWrapper.trackValueEvent("open_url_in_browser", valueUrl)
                            val valueIntent = Intent("android.intent.action.VIEW")
                            valueIntent.setData(Uri.parse(valueUrl))
                            context.startActivity(valueIntent)
                        }
                    } catch (e: Exception) {
                        // ignore
                    }
                }
            }
            4 -> {
                val holder = target as StageViewHolder
                val stage = item as Stage
                // Expanded state is read before the set changes, so the click flips it: an
                // expanded stage's id is removed and a collapsed stage's id is added.
                val isStageExpanded = holder.isStageExpanded(stage)
                val stageAdapter = holder.adapter
                if (isStageExpanded) {
                    stageAdapter.expandedStageIds.remove(stage.stageId)
                } else {
                    // A null stageId is stored as an empty string.
                    stageAdapter.expandedStageIds.add(stage.stageId ?: "")
                }
                // Both rebinds come after the set update so they see the new expanded state.
                holder.bindHeader(stage)
                holder.bindStage(stage)
            }
            5 -> {
                // Kinds 5, 6 and 10 only forward the cast target, the cast item and the clicked
                // view to static handlers on the adapters.
                WidgetBetwayAppAdapter.ViewHolder.handleAppLinkClick(target as WidgetBetwayAppAdapter.ViewHolder, item as BetwayAppLinkConfig, view)
            }
            6 -> {
                FieldLanguageAdapter.ViewHolder.onLanguageClick(target as FieldLanguageAdapter.SelectInterface, item as UserConfig.Language, view)
            }
            7 -> {
                // The sport id comes from the holder's fragment at click time, not from the stage.
                val sportId = (target as StageItemViewHolder).fragment.getSport().id
                val navigatedStage = item as Stage
                MatchNavigator.showStageDetail(
                    navigatedStage.stageId,
                    sportId,
                    navigatedStage.stageName,
                    navigatedStage.categoryName,
                    navigatedStage.categoryId
                )
            }
            8 -> {
                val holder = target as CardHeaderBinding2
                val binding = holder.getRoot()
                val context = binding.getContext()
                // Opens the homepage of the match's odds bookmaker, with the same null and empty
                // checks and swallowed exceptions as kind 2.
                val headerMatch = item as Match
                val headerOdds = headerMatch.odds
                val headerBookmaker = headerOdds?.bookmaker
                val url = headerBookmaker?.homepageUrl
                if (url == null) {
                    // ignore
                } else {
                    try {
                        if (url.length > 0) {
                            AnalyticsWrapper.trackValueEvent("open_url_in_browser", url)
                            val headerIntent = Intent("android.intent.action.VIEW")
                            headerIntent.setData(Uri.parse(url))
                            context.startActivity(headerIntent)
                        }
                    } catch (e2: Exception) {
                        // ignore
                    }
                }
            }
            9 -> {
                // Here target is the data and item is the icon view, the reverse of the other
                // branches, and target may be null.
                val highlights = target as Highlights?
                val embeddable = highlights?.embeddable
                val iconView = item as ImageView
                // A highlight whose embeddable flag is false or null opens its url externally; a
                // null highlight has no url, so nothing happens. Only embeddable == true goes to
                // openYoutube with the externalId and the label "highlights_list".
                if (highlights == null || embeddable != true) {
                    val context = iconView.getContext()
                    val extUrl = highlights?.url
                    if (extUrl == null) {
                        // ignore
                    } else {
                        try {
                            if (extUrl.length > 0) {
                                AnalyticsWrapper.trackValueEvent("open_url_in_browser", extUrl)
                                val extIntent = Intent("android.intent.action.VIEW")
                                extIntent.setData(Uri.parse(extUrl))
                                context.startActivity(extIntent)
                            }
                        } catch (e3: Exception) {
                            // ignore
                        }
                    }
                } else {
                    MatchNavigator.openYoutube(iconView.getContext(), highlights.externalId, "highlights_list")
                }
            }
            10 -> {
                OddsContentChildRecyclerAdapter.openBookmakerHomepage(target as OddsRowListener, item as ApiOddsRow, view)
            }
            else -> {
                // The host is cast before anything runs, so a wrong target fails before the
                // profile listener handles the view and before the host receives action 1.
                val clickHolder = target as ActionHost
                (item as ProfileClickListener).onClick(view)
                clickHolder.handleAction(1)
            }
        }
    }
}
