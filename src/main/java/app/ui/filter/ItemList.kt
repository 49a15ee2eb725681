package app.ui.filter

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.core.MatchNavigator
import app.core.SportUtils
import app.data.DateUtils
import app.theme.TextStyles
import app.viewmodel.SearchViewModel
import com.mivenix.favourites.data.enums.Sport
import com.taltanix.bw.R
import com.taltanix.bw.data.models.SportCategory
import com.taltanix.bw.data.models.api.main.Category
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.api.main.Player
import com.taltanix.bw.data.models.api.main.Stage
import com.taltanix.bw.data.models.api.main.Team
import java.util.Calendar

// The search screens' lists in public Compose API, for the calls the search tabs make. The
// decompiled bodies of the same lists (SportItemsKt.kt, SportCategoryContent.kt,
// CategoryFilterContent.kt) are composer internals and stay out of the build; what they draw,
// sizes and colours follow them (card padding 0x7f0703bd, card and row colour 0x7f06002e, rows 80
// high for matches and 50 for the rest). Row images are the placeholders the app's image loader
// shows for teams, players and stages (ImageLoader), drawn from resources as CommonUtils does.

/**
 * A card of rows, one per Match, Player, Stage or Team, under an optional title; an embedded list
 * (the stages of an open category) fills its parent without its own padding, corners or title.
 */
@Composable
fun ItemList(items: List<*>, title: String?, embedded: Boolean = false) {
    val padding = if (embedded) 0.dp else dimensionResource(2131166141)
    Card(
        modifier = Modifier.fillMaxWidth().padding(start = padding, top = padding, end = padding),
        shape = RoundedCornerShape(if (embedded) 0.dp else 10.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(2131099694)),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Column(Modifier.fillMaxWidth()) {
            if (title != null && !embedded) {
                Text(title, Modifier.padding(16.dp), style = TextStyles.titleTextStyle())
            }
            items.forEachIndexed { index, item ->
                if (item != null) ItemRow(item, embedded)
                if (index < items.size - 1) HorizontalDivider()
            }
        }
    }
}

/** One row; a tap opens the item's detail page. Other types get the empty, clickable row. */
@Composable
fun ItemRow(item: Any, embedded: Boolean) {
    val context = LocalContext.current
    val rowHeight = if (item is Match) 80.dp else 50.dp
    Row(
        Modifier.fillMaxWidth().height(rowHeight).clickable { openItem(item) }
            .background(colorResource(2131099694)).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val nameStyle = if (embedded) TextStyles.titleTextStyle() else TextStyles.bodyTextStyle()
        when (item) {
            is Match -> Column(Modifier.weight(1f)) {
                val start = item.start
                val currentYear = Calendar.getInstance().get(Calendar.YEAR).toString()
                // Day and month in the current year, only the year otherwise, then the time.
                val day = if (start != "0") {
                    if (DateUtils.formatUtcTime("yyyy", start) == currentYear) DateUtils.formatUtcTime("dd MMM", start)
                    else DateUtils.formatUtcTime("yyyy", start)
                } else null
                val sportName = SportUtils.getSportName(context, Sport.fromId(item.sportId))
                Text(if (day != null) "$day, ${DateUtils.formatUtcTime("HH:mm", start)} / $sportName" else sportName, style = TextStyles.titleTextStyle())
                Spacer(Modifier.height(4.dp))
                TeamLine(item.getHomeTeam()?.teamName, nameStyle)
                Spacer(Modifier.height(4.dp))
                TeamLine(item.getAwayTeam()?.teamName, nameStyle)
            }
            is Player -> NamedRow(R.drawable.ic_player, item.playerName, subtitle(item.categoryName, SportUtils.getSportName(context, Sport.fromId(item.sportId))), nameStyle)
            is Stage -> NamedRow(R.drawable.ic_stage, item.stageName, subtitle(item.categoryName, SportUtils.getSportName(context, Sport.fromId(item.sportId))), nameStyle)
            is Team -> NamedRow(R.drawable.ic_default_logo_team, item.teamName, subtitle(item.categoryName, SportUtils.getSportName(context, Sport.fromId(item.sportId))), nameStyle)
        }
    }
}

/** A team of a match row: its logo, then its name ("" for a missing team). */
@Composable
private fun TeamLine(name: String?, style: androidx.compose.ui.text.TextStyle) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(R.drawable.ic_default_logo_team), null, Modifier.size(18.dp))
        Spacer(Modifier.width(10.dp))
        Text(name ?: "", style = style, maxLines = 1)
    }
}

/** The image, then the name over the "category / sport" line. */
@Composable
private fun NamedRow(image: Int, name: String?, subtitle: String, nameStyle: androidx.compose.ui.text.TextStyle) {
    Image(painterResource(image), null, Modifier.size(30.dp))
    Column(Modifier.padding(start = 10.dp, end = 5.dp)) {
        Text(name ?: "", style = nameStyle, maxLines = 1)
        Text(subtitle, style = TextStyles.titleTextStyle(), maxLines = 1)
    }
}

