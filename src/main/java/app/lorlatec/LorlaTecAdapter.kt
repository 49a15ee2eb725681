/*
 * Shows a list of Event matches as rows in a RecyclerView. onCreateViewHolder inflates the row
 * layout, checks that every required child view exists, and wraps the resulting MatchRowBinding,
 * together with the adapter's sportInterface, in a LorlaTecViewHolder. onBindViewHolder then fills
 * that holder from items[position]. It loads both team logos for the sport id, formats the start
 * time and sets team names and scores. It also hides the favourites block, attaches click
 * listeners that all share onClickInterface, and shows a divider above every row except the first.
 * Scores come from ScoreHelper and stay empty unless the match is finished.
 */
package app.lorlatec

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppUtils as DateUtils
import app.sport.view.SportViewHolder
import app.ui.ImageLoader
import app.ui.binding2.MatchRowBinding
import app.ui.included.IncludedRowBinding
import app.ui.included.IncludedSlotBinding
import androidx.viewbinding.ViewBindings as ViewUtils
import lorlatec.PickerDismissListener as ButtonClickListener
import app.notification.LocaleHelper
import com.taltanix.bw.data.models.child.Event
import com.taltanix.bw.root.databinding.AdapterComponentDividerBinding
import com.taltanix.bw.ui.fragment.dialog.MatchDialogPickerFragment
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import android.view.LayoutInflater

/**
 * Адаптер, отображающий список матчей.
 *
 * @property items список матчей.
 * @property sportInterface интерфейс спорта.
 */
