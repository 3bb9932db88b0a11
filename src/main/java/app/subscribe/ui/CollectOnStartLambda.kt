/*
 * Collects the view model's UI state for the fragment and turns each emission into view changes. A
 * product list rebuilds the layout manager, decoration and adapter; an error is handed to
 * showError; a loading state is applied either at once or after a delay. repeatOnLifecycle starts
 * the block when the fragment reaches CREATED and cancels it when the fragment drops below that
 * state. Loading states that arrive within one second of fragment.startTime go to
 * DelayedResultLambda, so they land about one second after startTime.
 */
package app.subscribe.ui

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coroutine.context.ContextHolder
import app.subscribe.ui2.DefaultCoroutineContext
import app.subscribe.ui2.ErrorState
import app.subscribe.ui2.GridItemDecoration
import app.subscribe.ui2.GridSpacingBuilder
import app.subscribe.ui2.ItemDecorationStyle
import app.subscribe.ui2.LinearItemDecoration
import app.subscribe.ui2.LoadingState
import app.subscribe.ui2.ProductItemClickAction
import app.subscribe.ui2.ProductListHolder
import app.subscribe.ui2.RefreshProductListAction
import app.subscribe.ui2.SelectProductCallback
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.module.product.adapter.ProductAdapter
import app.media.AppResources
import flowext.FlowUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 收集界面状态的Lambda
 *
 * 在Fragment处于CREATED状态期间收集界面状态，刷新商品列表、错误和加载显示
 */
class CollectOnStartLambda(
    private val fragment: MultProductFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // flowWithLifecycle is called with its default minimum state, STARTED, so emissions
            // arrive only while the fragment is started, even though the outer block runs from
            // CREATED.
            FlowUtils.wrap(fragment.viewModel.uiState.flowWithLifecycle(fragment.lifecycle)).collect {
                when (it) {
                    is ProductListHolder -> {
                        fragment.setLoading(false)
                        // 成功获取产品列表
                        val productList = it.products
                        // prepareList runs before both the empty and non-empty branches, so the
                        // list is prepared whichever view ends up visible.
                        fragment.prepareList()
                        // On an empty list, the empty view is shown and bottom bar and title are
                        // hidden; the existing adapter is left in place.
                        if (productList.isEmpty()) {
                            fragment.binding.emptyView.visibility = View.VISIBLE
                            fragment.binding.bottomBar.visibility = View.GONE
                            fragment.binding.titleView.visibility = View.GONE
                        } else {
                            // The product list is passed to createLayoutManager, so the choice
                            // between grid and linear can depend on the products themselves.
                            fragment.binding.recyclerView.layoutManager =
                                fragment.createLayoutManager(productList)
                            // The decoration type follows whichever layout manager
                            // createLayoutManager chose: grid spacing for GridLayoutManager,
                            // linear divider otherwise; both use AppResources.dpToPx(6f) with a transparent
                            // divider.
                            val decoration: RecyclerView.ItemDecoration =
                                if (fragment.binding.recyclerView.layoutManager is GridLayoutManager) {
                                    val spacingBuilder = GridSpacingBuilder(fragment.binding.recyclerView.context)
                                    spacingBuilder.spacing = AppResources.dpToPx(6f)
                                    spacingBuilder.divider = ColorDrawable(
                                        SubInitManager.appContext.getColor(R.color.transparent)
                                    )
                                    GridItemDecoration(spacingBuilder)
                                } else {
                                    val style = ItemDecorationStyle(fragment.binding.recyclerView.context)
                                    style.borderWidth = 0
                                    style.dividerSize = AppResources.dpToPx(6f)
                                    style.divider = ColorDrawable(
                                        SubInitManager.appContext.getColor(R.color.transparent)
                                    )
                                    LinearItemDecoration(style)
                                }
                            // Each non-empty emission replaces earlier decorations with this one.
                            while (fragment.binding.recyclerView.itemDecorationCount > 0) {
                                fragment.binding.recyclerView.removeItemDecorationAt(0)
                            }
                            fragment.binding.recyclerView.addItemDecoration(decoration)
                            // A new adapter is built for each non-empty emission, so the previous
                            // adapter's selection and callbacks are dropped. The preselected item
                            // is then taken again from the view model's selectedProduct().
                            fragment.productAdapter = ProductAdapter(
                                productList,
                                fragment.adapterListener,
                                fragment.singleSelect
                            )
                            fragment.productAdapter.setMSelectProduct(fragment.viewModel.selectedProduct())
                            fragment.productAdapter.setOnClickProductCallback(ProductItemClickAction(fragment))
                            fragment.productAdapter.setOnSelectProductCallback(
                                SelectProductCallback(
                                    fragment
                                )
                            )
                            // The reset callback captures this emission's productList, not
                            // whatever list a later emission brings.
                            fragment.productAdapter.setResetAdapterCallback(
                                RefreshProductListAction(
                                    fragment,
                                    productList
                                )
                            )
                            // The adapter is attached only after all callbacks are set, so the
                            // RecyclerView never binds a partly configured adapter.
                            fragment.binding.recyclerView.adapter = fragment.productAdapter
                        }
                    }

                    is ErrorState -> {
                        // 显示错误信息
                        fragment.showError(it.error)
                    }

                    is LoadingState -> {
                        // time is the number of milliseconds since the fragment's startTime.
                        val time = System.currentTimeMillis() - fragment.startTime
                        // Example: if startTime was 400 ms ago, delay is 1000 − 400 = 600 ms.
                        val delay = 1 * 1000L - time
                        // Only a strictly greater value applies the state at once; at exactly 1000
                        // ms the else branch runs with a delay of 0.
                        if (time > 1000L) {
                            fragment.prepareList()
                            fragment.setLoading(it.loading)
                        } else {
                            // The deferred work is launched on ContextHolder.scope, outside the
                            // collecting coroutine, so the collector moves on to the next emission
                            // without waiting.
                            ContextHolder.scope.launch(
                                DefaultCoroutineContext() + Dispatchers.Main,
                                block = DelayedResultLambda(delay, fragment, it)
                            )
                        }
                    }
                }
            }
        }
    }
}
