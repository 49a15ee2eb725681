package app.ui.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.core.MatchNavigator
import app.core.SportUtils
import app.data.DateUtils
import app.theme.TextStyles
import app.viewmodel.SearchViewModel
import com.mivenix.favourites.data.enums.Sport
import com.taltanix.bw.data.models.SportCategory
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.api.main.Player
import com.taltanix.bw.data.models.api.main.Stage
import com.taltanix.bw.data.models.api.main.Team
import java.util.Calendar

// The search screens' lists in public Compose API, for the calls the search tabs make. The
// decompiled bodies of the same lists (SportItemsKt.kt, SportCategoryContent.kt) are composer
// internals and stay out of the build; sizes and colours follow them (card padding 0x7f0703bd,
// card and row colour 0x7f06002e, rows 80 high for matches and 50 for the rest).

/** A card of rows, one per Match, Player, Stage or Team, under an optional title. */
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
            if (title != null) {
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
    Column(
        Modifier.fillMaxWidth().height(rowHeight).clickable { openItem(item) }
            .background(colorResource(2131099694)).padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        val nameStyle = if (embedded) TextStyles.titleTextStyle() else TextStyles.bodyTextStyle()
        when (item) {
            is Match -> {
                val start = item.start
                val currentYear = Calendar.getInstance().get(Calendar.YEAR).toString()
                // Day and month in the current year, only the year otherwise, then the time.
                val day = if (start != "0") {
                    if (DateUtils.formatUtcTime("yyyy", start) == currentYear) DateUtils.formatUtcTime("dd MMM", start)
                    else DateUtils.formatUtcTime("yyyy", start)
                } else null
                val sportName = SportUtils.getSportName(context, Sport.fromId(item.sportId))
                Text("$day, ${DateUtils.formatUtcTime("HH:mm", start)} / $sportName", style = TextStyles.titleTextStyle())
                Text(item.getHomeTeam()?.teamName ?: "", style = nameStyle)
                Text(item.getAwayTeam()?.teamName ?: "", style = nameStyle)
            }
            is Player -> {
                Text(item.playerName ?: "", style = nameStyle)
                Text(subtitle(item.categoryName, SportUtils.getSportName(context, Sport.fromId(item.sportId))), style = TextStyles.titleTextStyle())
            }
            is Stage -> {
                Text(item.stageName ?: "", style = nameStyle)
                Text(subtitle(item.categoryName, SportUtils.getSportName(context, Sport.fromId(item.sportId))), style = TextStyles.titleTextStyle())
            }
            is Team -> {
                Text(item.teamName ?: "", style = nameStyle)
                Text(subtitle(item.categoryName, SportUtils.getSportName(context, Sport.fromId(item.sportId))), style = TextStyles.titleTextStyle())
            }
        }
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

/**
 * The popular leagues by sport: a row per sport that a tap opens or closes; an open sport lists
 * its categories, and an open category its stages.
 */
@Composable
fun ItemCategoryList(items: List<SportCategory>, viewModel: SearchViewModel?) {
    val context = LocalContext.current
    var selectedSport by remember { mutableStateOf<Int?>(null) }
    var selectedCategory by remember { mutableStateOf<String?>(null) }
    ItemListCard {
        items.forEachIndexed { index, sportCategory ->
            val selected = selectedSport == sportCategory.sport.id
            Column(Modifier.fillMaxWidth().clickable { selectedSport = if (selected) null else sportCategory.sport.id }
                .padding(horizontal = 16.dp, vertical = 8.dp)) {
                Text(SportUtils.getSportName(context, sportCategory.sport), style = TextStyles.bodyTextStyle())
                Text("${sportCategory.countCountries} / ${sportCategory.countStages}", style = TextStyles.titleTextStyle())
            }
            if (selected) {
                sportCategory.categories.forEach { category ->
                    val open = selectedCategory == category.cId
                    Column(Modifier.fillMaxWidth().clickable { selectedCategory = if (open) null else category.cId }
                        .padding(horizontal = 24.dp, vertical = 8.dp)) {
                        Text(category.cName ?: "", style = TextStyles.bodyTextStyle())
                    }
                    if (open) ItemList(category.stages, null, true)
                }
            }
            if (index < items.size - 1) HorizontalDivider()
        }
    }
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