class LorlaTecAdapter(
    val items: ArrayList<Event>,
    val sportInterface: MatchDialogPickerFragment,
    val onClickInterface: ButtonClickListener
) : SportViewHolder() {

    /**
     * Get count.
     */
    override fun getItemCount(): Int {
        // The row count follows the items list directly, so every position RecyclerView passes to
        // onBindViewHolder is an index into items.
        return items.size
    }

    /**
     * Bind view holder.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder always building a LorlaTecViewHolder; any other
        // holder type throws ClassCastException here.
        val holder = viewHolder as LorlaTecViewHolder
        // Throughout the bind, index 0 of teams is the home side and index 1 the away side, for
        // logos, names and scores alike; a null teams list gives null ids and names instead of
        // failing.
        val gamesClass = items[position]
        // One callback object is shared by all three RowClickListener instances created below.
        val onClickInterface: ButtonClickListener = onClickInterface
        // логотипы домашней команды
        ImageLoader.loadTeamImageWithFallback(
          holder.binding.homeLogo as ImageView,
          holder.sportInterface.getSport().id,
          gamesClass.teams?.get(0)?.teamId,
          true
        )
        // логотипы гостевой команды
        ImageLoader.loadTeamImageWithFallback(
          holder.binding.awayLogo as ImageView,
          holder.sportInterface.getSport().id,
          gamesClass.teams?.get(1)?.teamId,
          true
        )
        // время начала матча
        val dateFormat: DateFormat = SimpleDateFormat("dd MMM\nyyyy", LocaleHelper.locale)
        // A new formatter and Calendar are built on every bind; the pattern puts the day and the
        // abbreviated month name, in LocaleHelper.locale, on the first line and the four-digit
        // year on the second.
        val calendar = Calendar.getInstance()
        // The start string is turned into epoch milliseconds by the app's date utility, and the
        // Calendar converts that to a Date for the formatter.
        val buildTime: Long = DateUtils.parseDateTime(gamesClass.start)
        calendar.timeInMillis = buildTime
        val time = calendar.time
        holder.binding.dateText.text = dateFormat.format(time)
        // команда играющая дома
        holder.binding.homeTeamText.text = gamesClass.teams?.get(0)?.teamName
        // команда играющая в гостях
        holder.binding.awayTeamText.text = gamesClass.teams?.get(1)?.teamName
        // счет домашней команды
        val homeScore = ScoreHelper.getScore(gamesClass, 0)
        // getScore returns null unless the match status is FINISHED and at least two teams are
        // present; a null text blanks the view, so a recycled row never keeps a previous match's
        // score.
        holder.binding.homeScoreText.text = homeScore
        // счет гостевой команды
        val awayScore = ScoreHelper.getScore(gamesClass, 1)
        // Same rule as the home score, read from index 1 of the event's score list.
        holder.binding.awayScoreText.text = awayScore
        // скрытие фаворитов
        holder.binding.favouriteLayout.visibility = View.GONE
        // обработчик клика на весь лэйаут
        holder.binding.root.setOnClickListener(
          RowClickListener(holder, gamesClass, onClickInterface, 0)
        )
        // обработчик на команды
        holder.binding.homeTeamText.setOnClickListener(
          RowClickListener(holder, gamesClass, onClickInterface, 1)
        )
        // Each listener gets the same holder, event and callback and differs only in its last
        // argument: 0 for the whole row, 1 for the home team name and 2 for the away team name.
        holder.binding.awayTeamText.setOnClickListener(
          RowClickListener(holder, gamesClass, onClickInterface, 2)
        )
        // отображение разделителя
        val hasDivider = position != 0
        // Both branches set the visibility because holders are recycled, so a holder that was
        // shown at position 0 must get its divider back later.
        if (hasDivider) {
            holder.binding.dividerBinding.divider.visibility = View.VISIBLE
        } else {
            holder.binding.dividerBinding.divider.visibility = View.GONE
        }
    }

    /**
     * Create view holder.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false so that RecyclerView adds the view itself, while the parent still
        // supplies layout params.
        val view = LayoutInflater.from(viewGroup.context).inflate(2131558511, viewGroup, false)
        // ID последней искомой вью, попадает в сообщение об ошибке, если вью не найдена
        var missingId = 0
        // The id is recorded before the lookup, so when a lookup returns null, missingId names
        // exactly the view that failed.
        fun find(id: Int): View? {
            missingId = id
            return ViewUtils.findChildViewById<View>(view, id)
        }
        // все вью разметки обязательны; при отсутствии любой из них результат null
        val binding: MatchRowBinding? = run bind@{
            // Lookups run in a fixed order and the first absent view ends the block with null.
            // Results that are not kept still act as presence checks, and each cast throws
            // ClassCastException if the view has a different type.
            find(2131361952) as TextView? ?: return@bind null
            val awayScoreText = find(2131361957) as TextView? ?: return@bind null
            val awayTeamText = find(2131361962) as TextView? ?: return@bind null
            IncludedRowBinding.bind(find(2131362180) ?: return@bind null)
            // The divider binding is kept because onBindViewHolder toggles its divider on every
            // bind.
            val dividerBinding = AdapterComponentDividerBinding.bind(find(2131362306) ?: return@bind null)
            find(2131362364) as LinearLayout? ?: return@bind null
            find(2131362368) as ImageView? ?: return@bind null
            val favouriteLayout = find(2131362369) as LinearLayout? ?: return@bind null
            find(2131362514) as TextView? ?: return@bind null
            val homeScoreText = find(2131362519) as TextView? ?: return@bind null
            val homeTeamText = find(2131362524) as TextView? ?: return@bind null
            find(2131362553) as ImageView? ?: return@bind null
            val awayLogo = find(2131362554) as ImageView? ?: return@bind null
            find(2131362555) as ImageView? ?: return@bind null
            val homeLogo = find(2131362556) as ImageView? ?: return@bind null
            find(2131362645) as LinearLayout? ?: return@bind null
            find(2131362657) as LinearLayout? ?: return@bind null
            find(2131362678) as LinearLayout? ?: return@bind null
            find(2131362679) as LinearLayout? ?: return@bind null
            find(2131362680) as LinearLayout? ?: return@bind null
            find(2131362681) as LinearLayout? ?: return@bind null
            find(2131362693) ?: return@bind null
            find(2131362879) as TextView? ?: return@bind null
            find(2131363089) as LinearLayout? ?: return@bind null
            find(2131363252) as LinearLayout? ?: return@bind null
            IncludedSlotBinding.bind(find(2131363297) ?: return@bind null)
            IncludedSlotBinding.bind(find(2131363298) ?: return@bind null)
            IncludedSlotBinding.bind(find(2131363299) ?: return@bind null)
            IncludedSlotBinding.bind(find(2131363300) ?: return@bind null)
            IncludedSlotBinding.bind(find(2131363301) ?: return@bind null)
            IncludedSlotBinding.bind(find(2131363302) ?: return@bind null)
            IncludedSlotBinding.bind(find(2131363303) ?: return@bind null)
            IncludedSlotBinding.bind(find(2131363304) ?: return@bind null)
            IncludedSlotBinding.bind(find(2131363305) ?: return@bind null)
            IncludedSlotBinding.bind(find(2131363306) ?: return@bind null)
            find(2131363307) as LinearLayout? ?: return@bind null
            find(2131363413) as TextView? ?: return@bind null
            val dateText = find(2131363483) as TextView? ?: return@bind null
            find(2131363484) as TextView? ?: return@bind null
            find(2131363617) as TextView? ?: return@bind null
            find(2131363618) as TextView? ?: return@bind null
            find(2131363619) as TextView? ?: return@bind null
            find(2131363620) as TextView? ?: return@bind null
            // The root is cast to LinearLayout, and the nine kept views must be passed in the
            // order of MatchRowBinding's constructor parameters.
            MatchRowBinding(
                view as LinearLayout,
                awayScoreText,
                awayTeamText,
                dividerBinding,
                favouriteLayout,
                homeScoreText,
                homeTeamText,
                awayLogo,
                homeLogo,
                dateText
            )
        }
        if (binding != null) {
            // The holder carries sportInterface so that binding can read the current sport id from
            // it.
            return LorlaTecViewHolder(binding, sportInterface)
        }
        // Reached only when a lookup returned null; the message uses the resource name of the last
        // id tried.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
