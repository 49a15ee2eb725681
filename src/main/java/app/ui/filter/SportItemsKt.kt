/*
 * Renders a titled list of sport items and the single row used for each item. ItemList builds one
 * full-width container and hands the items, title and embedded flag to ItemListContent as its
 * body. ItemRow picks its layout from the runtime type of the item: Match, Player, Stage, Team, or
 * an empty row for anything else. Both functions follow the same protocol on the composer (cast to
 * p_2). Each folds its arguments into a bitmask, skips the body through L() when that mask and x()
 * allow, and at the end stores a restart object on the scope returned by r().
 */
package app.ui.filter

import A.B_2
import A.D_2
import A.E_2
import A.j
import H.s_2
import K.h0_2
import K.k_2
import K.l_2
import K.m0_2
import K.p_2
import M5.u0_2
import W.i_2
import W.m_2
import android.content.Context
import androidx.compose.foundation.layout.FillElement
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.api.main.Player
import com.taltanix.bw.data.models.api.main.Stage
import com.taltanix.bw.data.models.api.main.Team
import com.mivenix.favourites.data.enums.Sport
import colorspace.H_2
import java.util.Calendar
import app.ui.util.q
import t0.z_2
import app.util3.n_2
import w0.O_2
import app.core.SportUtils
import images.EntityImages

/**
 * Embedded mode removes the top, start and end insets of the container and passes 0 instead of 10
 * to D.e_2.a, so the list can sit flush inside another surface.
 */
fun ItemList(items: List<*>, title: String?, embedded: Boolean, composer: l_2, changed: Int, defaults: Int) {
    var isEmbedded = embedded
    val composerImpl = composer as p_2
    composerImpl.R(-1305049417)
    // Each argument owns a bit pair in dirty: items takes 4 or 2, title takes 32 or 16, and
    // embedded takes 256 or 128, depending on what h, f or g report. Title is only probed when the
    // caller left bits 0x30 of changed clear.
    var dirty = (if (composerImpl.h(items)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.f(title)) 32 else 16
    }
    val embeddedDefault = defaults and 4
    if (embeddedDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.g(isEmbedded)) 256 else 128
    }
    // 0x93 keeps bit 1 plus the low bit of each pair. The result is 146 (2 + 16 + 128) only when
    // every pair holds its lower value and bit 1 is clear, and only then is L() tried. With
    // defaults bit 4 set, 0x180 masks to 128, so the omitted embedded flag counts as the lower
    // value.
    if ((dirty and 0x93) == 146 && composerImpl.x()) {
        composerImpl.L()
    } else {
        if (embeddedDefault != 0) {
            isEmbedded = false
        }
        val fillMaxWidth: FillElement = androidx.compose.foundation.layout.b.a
        composerImpl.P(-2077105854)
        // Top, start and end padding come from the same u3.b.h lookup, so a standalone list is
        // inset equally on those three sides and an embedded one is flush on all three.
        val topPadding = if (isEmbedded) 0f else u3.b.h(composerImpl, 2131166141)
        composerImpl.p(false)
        composerImpl.P(-2077102750)
        val startPadding = if (isEmbedded) 0f else u3.b.h(composerImpl, 2131166141)
        composerImpl.p(false)
        composerImpl.P(-2077099710)
        val endPadding = if (isEmbedded) 0f else u3.b.h(composerImpl, 2131166141)
        composerImpl.p(false)
        val paddedModifier: W.l_2 = androidx.compose.foundation.layout.a_2.d(fillMaxWidth, startPadding, topPadding, endPadding, 8)
        val noSpacing = 0f
        val elevation: H.b = G3.b.h(62, noSpacing)
        // Arguments passed: the padded modifier, 10 or 0 depending on embedding, a value derived
        // from n_2.i for the colour constant, the G3.b.h value, and the body lambda built from
        // ItemListContent(isEmbedded, title, items).
        u0_2.b(
            paddedModifier,
            D.e_2.a(if (!isEmbedded) 10f else noSpacing),
            G3.b.g(n_2.i(composerImpl, 2131099694), composerImpl),
            elevation,
            S.c_2.b(-1698515799, ItemListContent(isEmbedded, title, items), composerImpl),
            composerImpl,
            196608,
            16
        )
    }
    // The restart receives isEmbedded after the default has been applied. A call that omitted
    // embedded therefore restarts with false and the original defaults mask.
    val scope: m0_2? = composerImpl.r()
    if (scope != null) {
        scope.d = ItemListRestart(changed, defaults, title, items, isEmbedded)
    }
}

