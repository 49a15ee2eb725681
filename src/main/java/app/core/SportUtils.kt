/*
 * Holds the app's sport ordering and the current sport, plus the drawables and display names for
 * each sport. getSortedSports builds selectedSports on first use, from the stored SPORT_ORDER
 * preference or from the remote config list. It then filters out excluded sports and keeps
 * AppConfig.selectedSport inside the result. getSportsExcluding filters the same cached list but
 * never builds it, and sportOrder is a view onto that list whose setter also updates
 * sportsOrderStored. Unknown or unsupported sports fall back to soccer, the eight-sport default
 * list, an empty name or a zero resource id.
 */
package app.core

import android.content.Context
import android.content.res.Resources
import androidx.annotation.DrawableRes
import app.notification.AppPreferences
import app.util3.ResourceUtils
import com.mivenix.favourites.data.enums.Sport
import app.config.AppConfig
import com.taltanix.bw.R
import app.remoteconfig2.FirebaseRemoteConfigHolder
import app.remoteconfig2.HuaweiRemoteConfigHolder
import app.config.FeatureFlags

object SportUtils {

	/**
	 * True when a non-empty user order exists. It is set by getSortedSports from preferences and
	 * by the sportOrder setter.
	 */
	var sportsOrderStored = false
	/** Set on each drag in the sport order settings (SportOrderSettingsAdapter). */
	var sportOrderChanged = false
	/** The order the user arranged: it becomes the selected order and counts as stored. */
	var sportOrder: ArrayList<Sport>?
		get() = selectedSports
		set(value) {
			selectedSports = value
			// A null or empty order clears the flag and also makes the next getSortedSports call
			// rebuild the list.
			sportsOrderStored = !value.isNullOrEmpty()
		}
	/**
	 * Cached ordered list shared by getSortedSports, getSportsExcluding and sportOrder.
	 */
	var selectedSports: ArrayList<Sport>? = null
	val defaultSport = Sport.SOCCER

	/**
	 * A null or UNKNOWN stored sport is replaced by defaultSport before being
	 * returned.
	 */
	fun getSelectedSport(): Sport {
			val selectedSport = AppConfig.selectedSport
			if (selectedSport == null || selectedSport == Sport.UNKNOWN) {
				// The default is written back to AppConfig, which is why the force-unwrap on the
				// next line cannot see null.
				AppConfig.selectedSport = defaultSport
			}
			return AppConfig.selectedSport!!
		}

	fun setSelectedSport(sport: Sport) {
		// UNKNOWN is ignored and the previous selection stays.
		if (sport != Sport.UNKNOWN) {
			AppConfig.selectedSport = sport
		}
	}

	fun getSortedSports(excludedSports: List<Sport>): ArrayList<Sport> {

		// The list is rebuilt only when the cache is null or empty, so later calls reuse the
		// existing order.
		if (selectedSports == null || selectedSports!!.isEmpty()) {
			val sportOrdersStr = AppPreferences.getString("SPORT_ORDER")

			var sportOrders: ArrayList<Sport>? = null
			if (sportOrdersStr != null) {
				sportOrders = ArrayList<Sport>()

				// Ids that toIntOrNull cannot parse are passed to fromId as null, and any entry
				// for which fromId returns null is dropped.
				val ids = sportOrdersStr.split(",")
				for (id in ids) {
					val s = Sport.fromId(id.toIntOrNull())
					if (s != null) {
						sportOrders.add(s)
					}
				}
			}

			val sports = if (FeatureFlags.useFirebase)
				parseSports(FirebaseRemoteConfigHolder.remoteConfig.getString("config_sports"))
			else
				parseSports(HuaweiRemoteConfigHolder.huaweiConfig.getValueAsString("config_sports"))

			// The flag follows the preference alone, so it stays true even when the size check
			// below discards the stored order.
			sportsOrderStored = sportOrders != null && !sportOrders.isEmpty()

			// the stored order is used only if it covers the same number of sports as the config
			if (sportOrders == null || sportOrders.isEmpty() || sportOrders.size != sports.size) {
				// For example, a stored order of 5 sports against a config list of 8 falls back to
				// the config order.
				selectedSports = ArrayList<Sport>(sports)
			} else {
				selectedSports = ArrayList<Sport>(sportOrders)
			}
		}

		var tSports: ArrayList<Sport>? = null

		var sports: MutableList<Sport>? = null
		if (selectedSports != null) {
			sports = ArrayList<Sport>()

			for (sport in selectedSports!!) {
				if (!excludedSports.contains(sport)) {
					sports.add(sport)
				}
			}

			tSports = ArrayList(sports)
		}

		// If the current sport was excluded, the first remaining sport becomes selected.
		// getSelectedSport first replaces a null or UNKNOWN sport with soccer.
		if (tSports != null && !tSports.isEmpty() && !tSports.contains(getSelectedSport())) {
			setSelectedSport(tSports[0])
		}

		return tSports ?: defaultSports()
	}

