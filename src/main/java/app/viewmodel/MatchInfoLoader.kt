/*
 * Builds the match-info screen state for one match and publishes it through infoLiveData. It first
 * replaces four of infoState's lists with empty ones. It then runs four loaders on the IO
 * dispatcher, one after another, each finishing before the next starts; among them, loadForm fills
 * starters and loadTeamHab fills coaches. Next it assembles a flat list of adapter items: a
 * basic-info card with a header, optional rows and an always-present date row, and, for baseball
 * and cricket, an officials card when any umpire is known. Each card's last row is flagged and
 * followed by an empty separator item, and the finished list is appended to state.suspended before
 * the state is posted.
 */
package app.viewmodel

import app.notification.LocaleHelper
import app.util2.AppUtils
import com.taltanix.bw.R
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.ui.adapter.recyclerview.MatchInfoAdapter
import com.taltanix.bw.ui.adapter.recyclerview.MatchInfoAdapter.AdapterItem
import com.mivenix.favourites.data.enums.MatchTypeEnum
import com.mivenix.favourites.data.enums.ParticipantKindEnum
import com.mivenix.favourites.data.enums.Sport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * infoState is read once into state, so every later write lands on the same object that is posted
 * at the end.
 */
suspend fun MatchInfoViewModel.loadMatchInfo(sport: Sport, details: Match) {
    val state = infoState

    // Fresh lists are assigned before any loader runs, so rows from an earlier call do not carry
    // over; coaches is then overwritten by loadTeamHab, while suspended later receives the rows
    // built below.
    state.coaches = ArrayList<Any?>()
    state.suspended = ArrayList<Any?>()
    state.injured = ArrayList<Any?>()
    state.substitutes = ArrayList<Any?>()

    // Each withContext suspends until its block completes, so the four loaders run strictly in
    // this order rather than in parallel.
    withContext(Dispatchers.IO) { ScoreItemsCoroutine(null, details, sport, this@loadMatchInfo).invoke(this, null) }
    withContext(Dispatchers.IO) { this@loadMatchInfo.loadForm(sport, details) }
    withContext(Dispatchers.IO) { this@loadMatchInfo.loadTeamHab(sport, details) }
    withContext(Dispatchers.IO) { PitchReportCoroutine(details, this@loadMatchInfo).run() }

    // Rows are collected locally, so state.suspended is only touched once the whole list is ready.
    val infoList = mutableListOf<MatchInfoAdapter.AdapterItem>()

    // Basic Info Header
    infoList.add(MatchInfoAdapter.AdapterItem(application.getString(R.string.title_basic_info)))
    
    // Each optional row is added only when its source field is non-null, so a missing value drops
    // the row instead of showing an empty label.
    details.manOfMatch?.let {
        infoList.add(MatchInfoAdapter.AdapterItem(
            application.getString(R.string.variable_mas),
            it.name
        ))
    }
    details.order?.let {
        infoList.add(MatchInfoAdapter.AdapterItem(
            application.getString(R.string.variable_order),
            it
        ))
    }
    // Stage name and match type rows appear only for cricket; for other sports these fields are
    // ignored even when present.
    if (details.stageName != null && sport === Sport.CRICKET) {
        infoList.add(MatchInfoAdapter.AdapterItem(
            application.getString(R.string.section_name),
            details.stageName
        ))
    }
    if (details.matchType != null && sport === Sport.CRICKET) {
        infoList.add(MatchInfoAdapter.AdapterItem(
            application.getString(R.string.variable_type),
            MatchTypeEnum.getStringValue(application, details.matchType!!)
        ))
    }
    // The date row is added unconditionally, as abbreviated month, two-digit day, four-digit year
    // and 24-hour time, with month names from LocaleHelper.locale.
    infoList.add(MatchInfoAdapter.AdapterItem(
        application.getString(R.string.variable_date),
        SimpleDateFormat(
            "MMM dd, yyyy, HH:mm",
            LocaleHelper.locale
        ).format(Calendar.getInstance().apply {
            // parseDateTime yields milliseconds that the Calendar wraps to give the Date
            // SimpleDateFormat needs.
            timeInMillis = AppUtils.parseDateTime(details.start)
        }.time)
    ))

    // Toss Logic
    details.toss?.let { toss ->
        toss.teamPos?.let {
            // Both arguments are the name of the team at toss.teamPos in details.teams; a null
            // teams value or name passes null through.
            val arg1 = toss.getTossArgument1(
                details.teams?.get(toss.teamPos!!)?.teamName,
                details.teams?.get(toss.teamPos!!)?.teamName
            )
            
            val arg2 = toss.getTossArgument2(
                application.getString(R.string.value_elected),
                application.getString(R.string.value_refused)
            )

            // The toss row needs both pieces; the template gets the team text first and the
            // elected or refused text second.
            if (arg1 != null && arg2 != null) {
                infoList.add(MatchInfoAdapter.AdapterItem(
                    application.getString(R.string.variable_toss),
                    application.getString(R.string.template_toss, arg1, arg2)
                ))
            }
        }
    }

    // Referee and venue info
    details.getRefereeMatch()?.let {
        infoList.add(MatchInfoAdapter.AdapterItem(
            application.getString(R.string.title_referee),
            details.getRefereeMatch()
        ))
    }
    // Each venue field gets its own row only when non-null; re-reading through details.venue!!
    // holds because venue was just found non-null.
    details.venue?.let { venue ->
        venue.venueName?.let {
            infoList.add(MatchInfoAdapter.AdapterItem(
                application.getString(R.string.variable_name),
                details.venue!!.venueName
            ))
        }
        venue.city?.let {
            infoList.add(MatchInfoAdapter.AdapterItem(
                application.getString(R.string.variable_city),
                details.venue!!.city
            ))
        }
        // Country and surface rows are left out for baseball even when the data exists.
        venue.country?.let {
            if (sport != Sport.BASEBALL) {
                infoList.add(MatchInfoAdapter.AdapterItem(
                    application.getString(R.string.variable_country),
                    details.venue!!.country
                ))
            }
        }
        // Digits are grouped by the default locale and commas are then replaced by spaces; with
        // comma grouping, 45000 becomes "45,000" and then "45 000".
        venue.capacity?.let {
            infoList.add(MatchInfoAdapter.AdapterItem(
                application.getString(R.string.variable_capacity),
                String.format("%,d", details.venue!!.capacity?.toInt()).replace(",", " ")
            ))
        }
        venue.spectators?.let {
            infoList.add(MatchInfoAdapter.AdapterItem(
                application.getString(R.string.variable_spectators),
                String.format("%,d", details.venue!!.spectators?.toInt()).replace(",", " ")
            ))
        }
        venue.surface?.let {
            if (sport != Sport.BASEBALL) {
                infoList.add(MatchInfoAdapter.AdapterItem(
                    application.getString(R.string.variable_surface),
                    details.venue!!.surface
                ))
            }
        }
        // A weather object yields two rows: temperature with condition, and wind speed with
        // direction, each joined by a comma.
        venue.weather?.let {
            infoList.add(MatchInfoAdapter.AdapterItem(
                application.getString(R.string.title_weather),
                "${details.venue!!.weather!!.temperature}, ${details.venue!!.weather!!.condition}"
            ))
            infoList.add(MatchInfoAdapter.AdapterItem(
                application.getString(R.string.title_wind),
                "${details.venue!!.weather!!.windSpeed}, ${details.venue!!.weather!!.windDirection}"
            ))
        }
    }

    // The header added above keeps the list non-empty, so the card's last row is always flagged
    // here.
    if (infoList.isNotEmpty()) {
        infoList[infoList.size - 1].isLastInCard = true
    }

    // A no-argument item follows each card and separates it from the next.
    infoList.add(AdapterItem())

    // Officials
    if (sport === Sport.BASEBALL || sport === Sport.CRICKET) {
        val refereeUmpire = details.getRefereeUmpires()
        val refereeUmpireTv = details.getRefereeUmpiresTv()
        val refereePlate = details.getRefereeByType(ParticipantKindEnum.HOME_PLATE_UMPIRE)
        val refereeFirst = details.getRefereeByType(ParticipantKindEnum.FIRST_BASE_UMPIRE)
        val refereeSecond = details.getRefereeByType(ParticipantKindEnum.SECOND_BASE_UMPIRE)
        val refereeThird = details.getRefereeByType(ParticipantKindEnum.THIRD_BASE_UMPIRE)
        val refereeLeft = details.getRefereeByType(ParticipantKindEnum.LEFT_FIELD_UMPIRE)
        val refereeRight = details.getRefereeByType(ParticipantKindEnum.RIGHT_FIELD_UMPIRE)

        if (
            refereeUmpire != null ||
            refereeUmpireTv != null ||
            refereePlate != null ||
            refereeFirst != null ||
            refereeSecond != null ||
            refereeThird != null ||
            refereeLeft != null ||
            refereeRight != null
        ) {
            infoList.add(AdapterItem(application.getString(R.string.variable_officials)))
            
            // Found officials are added in fixed order: umpire, TV umpire, home plate, first,
            // second and third base, left and right field.
            refereeUmpire?.let { 
                infoList.add(AdapterItem(application.getString(R.string.variable_officials), refereeUmpire)) 
            }
            refereeUmpireTv?.let { 
                infoList.add(AdapterItem(application.getString(R.string.position_officials_tv_umpire), refereeUmpireTv)) 
            }
            refereePlate?.let { 
                infoList.add(AdapterItem(application.getString(R.string.position_officials_home_plate_umpire), refereePlate)) 
            }
            refereeFirst?.let { 
                infoList.add(AdapterItem(application.getString(R.string.position_officials_first_base_umpire), refereeFirst)) 
            }
            refereeSecond?.let { 
                infoList.add(AdapterItem(application.getString(R.string.position_officials_second_base_umpire), refereeSecond)) 
            }
            refereeThird?.let { 
                infoList.add(AdapterItem(application.getString(R.string.position_officials_third_base_umpire), refereeThird)) 
            }
            refereeLeft?.let { 
                infoList.add(AdapterItem(application.getString(R.string.position_officials_left_field_umpire), refereeLeft)) 
            }
            refereeRight?.let { 
                infoList.add(AdapterItem(application.getString(R.string.position_officials_right_field_umpire), refereeRight)) 
            }

            // The header just added keeps this true, so the last official row is flagged.
            if (infoList.isNotEmpty()) {
                infoList[infoList.size - 1].isLastInCard = true
            }
            infoList.add(AdapterItem())
        }
    }

    // The rows go into the suspended list reset at the start of this call.
    state.suspended.addAll(infoList)
    // postValue can be called from any thread and delivers the state to observers on the main
    // thread.
    infoLiveData.postValue(state)
}
