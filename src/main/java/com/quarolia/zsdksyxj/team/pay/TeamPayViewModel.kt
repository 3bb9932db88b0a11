package com.quarolia.zsdksyxj.team.pay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.Resource
import app.media.launchResponse
import app.team.TeamSession
import app.team.TeamUserStore
import com.quarolia.zsdksyxj.network.request.JoinTeamRequest
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TeamPayViewModel : ViewModel() {
    /** null until a join is asked for, Initial while one runs, then how it ended. */
    val joinState = MutableStateFlow<Resource<Any?>?>(null)

    /** The team edition's products, as the pay backend lists them. */
    val skus = MutableLiveData<List<Sku>>()

    fun loadSkus() {
        viewModelScope.launch { skus.value = PaySdk.querySkus(page = "team").orEmpty() }
    }

    /** Joins the team of [code]; once joined the user is asked for again, so the team state follows. */
    fun joinTeam(code: String, callback: (Resource<Any?>) -> Unit) {
        joinState.value = Resource.Initial(null)
        viewModelScope.launchResponse({
            if (TeamUserStore.userInfo == null) TeamUserStore.refresh()
            TeamSession.api.joinTeam(JoinTeamRequest(code)).also { if (it.isSuccess) TeamUserStore.refresh() }
        }) {
            joinState.value = it
            callback(it)
        }
    }
}
