package app.ui.binding2

/** The national career rows are the same row as the club ones (one binding, one layout). */
typealias PlayerCareerHistoryNationalItemBinding = PlayerCareerHistoryClubItemBinding