	/**
	 * Builds a new list on each call, with the same eight sports that parseSports accepts.
	 */
	fun defaultSports(): ArrayList<Sport> {
		val sports = ArrayList<Sport>()
		sports.add(Sport.SOCCER)
		sports.add(Sport.ICE_HOCKEY)
		sports.add(Sport.CRICKET)
		sports.add(Sport.TENNIS)
		sports.add(Sport.RUGBY_UNION)
		sports.add(Sport.BASKETBALL)
		sports.add(Sport.BASEBALL)
		sports.add(Sport.AMERICAN_FOOTBALL)
		return sports

	}

	/**
	 * Keeps the comma-separated names that map to one of the eight supported sports, in their
	 * given order. A single name without a comma is accepted too. Empty input, or input where
	 * nothing is recognised, yields defaultSports.
	 */
	fun parseSports(sportsStr: String): ArrayList<Sport> {
		val array = ArrayList<Sport>()

		if (sportsStr.length > 0 && sportsStr.contains(",")) {

			val values = sportsStr.split(",")

			for (val1 in values) {
				val value = Sport.fromName(val1)
				if (value != Sport.UNKNOWN) {
					when (value) {
						Sport.AMERICAN_FOOTBALL, Sport.BASEBALL, Sport.BASKETBALL, Sport.CRICKET, Sport.ICE_HOCKEY, Sport.RUGBY_UNION, Sport.SOCCER, Sport.TENNIS -> array.add(
								value)
						else -> {
						}
					}
				}
			}

			if (!array.isEmpty()) {
				return array
			}
		} else if (sportsStr.length > 0) {
			val value = Sport.fromName(sportsStr)
			if (value != Sport.UNKNOWN) {
				when (value) {
					Sport.AMERICAN_FOOTBALL, Sport.BASEBALL, Sport.BASKETBALL, Sport.CRICKET, Sport.ICE_HOCKEY, Sport.RUGBY_UNION, Sport.SOCCER, Sport.TENNIS -> {
						array.add(value)
						// Side effect: a config with one sport makes that sport the selected one.
						setSelectedSport(array[0])
					}
					else -> {}
				}
			}

			if (!array.isEmpty()) {
				return array
			}
		}

		return defaultSports()
	}

	/**
	 * Unlike getSortedSports, this neither builds selectedSports nor changes the selected sport. A
	 * null cache gives defaultSports, while an empty cache gives an empty list.
	 */
	fun getSportsExcluding(excludedSports: List<Sport>): ArrayList<Sport> {
		var result: ArrayList<Sport>? = null

		if (selectedSports != null) {
			result = ArrayList<Sport>()

			for (sport in selectedSports!!) {
				if (!excludedSports.contains(sport)) {
					result.add(sport)
				}
			}

			result = ArrayList(result)
		}
		return result ?: defaultSports()
	}

	/**
	 * Returns 0 for no icon; only American football and tennis have one.
	 */
	@DrawableRes
	fun getSportIconRes(sport: Sport): Int {
		when (sport) {
			Sport.AMERICAN_FOOTBALL -> return R.drawable.ic_sport_icon_american_football
			Sport.BASEBALL -> return 0
			Sport.BASKETBALL -> return 0
			Sport.CRICKET -> return 0
			Sport.ICE_HOCKEY -> return 0
			Sport.RUGBY_UNION -> return 0
			Sport.SOCCER -> return 0
			Sport.TENNIS -> return R.drawable.ic_sport_icon_tennis
			else -> return 0
		}
	}

	/**
	 * Returns 0 for null or unsupported sports.
	 */
	@DrawableRes
	fun getSportMarkerRes(sport: Sport?): Int {
		when (sport) {
			Sport.AMERICAN_FOOTBALL -> return R.drawable.ic_sport_marker_us_football
			Sport.BASEBALL -> return R.drawable.ic_sport_marker_baseball
			Sport.BASKETBALL -> return R.drawable.ic_sport_marker_basketball
			Sport.CRICKET -> return R.drawable.ic_sport_marker_cricket
			Sport.ICE_HOCKEY -> return R.drawable.ic_sport_marker_ice_hockey
			Sport.RUGBY_UNION -> return R.drawable.ic_sport_marker_rugby_union
			Sport.SOCCER -> return R.drawable.ic_sport_marker_soccer
			Sport.TENNIS -> return R.drawable.ic_sport_marker_tennis
			else -> {}
		}
		return 0
	}

	/**
	 * Returns an empty string for null or unsupported sports.
	 */
	fun getSportName(context: Context, sport: Sport?): String {
		when (sport) {
			Sport.AMERICAN_FOOTBALL -> return context.getString(R.string.sport_american_football)
			Sport.BASEBALL -> return context.getString(R.string.sport_baseball)
			Sport.BASKETBALL -> return context.getString(R.string.sport_basketball)
			Sport.CRICKET -> return context.getString(R.string.sport_cricket)
			Sport.ICE_HOCKEY -> return context.getString(R.string.sport_ice_hockey)
			Sport.RUGBY_UNION -> return context.getString(R.string.sport_rugby_union)
			Sport.SOCCER -> return context.getString(R.string.sport_soccer)
			Sport.TENNIS -> return context.getString(R.string.sport_tennis)
			else -> {}
		}
		return ""
	}