/** "category / sport" when both are there, else whichever is, else "". */
private fun subtitle(categoryName: String?, sportName: String): String {
    val category = categoryName ?: ""
    return if (category.isNotEmpty() && sportName.isNotEmpty()) "$category / $sportName"
    else if (category.isNotEmpty()) category else sportName
}

private fun openItem(item: Any) {
    when (item) {
        is Match -> MatchNavigator.showMatchDetail(Sport.fromId(item.sportId), item)
        is Player -> MatchNavigator.showPlayerDetail(item, "search")
        is Stage -> MatchNavigator.showStageDetail(item.stageId, item.sportId, item.stageName, item.categoryName, item.categoryId)
        is Team -> MatchNavigator.showTeamDetail(item.sportId, item.teamId, item.teamName, item.categoryName)
    }
}

/** Adds [id] to [selectedIds] when it is not open, removes it when it is; no list, no change. */
private fun toggle(selectedIds: MutableList<Any>?, id: Any, selected: Boolean) {
    if (selected) selectedIds?.remove(id) else selectedIds?.add(id)
}

/** The lists' header (string 0x7f130095) with the divider under it. */
@Composable
private fun ListHeader() {
    Text(stringResource(2131951765), Modifier.padding(16.dp), style = TextStyles.titleTextStyle())
    HorizontalDivider()
}

/**
 * The popular leagues by sport (SportCategoryContent): the header and divider, then a row per
 * sport that a tap opens or closes; an open sport lists its categories (CategoryFilterContent in
 * its compact form), and an open category its stages. The open sports and categories are the view
 * model's selectedIds.
 */
@Composable
fun ItemCategoryList(items: List<SportCategory>, viewModel: SearchViewModel?) {
    val context = LocalContext.current
    val selectedIds = viewModel?.selectedIds
    ItemListCard {
        ListHeader()
        items.forEachIndexed { index, sportCategory ->
            val selected = selectedIds?.contains(sportCategory.sport.id) == true
            Row(Modifier.fillMaxWidth().clickable { toggle(selectedIds, sportCategory.sport.id, selected) }
                .padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                val marker = SportUtils.getSportMarkerRes(sportCategory.sport)
                if (marker != 0) Image(painterResource(marker), null, Modifier.size(24.dp))
                Column(Modifier.weight(1f).padding(start = 10.dp, end = 5.dp)) {
                    Text(SportUtils.getSportName(context, sportCategory.sport), style = TextStyles.bodyTextStyle())
                    Text("${sportCategory.countCountries} / ${sportCategory.countStages}", style = TextStyles.titleTextStyle())
                }
                Arrow(selected)
            }
            if (index < items.size - 1) HorizontalDivider()
            if (selected) CategoryList(sportCategory.categories, selectedIds, compact = true)
        }
    }
}

/**
 * The categories of a sport (CategoryFilterContent): the header and divider unless compact, then
 * a row per category (image, name, stage count, arrow) that a tap opens or closes; an open
 * category lists its stages. Compact, the rows are indented 16 under the sport.
 */
@Composable
private fun CategoryList(categories: List<Category>, selectedIds: MutableList<Any>?, compact: Boolean) {
    if (!compact) ListHeader()
    Column(Modifier.fillMaxWidth().padding(start = if (compact) 16.dp else 0.dp)) {
        categories.forEachIndexed { index, category ->
            val id = category.cId ?: ""
            val selected = selectedIds?.contains(id) == true
            Row(Modifier.fillMaxWidth().height(50.dp).clickable { toggle(selectedIds, id, selected) }
                .background(colorResource(2131099694)).padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically) {
                Image(painterResource(R.drawable.ic_stage), null, Modifier.size(24.dp))
                Column(Modifier.weight(1f).padding(start = 10.dp, end = 5.dp), verticalArrangement = Arrangement.Top) {
                    Text(category.cName ?: "", maxLines = 1, style = TextStyles.bodyTextStyle())
                    // One stage reads "tournament", none or several "matches".
                    val count = stringResource(if (category.stages.size == 1) R.string.tournament else R.string.matches)
                    Text("${category.stages.size} $count", maxLines = 1, style = TextStyles.titleTextStyle())
                }
                Arrow(selected)
            }
            if (index < categories.size - 1) HorizontalDivider()
            if (selected) ItemList(category.stages, stringResource(2131951765), true)
        }
    }
}

/** Up while the row is open, down while it is closed. */
@Composable
private fun Arrow(open: Boolean) {
    Image(painterResource(if (open) R.drawable.up_arrow else R.drawable.down_arrow), null, Modifier.size(18.dp))
}

@Composable
private fun ItemListCard(content: @Composable () -> Unit) {
    val padding = dimensionResource(2131166141)
    Card(
        modifier = Modifier.fillMaxWidth().padding(start = padding, top = padding, end = padding),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(2131099694)),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Column(Modifier.fillMaxWidth()) { content() }
    }
}