/**
 * Draws one tappable row for a Match, Player, Stage or Team. Each kind shows an image, a name line
 * and a subtitle line, and every kind except Player ends with a trailing G3.b call. Embedded only
 * chooses between the w5.b.p and w5.b.q text styles for names.
 */
fun ItemRow(item: Any, embedded: Boolean, composer: l_2, changed: Int) {
    val composerImpl = composer as p_2
    composerImpl.R(1311007338)
    // The item pair uses 4 or 2 and the embedded pair uses 32 or 16. The mask 0x13 equals 18 only
    // when both hold their lower values and bit 1 is clear, and only then is L() tried. Here
    // changed is OR'd in without any per-argument checks.
    if ((((if (composerImpl.h(item)) 4 else 2) or changed or (if (composerImpl.g(embedded)) 32 else 16)) and 0x13) == 18 && composerImpl.x()) {
        composerImpl.L()
    } else {
        val context = composerImpl.k(O_2.b_3) as Context
        val isMatch = item is Match
        // Matches need two team lines plus a header, so their rows are 80 high. Every other type,
        // including unknown ones, gets 50.
        val rowHeight = if (isMatch) 80f else 50f
        val baseModifier: i_2 = i_2.d
        val fillMaxWidth: FillElement = androidx.compose.foundation.layout.b.a
        val sizedModifier: W.l_2 = androidx.compose.foundation.layout.b.a(fillMaxWidth, rowHeight)
        composerImpl.P(-14937987)
        val itemChanged = composerImpl.h(item)
        // The value from G() is reused across calls. A new one is built from item and stored with
        // Z only when h(item) reports true or G() returns the k_2.a marker, so the click value
        // tracks the current item.
        var onClick = composerImpl.G()
        if (itemChanged || onClick === k_2.a) {
            onClick = androidx.activity.d_2(1, item)
            composerImpl.Z(onClick)
        }
        val onClickFunction = onClick as Function0<*>
        composerImpl.p(false)
        val backgroundModifier: W.l_2 = androidx.compose.foundation.a_2.a(q.h(sizedModifier, onClickFunction), n_2.i(composerImpl, 2131099694), H_2.a)
        val smallSpacing = 8f
        val paddedModifier: W.l_2 = androidx.compose.foundation.layout.a_2.b(backgroundModifier, 16f, smallSpacing)
        val verticalArrangement: A.b = A.f_2.c
        val startAlignment: W.b = W.a_2.o
        val columnPolicy: A.p_2 = A.n_2.a(verticalArrangement, startAlignment, composerImpl, 6)
        val columnKey = composerImpl.P
        val columnLocals: h0_2 = composerImpl.m()
        val columnModifier: W.l_2 = m_2.c(composerImpl, paddedModifier)
        val nodeFactory: v0.k_2 = v0.f_2.b
        composerImpl.T()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.c0()
        }
        val setMeasurePolicy: v0.e_2 = v0.f_2.e
        K.d_2.I(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals: v0.e_2 = v0.f_2.d
        K.d_2.I(composerImpl, columnLocals, setLocals)
        val setKeyHash: v0.e_2 = v0.f_2.f
        // The key setter runs only when O is true or the value from G() differs from the captured
        // key. In all other cases the stored key is left as it is.
        if (composerImpl.O || composerImpl.G() != columnKey) {
            k.a_2.n(columnKey, composerImpl, columnKey, setKeyHash)
        }
        val setModifier: v0.e_2 = v0.f_2.c
        K.d_2.I(composerImpl, columnModifier, setModifier)
        // The box repeats the row height, so the inner row is laid out inside a region exactly as
        // tall as the column that holds it.
        val boxSizedModifier: W.l_2 = androidx.compose.foundation.layout.b.a(fillMaxWidth, rowHeight)
        val boxPolicy: z_2 = j.d(W.a_2.h, false)
        val boxKey = composerImpl.P
        val boxLocals: h0_2 = composerImpl.m()
        val boxModifier: W.l_2 = m_2.c(composerImpl, boxSizedModifier)
        composerImpl.T()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.c0()
        }
        K.d_2.I(composerImpl, boxPolicy, setMeasurePolicy)
        K.d_2.I(composerImpl, boxLocals, setLocals)
        if (composerImpl.O || composerImpl.G() != boxKey) {
            k.a_2.n(boxKey, composerImpl, boxKey, setKeyHash)
        }
        K.d_2.I(composerImpl, boxModifier, setModifier)
        val horizontalArrangement: A.d_2 = A.f_2.a
        val rowPolicy: D_2 = B_2.a(horizontalArrangement, composerImpl, 48)
        val rowKey = composerImpl.P
        val rowLocals: h0_2 = composerImpl.m()
        val rowModifier: W.l_2 = m_2.c(composerImpl, fillMaxWidth)
        composerImpl.T()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.c0()
        }
        K.d_2.I(composerImpl, rowPolicy, setMeasurePolicy)
        K.d_2.I(composerImpl, rowLocals, setLocals)
        if (composerImpl.O || composerImpl.G() != rowKey) {
            k.a_2.n(rowKey, composerImpl, rowKey, setKeyHash)
        }
        K.d_2.I(composerImpl, rowModifier, setModifier)
        // Match layout: an info column holds a header row (date, then sport) and then home and
        // away team rows. It is followed by G3.b.a with the sport and the match.
        if (isMatch) {
            composerImpl.P(1434550748)
            val companion = Sport.Companion
            val match = item as Match
            val sport = companion.fromId(match.sportId)
            val sportName = SportUtils.getSportName(context, companion.fromId(match.sportId))
            val weightModifier: W.l_2 = E_2.a()
            val noSpacing = 0f
            // The info column starts from E_2.a() and passes zero for both horizontal paddings and
            // 10 as the last argument.
            val infoPadding: W.l_2 = androidx.compose.foundation.layout.a_2.d(weightModifier, noSpacing, 0.0f, noSpacing, 10)
            val infoPolicy: A.p_2 = A.n_2.a(A.f_2.b, startAlignment, composerImpl, 0)
            val infoKey = composerImpl.P
            val infoLocals: h0_2 = composerImpl.m()
            val infoModifier: W.l_2 = m_2.c(composerImpl, infoPadding)
            composerImpl.T()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.c0()
            }
            K.d_2.I(composerImpl, infoPolicy, setMeasurePolicy)
            K.d_2.I(composerImpl, infoLocals, setLocals)
            if (composerImpl.O || composerImpl.G() != infoKey) {
                k.a_2.n(infoKey, composerImpl, infoKey, setKeyHash)
            }
            K.d_2.I(composerImpl, infoModifier, setModifier)
            val headerPolicy: D_2 = B_2.a(horizontalArrangement, composerImpl, 48)
            val headerKey = composerImpl.P
            val headerLocals: h0_2 = composerImpl.m()
            val headerModifier: W.l_2 = m_2.c(composerImpl, fillMaxWidth)
            composerImpl.T()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.c0()
            }
            K.d_2.I(composerImpl, headerPolicy, setMeasurePolicy)
            K.d_2.I(composerImpl, headerLocals, setLocals)
            if (composerImpl.O || composerImpl.G() != headerKey) {
                k.a_2.n(headerKey, composerImpl, headerKey, setKeyHash)
            }
            K.d_2.I(composerImpl, headerModifier, setModifier)
            // A start value of "0" is treated as no kick-off time. The date text is then empty and
            // the sport text has no separator prefix.
            val start = match.start
            // The current year is read from the device calendar each time the row is composed. A
            // match in that year shows day and month, and any other match shows only its year.
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            // Day and month for the current year, only the year otherwise, followed by the time
            val dateText = if (start != "0") A.z_2.C(
                (if (u0_2.D("yyyy", start) == currentYear.toString()) u0_2.D("dd MMM", start) else u0_2.D("yyyy", start)),
                ", ",
                u0_2.D("HH:mm", match.start)
            ) else ""
            val dateStyle: D0.H_2 = w5.b.p(composerImpl)
            s_2.a(dateText, null, 0L, u3.b.q(u3.b.h(composerImpl, 2131165309), 4294967296L), null, 0L, null, 0L, 0, false, 1, 0, dateStyle,
                composerImpl, 0, 3072, 57334)
            // When a date is shown, the sport name is passed with " / " to a_2.j so it follows the
            // date in the header row. Otherwise the bare sport name is used.
            val sportText = if (start != "0") android.support.v4.media.session.a_2.j(" / ", sportName) else sportName
            val sportStyle: D0.H_2 = w5.b.p(composerImpl)
            s_2.a(sportText, null, 0L, u3.b.q(u3.b.h(composerImpl, 2131165309), 4294967296L), null, 0L, null, 0L, 0, false, 1, 0,
                sportStyle, composerImpl, 0, 3072, 57334)
            // This closes only the header row. The info column stays open so the home and away
            // rows that follow are stacked inside it.
            composerImpl.p(true)
            val teamSpacing = 10f
            G3.b.d(composerImpl, androidx.compose.foundation.layout.b.a(baseModifier, teamSpacing))
            val homePolicy: D_2 = B_2.a(horizontalArrangement, composerImpl, 48)
            val homeKey = composerImpl.P
            val homeLocals: h0_2 = composerImpl.m()
            val homeModifier: W.l_2 = m_2.c(composerImpl, baseModifier)
            composerImpl.T()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.c0()
            }
            K.d_2.I(composerImpl, homePolicy, setMeasurePolicy)
            K.d_2.I(composerImpl, homeLocals, setLocals)
            if (composerImpl.O || composerImpl.G() != homeKey) {
                k.a_2.n(homeKey, composerImpl, homeKey, setKeyHash)
            }
            K.d_2.I(composerImpl, homeModifier, setModifier)
            val homeTeam: Team? = match.homeTeam
            // Compose stability flag generated for the model class
            val teamStability = Team::class.java.getField("\$stable").getInt(null)
            EntityImages.TeamImage(teamStability, composerImpl, homeTeam, sport)
            G3.b.d(composerImpl, androidx.compose.foundation.layout.b.c(smallSpacing))
            // A missing home team or a null team name shows an empty line rather than skipping the
            // text, which keeps the two team lines aligned.
            val homeTeamName = homeTeam?.teamName ?: ""
            val homeStyle: D0.H_2
            // The style choice reads the embedded parameter directly. The two branches call P with
            // different constants and both close with p(false).
            if (embedded) {
                composerImpl.P(-625681839)
                homeStyle = w5.b.p(composerImpl)
            } else {
                composerImpl.P(-625680788)
                homeStyle = w5.b.q(composerImpl)
            }
            composerImpl.p(false)
            s_2.a(homeTeamName, null, 0L, u3.b.q(u3.b.h(composerImpl, 2131165307), 4294967296L), null, 0L, null, 0L, 0, false, 1,
                0, homeStyle, composerImpl, 0, 3072, 57334)
            composerImpl.p(true)
            G3.b.d(composerImpl, androidx.compose.foundation.layout.b.a(baseModifier, 6f))
            val awayPolicy: D_2 = B_2.a(horizontalArrangement, composerImpl, 48)
            val awayKey = composerImpl.P
            val awayLocals: h0_2 = composerImpl.m()
            val awayModifier: W.l_2 = m_2.c(composerImpl, baseModifier)
            composerImpl.T()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.c0()
            }
            K.d_2.I(composerImpl, awayPolicy, setMeasurePolicy)
            K.d_2.I(composerImpl, awayLocals, setLocals)
            if (composerImpl.O || composerImpl.G() != awayKey) {
                k.a_2.n(awayKey, composerImpl, awayKey, setKeyHash)
            }
            K.d_2.I(composerImpl, awayModifier, setModifier)
            val awayTeam: Team? = match.awayTeam
            EntityImages.TeamImage(teamStability, composerImpl, awayTeam, sport)
            G3.b.d(composerImpl, androidx.compose.foundation.layout.b.c(smallSpacing))
            val awayTeamName = awayTeam?.teamName ?: ""
            val awayStyle: D0.H_2
            if (embedded) {
                composerImpl.P(-625657135)
                awayStyle = w5.b.p(composerImpl)
            } else {
                composerImpl.P(-625656084)
                awayStyle = w5.b.q(composerImpl)
            }
            composerImpl.p(false)
            s_2.a(awayTeamName, null, 0L, u3.b.q(u3.b.h(composerImpl, 2131165307), 4294967296L), null, 0L, null, 0L, 0, false, 1,
                0, awayStyle, composerImpl, 0, 3072, 57334)
            // The first p(true) closes the away row and the second closes the info column, so
            // G3.b.a below becomes the next child of the outer row.
            composerImpl.p(true)
            composerImpl.p(true)
            G3.b.a(companion.fromId(match.sportId), match, composerImpl, 0)
            composerImpl.p(false)
        } else if (item is Player) {
            composerImpl.P(1437603659)
            val companion = Sport.Companion
            val player = item
            // Compose stability flag generated for the model class
            val playerStability = Player::class.java.getField("\$stable").getInt(null)
            EntityImages.PlayerImage(player, companion.fromId(player.sportId), composerImpl, playerStability)
            // Start padding of 10 separates the text from the image, and end padding of 5 leaves a
            // small gap at the row's end.
            val infoPadding: W.l_2 = androidx.compose.foundation.layout.a_2.d(E_2.a(), 10f, 0.0f, 5f, 10)
            val infoPolicy: A.p_2 = A.n_2.a(A.f_2.b, startAlignment, composerImpl, 0)
            val infoKey = composerImpl.P
            val infoLocals: h0_2 = composerImpl.m()
            val infoModifier: W.l_2 = m_2.c(composerImpl, infoPadding)
            composerImpl.T()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.c0()
            }
            K.d_2.I(composerImpl, infoPolicy, setMeasurePolicy)
            K.d_2.I(composerImpl, infoLocals, setLocals)
            if (composerImpl.O || composerImpl.G() != infoKey) {
                k.a_2.n(infoKey, composerImpl, infoKey, setKeyHash)
            }
            K.d_2.I(composerImpl, infoModifier, setModifier)
            val playerName = player.playerName
            val nameText = playerName ?: ""
            val nameStyle: D0.H_2
            if (embedded) {
                composerImpl.P(-116610190)
                nameStyle = w5.b.p(composerImpl)
            } else {
                composerImpl.P(-116609139)
                nameStyle = w5.b.q(composerImpl)
            }
            composerImpl.p(false)
            s_2.a(nameText, null, 0L, u3.b.q(u3.b.h(composerImpl, 2131165307), 4294967296L), null, 0L, null, 0L, 0, false, 1, 0, nameStyle,
                composerImpl, 0, 3072, 57334)
            // Subtitle rules: with category and sport both present it is "category / sport", with
            // only one present it is that one, and with neither it is empty. For example, category
            // "Premier" with sport "Football" gives "Premier / Football", and a null category
            // gives just "Football".
            var subtitle = SportUtils.getSportName(context, companion.fromId(player.sportId))
            val categoryName = player.categoryName ?: ""
            if (categoryName.length > 0 && subtitle.length > 0) {
                subtitle = A.z_2.C(categoryName, " / ", subtitle)
            } else if (categoryName.length > 0) {
                subtitle = categoryName
            } else if (subtitle.length <= 0) {
                subtitle = ""
            }
            val subtitleStyle: D0.H_2 = w5.b.p(composerImpl)
            s_2.a(subtitle, null, 0L, u3.b.q(u3.b.h(composerImpl, 2131165308), 4294967296L), null, 0L, null, 0L, 0, false, 1, 0,
                subtitleStyle, composerImpl, 0, 3072, 57334)
            composerImpl.p(true)
            composerImpl.p(false)
        } else if (item is Stage) {
            composerImpl.P(1439318982)
            val stage = item
            EntityImages.StageImage(stage, composerImpl, 0)
            val infoPadding: W.l_2 = androidx.compose.foundation.layout.a_2.d(E_2.a(), 10f, 0.0f, 5f, 10)
            val infoPolicy: A.p_2 = A.n_2.a(A.f_2.b, startAlignment, composerImpl, 0)
            val infoKey = composerImpl.P
            val infoLocals: h0_2 = composerImpl.m()
            val infoModifier: W.l_2 = m_2.c(composerImpl, infoPadding)
            composerImpl.T()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.c0()
            }
            K.d_2.I(composerImpl, infoPolicy, setMeasurePolicy)
            K.d_2.I(composerImpl, infoLocals, setLocals)
            if (composerImpl.O || composerImpl.G() != infoKey) {
                k.a_2.n(infoKey, composerImpl, infoKey, setKeyHash)
            }
            K.d_2.I(composerImpl, infoModifier, setModifier)
            val stageName = stage.stageName
            val nameText = stageName ?: ""
            val nameStyle: D0.H_2
            if (embedded) {
                composerImpl.P(-116557198)
                nameStyle = w5.b.p(composerImpl)
            } else {
                composerImpl.P(-116556147)
                nameStyle = w5.b.q(composerImpl)
            }
            composerImpl.p(false)
            s_2.a(nameText, null, 0L, u3.b.q(u3.b.h(composerImpl, 2131165307), 4294967296L), null, 0L, null, 0L, 0, false, 1, 0, nameStyle,
                composerImpl, 0, 3072, 57334)
            val companion = Sport.Companion
            val sportName = SportUtils.getSportName(context, companion.fromId(stage.sportId))
            // The subtitle follows the same rules as for players and is built in categoryName:
            // both present gives "category / sport", only sport gives the sport, and neither gives
            // "".
            var categoryName = stage.categoryName ?: ""
            if (categoryName.length > 0 && sportName.length > 0) {
                categoryName = A.z_2.C(categoryName, " / ", sportName)
            } else if (categoryName.length <= 0) {
                if (sportName.length > 0) {
                    categoryName = sportName
                } else {
                    categoryName = ""
                }
            }
            val subtitleStyle: D0.H_2 = w5.b.p(composerImpl)
            s_2.a(categoryName, null, 0L, u3.b.q(u3.b.h(composerImpl, 2131165308), 4294967296L), null, 0L, null, 0L, 0, false,
                1, 0, subtitleStyle, composerImpl, 0, 3072, 57334)
            composerImpl.p(true)
            G3.b.b(companion.fromId(stage.sportId), stage, composerImpl, 0)
            composerImpl.p(false)
        } else if (item is Team) {
            composerImpl.P(1441040226)
            val companion = Sport.Companion
            val team = item
            val sport = companion.fromId(team.sportId)
            // Compose stability flag generated for the model class
            val teamStability = Team::class.java.getField("\$stable").getInt(null)
            EntityImages.TeamImage(teamStability, composerImpl, team, sport)
            val infoPadding: W.l_2 = androidx.compose.foundation.layout.a_2.d(E_2.a(), 10f, 0.0f, 5f, 10)
            val infoPolicy: A.p_2 = A.n_2.a(A.f_2.b, startAlignment, composerImpl, 0)
            val infoKey = composerImpl.P
            val infoLocals: h0_2 = composerImpl.m()
            val infoModifier: W.l_2 = m_2.c(composerImpl, infoPadding)
            composerImpl.T()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.c0()
            }
            K.d_2.I(composerImpl, infoPolicy, setMeasurePolicy)
            K.d_2.I(composerImpl, infoLocals, setLocals)
            if (composerImpl.O || composerImpl.G() != infoKey) {
                k.a_2.n(infoKey, composerImpl, infoKey, setKeyHash)
            }
            K.d_2.I(composerImpl, infoModifier, setModifier)
            val teamName = team.teamName
            val nameText = teamName ?: ""
            val nameStyle: D0.H_2
            if (embedded) {
                composerImpl.P(-116499534)
                nameStyle = w5.b.p(composerImpl)
            } else {
                composerImpl.P(-116498483)
                nameStyle = w5.b.q(composerImpl)
            }
            composerImpl.p(false)
            s_2.a(nameText, null, 0L, u3.b.q(u3.b.h(composerImpl, 2131165307), 4294967296L), null, 0L, null, 0L, 0, false, 1, 0, nameStyle,
                composerImpl, 0, 3072, 57334)
            var sportName = SportUtils.getSportName(context, companion.fromId(team.sportId))
            var categoryName = team.categoryName ?: ""
            if (categoryName.length > 0 && sportName.length > 0) {
                sportName = A.z_2.C(categoryName, " / ", sportName)
                categoryName = sportName
            } else if (categoryName.length <= 0) {
                if (sportName.length <= 0) {
                    categoryName = ""
                } else {
                    categoryName = sportName
                }
            }
            val subtitleStyle: D0.H_2 = w5.b.p(composerImpl)
            s_2.a(categoryName, null, 0L, u3.b.q(u3.b.h(composerImpl, 2131165308), 4294967296L), null, 0L, null, 0L, 0, false,
                1, 0, subtitleStyle, composerImpl, 0, 3072, 57334)
            composerImpl.p(true)
            G3.b.c(teamStability shl 3, composerImpl, team, companion.fromId(team.sportId))
            composerImpl.p(false)
        } else {
            composerImpl.P(1442757130)
            composerImpl.p(false)
        }
        // These three closings pair with the T() openings of the outer column, box and row. They
        // run for every item type, so each branch has to close everything it opened itself.
        composerImpl.p(true)
        composerImpl.p(true)
        composerImpl.p(true)
    }
    // The restart reuses the original item, embedded and changed values and always passes 0 as the
    // final argument.
    val scope: m0_2? = composerImpl.r()
    if (scope != null) {
        scope.d = ItemRowRestart(item, embedded, changed, 0)
    }
}
