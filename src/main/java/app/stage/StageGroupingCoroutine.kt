/*
 * Groups TvChannels broadcasts into one ChannelItem per sport, each listing that sport's stages
 * with their matches. A first pass registers stages per sport and collects matches per stageId. A
 * second pass copies each stage with its collected matches. Because mutableMapOf keeps insertion
 * order, sports and stages appear in the order they were first seen. Null channels or null
 * broadcasts give an empty list.
 */
package app.stage

import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.api.main.Stage
import com.taltanix.bw.data.models.api.main.tvchannel.TvChannels
import com.mivenix.favourites.data.enums.Sport

internal fun groupStages(channels: TvChannels?): ArrayList<ChannelItem> {

    val finalGroupedChannels = ArrayList<ChannelItem>()
    val sportMap = mutableMapOf<Sport, MutableMap<String, Stage>>()
    val stageMatches = mutableMapOf<String, ArrayList<Match>>()

    channels?.broadcasts?.forEach { channelGroup ->
        channelGroup.sport?.let { sport ->

            channelGroup.matches?.forEach { match ->
                val stageId = match.stageId ?: return@forEach
                sportMap.getOrPut(sport) { mutableMapOf() }
                    .let { stageMap ->
                        if (stageMap[stageId] == null) {
                            // The first match seen for a stageId supplies the stage's name, its
                            // country (as the category) and its sportId.
                            stageMap[stageId] = Stage(
                                stageId = stageId,
                                stageName = match.stageName,
                                categoryId = match.countryId,
                                categoryName = match.countryName,
                                sportId = match.sportId,
                            )
                        }
                    }
                // Matches are collected by stageId across all sports, so a stageId found under two
                // sports gets the same combined list in both.
                stageMatches.getOrPut(stageId) { ArrayList() }.add(match)
            }
        }
    }

    sportMap.forEach { (sport, stageMap) ->
        val stages = stageMap.values.map { stage ->
            stage.copy(matches = ArrayList(stageMatches[stage.stageId] ?: emptyList()))
        }
        finalGroupedChannels.add(
            ChannelItem(stages.size, sport, stages)
        )
    }
    return finalGroupedChannels
}