	// Falls back to the default image when the chosen drawable cannot be loaded
	@DrawableRes
	fun getSportImageRes(context: Context, sport: Sport, index: Int): Int {
		// The index wraps around the sport's array: soccer has 7 images, so index 9 picks 9 % 7 =
		// 2, the third image.
		val imageRes = when (sport) {
			Sport.AMERICAN_FOOTBALL -> americanFootballIcons[index % americanFootballIcons.size]

			Sport.BASEBALL -> baseballIcons[index % baseballIcons.size]

			Sport.BASKETBALL -> basketballIcons[index % basketballIcons.size]

			Sport.CRICKET -> cricketIcons[index % cricketIcons.size]
			Sport.ICE_HOCKEY -> iceHockeyIcons[index % iceHockeyIcons.size]
			Sport.RUGBY_UNION -> rugbyUnionIcons[index % rugbyUnionIcons.size]
			Sport.SOCCER -> soccerIcons[index % soccerIcons.size]
			Sport.TENNIS -> tennisIcons[index % tennisIcons.size]
			else -> R.drawable.cw_22
		}

		var finalRes = R.drawable.cw_22

		if (context != null) {
			try {
				// The chosen id is kept only when its drawable loads as non-null. A
				// NotFoundException is swallowed, and cw_22 is returned in that case.
				if (ResourceUtils.getDrawable(context, imageRes) != null) {
					finalRes = imageRes
				}
			} catch (e: Resources.NotFoundException) {

			}

		}

		return finalRes
	}

	/**
	 * Returns 0 for null or unsupported sports.
	 */
	@DrawableRes
	fun getSportLabelRes(sport: Sport?): Int {
		when (sport) {
			Sport.AMERICAN_FOOTBALL -> return R.drawable.sport_label_american_football
			Sport.BASEBALL -> return R.drawable.sport_label_baseball
			Sport.BASKETBALL -> return R.drawable.sport_label_basketball
			Sport.CRICKET -> return R.drawable.sport_label_cricket
			Sport.ICE_HOCKEY -> return R.drawable.sport_label_ice_hockey
			Sport.RUGBY_UNION -> return R.drawable.sport_label_rugby_union
			Sport.SOCCER -> return R.drawable.sport_label_soccer
			Sport.TENNIS -> return R.drawable.sport_label_tennis
			else -> {}
		}
		return 0
	}

	fun isPeriodBased(sport: Sport): Boolean {
		return sport == Sport.SOCCER || sport == Sport.ICE_HOCKEY
	}

	/**
	 * Image pools that getSportImageRes indexes modulo their size. Sizes differ per sport, from 4
	 * entries for cricket to 7 for soccer, ice hockey, tennis and baseball.
	 */
	val soccerIcons = arrayOf(R.drawable.cw_23,
			R.drawable.cw_24,
			R.drawable.cw_25,
			R.drawable.cw_26,
			R.drawable.cw_27,
			R.drawable.cw_28,
			R.drawable.cw_29)

	val iceHockeyIcons = arrayOf(R.drawable.cw_30,
			R.drawable.cw_31,
			R.drawable.cw_32,
			R.drawable.cw_33,
			R.drawable.cw_34,
			R.drawable.cw_35,
			R.drawable.cw_36)

	val cricketIcons = arrayOf(R.drawable.cw_37,
			R.drawable.cw_38,
			R.drawable.cw_39,
			R.drawable.cw_40)

	val tennisIcons = arrayOf(R.drawable.cw_41,
			R.drawable.cw_42,
			R.drawable.cw_43,
			R.drawable.cw_44,
			R.drawable.cw_45,
			R.drawable.cw_46,
			R.drawable.cw_47)

	val rugbyUnionIcons = arrayOf(R.drawable.cw_48,
			R.drawable.cw_49,
			R.drawable.cw_50,
			R.drawable.cw_51,
			R.drawable.cw_52)

	val basketballIcons = arrayOf(R.drawable.cw_53,
			R.drawable.cw_54,
			R.drawable.cw_55,
			R.drawable.cw_56,
			R.drawable.cw_57,
			R.drawable.cw_58)

	val baseballIcons = arrayOf(R.drawable.cw_59,
			R.drawable.cw_60,
			R.drawable.cw_61,
			R.drawable.cw_62,
			R.drawable.cw_63,
			R.drawable.cw_64,
			R.drawable.cw_65)

	val americanFootballIcons = arrayOf(R.drawable.cw_66,
			R.drawable.cw_67,
			R.drawable.cw_68,
			R.drawable.cw_69,
			R.drawable.cw_70)
}
