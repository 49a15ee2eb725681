package app.viewmodel

import app.network.api.SuccessCallback
import com.taltanix.bw.data.enums.SearchEnum
import com.taltanix.bw.data.models.search.Search

/**
 * Receives a search answer, as TaggedHolder kind 24 does the popular one: it is kept as the view
 * model's search and posted to searchResult. A search typed into the field (the state is Loading)
 * switches the screens to the search state first; an emptied field stays on the popular list.
 */
class SearchResultListener(private val viewModel: SearchViewModel) : SuccessCallback {
    override fun onSuccess(any: Any?) {
        val search = any as Search?
        viewModel.search = search
        if (viewModel.preloadedState.value == SearchEnum.Loading) {
            viewModel.preloadedState.postValue(SearchEnum.Search)
        }
        viewModel.searchResult.postValue(search)
    }
}
