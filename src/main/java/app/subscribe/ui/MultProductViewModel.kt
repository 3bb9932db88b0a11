package app.subscribe.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.subscribe.ui2.AppContext
import app.subscribe.ui2.LoadingState
import app.subscribe.ui2.TimedAction
import com.base.subscribe.bean.ProductEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The older plans page's products: loaded by [load], published as loading, list or error states in [uiState]. */
class MultProductViewModel : ViewModel() {
    val products = ArrayList<ProductEntity>()
    val state = MutableStateFlow<TimedAction>(LoadingState(true))
    val uiState: StateFlow<TimedAction> = state

    fun selectedProduct(): ProductEntity? = products.firstOrNull { it.isCurrentSelected }

    /** Keeps one product selected: the one marked as default, else the first. */
    fun notifyListChanged() {
        if (selectedProduct() == null) (products.firstOrNull { it.isXhDefaultSelected } ?: products.firstOrNull())?.isCurrentSelected = true
    }

    /** Loads the products of the page opened from [source] after those it holds. */
    fun load(source: String) {
        viewModelScope.launch(block = FinishLoadLambda(this))
        AppContext.launch(viewModelScope, LoginRequestBlock(source, this))
    }

    /** The loaded products; null when the query found none. */
    fun setData(data: List<*>?) {
        viewModelScope.launch(block = OnResultLambda(data?.filterIsInstance<ProductEntity>(), this))
    }
}
