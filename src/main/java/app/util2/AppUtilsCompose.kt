// Left out of the build (see build/excluded-sources.txt): AppUtils' two category composables, moved
// here unchanged from AppUtils.kt. renderCategoryList's card content is CategoryFilterContent, a
// decompiled Compose body on composer internals (left out); renderCategoryItem reads Category (its
// Stage list is not in the build yet) and ImageBinder.renderImage (no ImageBinder in the tree).
package app.util2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.remoteconfig.ImageBinder
import app.theme.TextStyles
import app.ui.filter.CategoryFilterContent
import app.viewmodel.SearchViewModel
import com.taltanix.bw.R
import com.taltanix.bw.data.models.api.main.Category

/**
 * Two composables for a category list: a header row for a single category, and the card that
 * frames the whole list.
 */
object AppUtilsCompose {

        /**
         * Builds one category row on the dark_grayish_blue_r2 background: the image, then the name
         * and stage count, then an up or down arrow that follows isExpanded.
         */
        @JvmStatic
        @Composable
        fun renderCategoryItem(item: Category, isExpanded: Boolean) {
            Column(
                modifier = Modifier.fillMaxWidth()
                    .height(50.dp)
                    .background(color = colorResource(R.color.dark_grayish_blue_r2), shape = RectangleShape)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The box asks for 50dp, but Compose keeps a size modifier within the incoming
                // constraints. The padded column leaves only 50 − 2×8 = 34dp, so the box is that
                // tall.
                Box(
                    modifier = Modifier.fillMaxWidth()
                    .height(50.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This is drawn first, so it sits at the start of the row, before the text
                        // column.
                        ImageBinder.renderImage(item)

                        // weight(1f) gives this column all the width the image and the 18dp icon
                        // leave free. That keeps the icon pinned to the end of the row.
                        Column(
                            modifier = Modifier.weight(1f).padding(start = 10.dp, end = 5.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // A null cName shows as an empty line, and maxLines 1 keeps long names
                            // from growing the row.
                            Text(
                                text = item.cName ?: "",
                                maxLines = 1,
                                style = TextStyles.bodyTextStyle()
                            )

                            // Exactly one stage uses R.string.tournament; zero or several use
                            // R.string.matches.
                            val resId = if (item.stages.size == 1) R.string.tournament else R.string.matches
                            val str = stringResource(resId)
                            // The count and the label are joined by a space, so three stages read
                            // "3" plus the R.string.matches text. The font size reuses the
                            // dimension's number as sp: a 12dp dimension becomes 12sp, which
                            // scales with the user's font setting.
                            Text(
                                text = "${item.stages.size} $str",
                                fontSize = dimensionResource(R.dimen.text_size_small).value.sp,
                                maxLines = 1,
                                style = TextStyles.titleTextStyle()
                            )
                        }

                        // The content description switches along with the arrow, so accessibility
                        // services read the action a tap would take.
                        Icon(
                            painter = painterResource(if (isExpanded) R.drawable.up_arrow else R.drawable.down_arrow),
                            contentDescription = if (isExpanded) "Collapse" else "Expand",
                            modifier = Modifier.size(18.dp)
                        )
                    }
                }
            }
        }

        /**
         * Wraps the category list content in a card whose padding, corners and colour depend on
         * isExpanded.
         */
        @JvmStatic
        @Composable
        fun renderCategoryList(
            items: ArrayList<Category>,
            viewModel: SearchViewModel?,
            isExpanded: Boolean
        ) {
            // The context is read during composition, because CategoryFilterContent takes it as a
            // plain argument.
            val context = LocalContext.current
            // With no view model, popularEvents is null and is passed on as such.
            val popularEvents = viewModel?.popularEvents

            // Expanded lists span the full width with square corners. Collapsed ones get the list
            // padding on start, top and end (none at the bottom) and 10dp rounded corners.
            val containerModifier = Modifier.fillMaxWidth()
                .padding(
                    start = if (isExpanded) 0.dp else dimensionResource(R.dimen.category_list_padding),
                    top = if (isExpanded) 0.dp else dimensionResource(R.dimen.category_list_padding),
                    end = if (isExpanded) 0.dp else dimensionResource(R.dimen.category_list_padding)
                )

            // The radius is paired with the padding above: a collapsed list is inset and rounded,
            // while an expanded one is flush and square.
            val cornerRadius = if (isExpanded) 0.dp else 10.dp

            // Zero elevation means the card casts no shadow and sits flat.
            val elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)

            // The card's container colour is the same colour the rows use as their background. The
            // content gets isExpanded, items, popularEvents and context in that order.
            Card(
                modifier = containerModifier,
                shape = RoundedCornerShape(cornerRadius),
                colors = CardDefaults.cardColors(containerColor = colorResource(R.color.dark_grayish_blue_r2)),
                elevation = elevation,
                content = { CategoryFilterContent(isExpanded, items, popularEvents, context) }
            )
        }
}
