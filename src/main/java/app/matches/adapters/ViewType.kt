package app.matches.adapters

/**
 * Row types of the matches list. value is the int handed to RecyclerView as the item view type,
 * so each type has its own.
 */
enum class ViewType(var value: Int) {
    VIEW_TYPE_NULL(0),
    VIEW_TYPE_STAGE(1),
    VIEW_TYPE_MATCH_DEFAULT(2),
    VIEW_TYPE_MATCH_ONLY_CRICKET(3),
    VIEW_TYPE_MATCH_ONLY_TENNIS(4),
    VIEW_TYPE_MATCH_ONLY_AMERICAN_FOOTBALL(5),
    VIEW_TYPE_DATE(6),
    VIEW_TYPE_DIVIDER(7),
    VIEW_TYPE_FULL_STAGES(8),
}
